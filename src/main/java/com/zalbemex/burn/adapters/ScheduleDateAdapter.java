/*
 * Feeds a sticky-header schedule of bookable classes, placing each ScheduleDateModel as a row
 * under the date header chosen by its header position. Binding sets the name, time, duration,
 * instructor and an icon-font glyph, dims rows that cannot be booked, and shows a modify icon when
 * the booking status asks for it. Tapping a row that is still bookable opens ClassDetailFragment
 * with that model.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.ClassDetailFragment;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ScheduleDateAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private DashboardActivity mParent;
    private LayoutInflater inflater;
    /**
     * Held by reference; the row click listener reads it at click time, not at bind time.
     */
    private ArrayList<ScheduleDateModel> scheduleDateModels;
    private Typeface mThemeFontTypeface, mOswaldRegularTypeface, mOswaldLightTypeface;

    public ScheduleDateAdapter(DashboardActivity context, ArrayList<ScheduleDateModel> scheduleDateModels) {
        mParent = context;
        inflater = LayoutInflater.from(context);
        this.scheduleDateModels = scheduleDateModels;
        mThemeFontTypeface = Utility.getThemeIcons(context);
        mOswaldRegularTypeface = Utility.getOswaldRegular(context);
        mOswaldLightTypeface = Utility.getOswaldLight(context);
    }

    @Override
    public int getCount() {
        return scheduleDateModels.size();
    }

    @Override
    public Object getItem(int position) {
        return scheduleDateModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The null branch holds only creation-time setup, such as fonts and the icon's theme colour;
     * every state-dependent view is set again on each bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_available_class_item, parent, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_side_name = (TextView) convertView.findViewById(R.id.tv_side_name);
            holder.tv_instructor_name = (TextView) convertView.findViewById(R.id.tv_instructor_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_spend_time = (TextView) convertView.findViewById(R.id.tv_spend_time);
            holder.v_disable = convertView.findViewById(R.id.v_disable);
            holder.img_modify = (ImageView) convertView.findViewById(R.id.img_modify);
            holder.tv_name.setTypeface(mOswaldRegularTypeface);
            holder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
            holder.tv_time.setTypeface(mOswaldLightTypeface);
            holder.tv_spend_time.setTypeface(mOswaldLightTypeface);
            holder.tv_side_name.setTypeface(mThemeFontTypeface);
            // The icon colour does not vary per row here, so setting it once at inflation is
            // enough.
            holder.tv_side_name.setTextColor(Utility.getThemeColor(mParent));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //disable item
        if (scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("before-window") || scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("after-window")) {
            holder.v_disable.setVisibility(View.VISIBLE);
        } else {
            if (Utility.isTimeAfterCurrentTime(scheduleDateModels.get(position).getSTARTDATETIME())) {
                holder.v_disable.setVisibility(View.GONE);
            } else {
                holder.v_disable.setVisibility(View.VISIBLE);
            }
        }

        // The modify icon shows only for the status "modify", in any letter case.
        if (scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("modify")) {
            holder.img_modify.setVisibility(View.VISIBLE);
        } else {
            holder.img_modify.setVisibility(View.GONE);
        }

        ScheduleDateModel scheduleDateModel = scheduleDateModels.get(position);
        holder.tv_name.setText(scheduleDateModel.getNAME());
        holder.tv_time.setText(scheduleDateModel.getStartDateAsTime());
        holder.tv_spend_time.setText(scheduleDateModel.getTimeDifference());
        // The first name is always shown, followed by the last initial when a last name exists, so
        // "Kim" and "Park" give "Kim P." and "Kim" alone gives "Kim " with a trailing space.
        holder.tv_instructor_name.setText(scheduleDateModel.getINSTRUCTORFIRSTNAME() + " " + (Utility.isValueNullOrEmpty(scheduleDateModel.getINSTRUCTORLASTNAME()) ? "" : scheduleDateModel.getINSTRUCTORLASTNAME().substring(0, 1) + "."));
        // Uses the same hex-to-glyph conversion as the upcoming-class rows, so "41" becomes
        // character 65.
        char iconCode = (char) Long.parseLong(scheduleDateModel.getAPPICON(), 16);
        holder.tv_side_name.setText(new String(new char[]{iconCode}));
        // Every bind sets a new listener that captures this position, so a recycled row opens the
        // item it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the overlay's test at click time, so a row tapped after its start has
                // passed does nothing, even if it was drawn undimmed.
                if (Utility.isTimeAfterCurrentTime(scheduleDateModels.get(position).getSTARTDATETIME()) && !scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("before-window") && !scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("after-window")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("SCHEDULE_DATE", scheduleDateModels.get(position));
                    Utility.navigateDashBoardFragment(new ClassDetailFragment(), ClassDetailFragment.TAG, mBundle, mParent);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv_name, tv_instructor_name, tv_time, tv_spend_time, tv_side_name;
        View v_disable;
        ImageView img_modify;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.textview_date, parent, false);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        //set header text as the class start date
        String headerText = "" + scheduleDateModels.get(position).getStartDateAsText();
        holder.tv_date.setText(headerText);
        holder.tv_date.setTypeface(mOswaldLightTypeface);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with equal header positions share one date header.
        return scheduleDateModels.get(position).getHeaderPosition();
    }

    private class HeaderViewHolder {
        TextView tv_date;
    }
}
