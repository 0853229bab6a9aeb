/*
 * Feeds a sticky-header list of a member's upcoming classes. Each ScheduleDateModel becomes a
 * swipeable row, and rows with the same header position share one date header. Binding fills in
 * the name, time, duration, an icon glyph, the instructor and spot or waitlist text, and dims
 * classes whose start time has passed. The edit icon opens ScheduleWebViewFragment for that
 * appointment. The delete icon opens a confirmation dialog that either removes a locally stored
 * appointment directly or posts a cancel request whose parsed result comes back through
 * onComplete, and a successful cancel has ProfileFragment reload the upcoming list.
 */
package com.zalbemex.burn.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.ScheduleModelDataSource;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleWebViewFragment;
import com.zalbemex.burn.models.ClassDeleteModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.ClassDeleteParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ProfileUpComingClassAdapter extends BaseAdapter implements StickyListHeadersAdapter,IAsyncCaller {
    /**
     * Activity used as the context for inflation, dialogs, colours and strings, and as the host
     * for fragment navigation.
     */
    private DashboardActivity mParent;
    private LayoutInflater inflater;
    /**
     * Backing list, held by the reference the constructor received; getView, the click handlers,
     * the dialog and the header methods all index into it by position.
     */
    private ArrayList<ScheduleDateModel> scheduleDateModels;
    private Typeface mThemeFontTypeface, mOswaldRegularTypeface, mOswaldLightTypeface;
    /**
     * Re-entrancy guard shared by every row's touch listener. Dispatching the synthetic events
     * back into the same view calls that listener again, and while this flag is true those nested
     * calls return false at once, so the events reach the swipe layout itself.
     */
    private boolean isSimulatedDragInProgress = false;
    /**
     * Supplies the late-cancellation window in hours and the message shown when a cancel falls
     * inside it.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Holds the most recent cancel result received in onComplete.
     */
    private ClassDeleteModel classDeleteModel;

    /**
     * The typefaces are loaded once here and reused for every row and header, not per bind.
     */
    public ProfileUpComingClassAdapter(DashboardActivity context, ArrayList<ScheduleDateModel> scheduleDateModels,ConfigurationsModel mConfigurationsModel) {
        mParent = context;
        inflater = LayoutInflater.from(context);
        this.scheduleDateModels = scheduleDateModels;
        mThemeFontTypeface = Utility.getThemeIcons(context);
        mOswaldRegularTypeface = Utility.getOswaldRegular(context);
        mOswaldLightTypeface = Utility.getOswaldLight(context);
        this.mConfigurationsModel = mConfigurationsModel;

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

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_available_class_swipe_item, parent, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_side_name = (TextView) convertView.findViewById(R.id.tv_side_name);
            holder.tv_instructor_name = (TextView) convertView.findViewById(R.id.tv_instructor_name);
            holder.tv_spot = (TextView) convertView.findViewById(R.id.tv_spot);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_spend_time = (TextView) convertView.findViewById(R.id.tv_spend_time);
            holder.v_disable = convertView.findViewById(R.id.v_disable);
            holder.mSwipeLayout = (SwipeLayout) convertView.findViewById(R.id.ll_swipe);
            holder.ll_full_layout = (LinearLayout) convertView.findViewById(R.id.ll_full_layout);
            holder.img_edit = (ImageView) convertView.findViewById(R.id.img_edit);
            holder.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
            holder.tv_name.setTypeface(mOswaldRegularTypeface);
            holder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
            holder.tv_time.setTypeface(mOswaldLightTypeface);
            holder.tv_spend_time.setTypeface(mOswaldLightTypeface);
            holder.tv_spot.setTypeface(mOswaldLightTypeface);
            holder.mSwipeLayout.setLeftSwipeEnabled(true);
            holder.tv_side_name.setTypeface(mThemeFontTypeface);

            convertView.setTag(holder);

            // On any touch, replays a short synthetic swipe on the row: a down at the finger, a
            // move 100 pixels left and an up, all stamped with the same time. Returning false lets
            // the real event continue to the view's own handling.
            holder.mSwipeLayout.setOnTouchListener((v, event) -> {

                if (isSimulatedDragInProgress) {
                    return false;
                }
                isSimulatedDragInProgress = true;

                // start out simulating a touch event
                long currentTime = SystemClock.uptimeMillis();
                MotionEvent simulatedEvent = MotionEvent.obtain(currentTime,
                        currentTime, MotionEvent.ACTION_DOWN, event.getX(),
                        event.getY(), 0);
                v.dispatchTouchEvent(simulatedEvent);

                // drag 100 pixels to the left, but not past the left edge
                float swipeAmount = event.getX() - 100;
                if(swipeAmount < 0) {
                    swipeAmount = 0;
                }
                MotionEvent simulatedEvent2 = MotionEvent.obtain(currentTime,
                        currentTime, MotionEvent.ACTION_MOVE, swipeAmount,
                        event.getY() , 0);
                v.dispatchTouchEvent(simulatedEvent2);


                // simulate the finger being lifted from the screen
                MotionEvent simulatedEvent3 = MotionEvent.obtain(currentTime,
                        currentTime, MotionEvent.ACTION_UP, 0,
                        event.getY(), 0);
                v.dispatchTouchEvent(simulatedEvent3);

                // Cleared before returning, so the next real touch runs the sequence again.
                isSimulatedDragInProgress = false;
                return false;
            });


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ScheduleDateModel scheduleDateModel = scheduleDateModels.get(position);
        holder.tv_name.setText(scheduleDateModel.getNAME());
        holder.tv_time.setText(scheduleDateModel.getStartDateAsTime());
        holder.tv_spend_time.setText(scheduleDateModel.getTimeDifference());

        // The icon code is a hex string turned into one character of the icon font, so "41" parses
        // to 65 and becomes 'A', drawn with the theme typeface. The cast keeps only the low 16
        // bits, and a non-hex string throws NumberFormatException.
        char iconCode = (char) Long.parseLong(scheduleDateModel.getAPPICON(), 16);
        holder.tv_side_name.setText(new String(new char[]{iconCode}));

        // A class whose start is no longer after now gets the overlay and a gray icon. Both states
        // are set on every bind because the row may be recycled.
        if(Utility.isTimeAfterCurrentTime(scheduleDateModels.get(position).getSTARTDATETIME())) {
            holder.v_disable.setVisibility(View.GONE);
            holder.tv_side_name.setTextColor(Utility.getThemeColor(mParent));
        }else {
            holder.tv_side_name.setTextColor(Utility.getColor(mParent,R.color.very_dark_gray));
            holder.v_disable.setVisibility(View.VISIBLE);
        }

        String instructorFirstName = scheduleDateModel.getINSTRUCTORFIRSTNAME();
        String instructorLastName = scheduleDateModel.getINSTRUCTORLASTNAME();
        // The last name is cut to its first letter, so "Ann" and "Lee" show as "Ann L."; a last
        // name alone shows whole.
        if (!Utility.isValueNullOrEmpty(instructorFirstName) || !Utility.isValueNullOrEmpty(instructorLastName)) {
            holder.tv_instructor_name.setVisibility(View.VISIBLE);
            if (!Utility.isValueNullOrEmpty(instructorFirstName)) {
                String name = instructorFirstName + " " + (Utility.isValueNullOrEmpty(instructorLastName) ? "" : instructorLastName.substring(0, 1) + ".");
                holder.tv_instructor_name.setText(name);
            } else {
                holder.tv_instructor_name.setText(instructorLastName);
            }
        } else {
            // placeholder name when no instructor is set
            holder.tv_instructor_name.setText("Sam T");
        }
        // A waitlisted class shows its waitlist position instead of a spot and cannot be edited.
        // Position 0 shows only the generic waitlist text, while 3 is formatted into the position
        // string.
        if (scheduleDateModel.isWAITLIST()) {
                int waitlist = scheduleDateModel.getWAITLISTPOSITION();
                if (waitlist == 0)
                    holder.tv_spot.setText(R.string.onWaitlist);
                else
                    holder.tv_spot.setText(mParent.getString(R.string.waitlistPosition, waitlist));
                holder.tv_spot.setVisibility(View.VISIBLE);
                holder.img_edit.setVisibility(View.GONE);
        } else if (!Utility.isValueNullOrEmpty(scheduleDateModel.getSPOTNUMBER()) && !"0".equals(scheduleDateModel.getSPOTNUMBER())) {
            // The label reads Bike# for icon code "0021" and Spot# for any other code.
            if(scheduleDateModel.getAPPICON().equalsIgnoreCase("0021"))
                holder.tv_spot.setText("Bike# : " + scheduleDateModel.getSPOTNUMBER());
            else
                holder.tv_spot.setText("Spot# : " + scheduleDateModel.getSPOTNUMBER());

            holder.tv_spot.setVisibility(View.VISIBLE);
            holder.img_edit.setVisibility(View.VISIBLE);
        } else {
            holder.tv_spot.setVisibility(View.GONE);
            holder.img_edit.setVisibility(View.GONE);
        }

        // Each bind stores the row position in the icon's view id, and the click handlers read it
        // back, so a recycled row acts on the item it currently shows.
        holder.img_edit.setId(position);
        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = v.getId();
                Bundle mBundle = new Bundle();
                // The web view fragment receives the appointment id, the facility location id, a
                // PROFILE_EDIT origin marker and the full model.
                mBundle.putInt("APPOINTMENTID", scheduleDateModels.get(position).getAPPOINTMENTID());
                mBundle.putInt("LOCATION_ID", scheduleDateModels.get(position).getFACILITYLOCATIONID());
                mBundle.putString(Constants.FROM, "PROFILE_EDIT");
                mBundle.putSerializable("ScheduleDateModel", scheduleDateModels.get(position));
                Utility.navigateDashBoardFragment(new ScheduleWebViewFragment(), "WebViewFragment", mBundle, mParent);
            }
        });
        holder.img_delete.setId(position);
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(v.getId());
            }
        });

        return convertView;
    }

    /**
     * Builds and shows the cancel confirmation for the row at pos; nothing is deleted until Yes is
     * tapped.
     */
    private void deleteItem(final int pos) {
        final Dialog dialog_log_out = new Dialog(mParent);
        dialog_log_out.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_log_out.setContentView(R.layout.dialog_log_out);
        TextView txt_dialog_message = (TextView) dialog_log_out.findViewById(R.id.txt_dialog_message);
        txt_dialog_message.setTypeface(mOswaldRegularTypeface);
        // Inside the configured late-cancellation window, the configured warning text replaces the
        // standard confirmation question.
        if(Utility.isLateCancellation(scheduleDateModels.get(pos).getSTARTDATETIME(), mConfigurationsModel.getLateCancellationHours())){
            txt_dialog_message.setText(mConfigurationsModel.getLateCancellationText());
        }else {
            txt_dialog_message.setText(Utility.getResourcesString(mParent,R.string.are_you_sure_you_want_to_cancel_this_class));
        }
        Button btn_no = (Button) dialog_log_out.findViewById(R.id.btn_no);
        btn_no.setTypeface(mOswaldRegularTypeface);
        Button btn_yes = (Button) dialog_log_out.findViewById(R.id.btn_yes_log_out);
        btn_yes.setText(Utility.getResourcesString(mParent,R.string.yes_cancel));
        btn_yes.setTypeface(mOswaldRegularTypeface);
        btn_yes.setBackgroundColor(Utility.getThemeColor(mParent));

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_log_out.dismiss();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_log_out.dismiss();
                // A locally stored appointment is deleted from the database and the list reloads
                // at once. Any other appointment is sent to the server, and the outcome arrives
                // later in onComplete.
                if(scheduleDateModels.get(pos).isISFROMDATABASE()){
                    ScheduleModelDataSource scheduleModelDataSource = new ScheduleModelDataSource(mParent);
                    // The datasource takes the appointment id as a string, so 345 is passed as
                    // "345".
                    scheduleModelDataSource.delete(scheduleDateModels.get(pos).getAPPOINTMENTID()+"");
                    ProfileFragment.getInstance().getUpComing();
                }else {
                    ClassDeleteParser mClassDeleteParser = new ClassDeleteParser();
                    // The path appends profile/<stored PROFILE_ID>/appointment/<appointment
                    // id>/cancel to the base URL and app id, giving for example
                    // profile/12/appointment/345/cancel.
                    String mUrl = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/appointment/" + scheduleDateModels.get(pos).getAPPOINTMENTID() + "/cancel";
                    // The adapter is passed as the IAsyncCaller so that ClassDeleteParser's result
                    // is delivered to onComplete; the POST carries a null body.
                    Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true, mUrl, null, APIConstants.REQUEST_TYPE.POST,ProfileUpComingClassAdapter.this,mClassDeleteParser));
                }
            }
        });
        dialog_log_out.show();
    }

    private class ViewHolder {
        TextView tv_name, tv_instructor_name, tv_spot, tv_time, tv_spend_time, tv_side_name;
        LinearLayout ll_full_layout;
        View v_disable;
        SwipeLayout mSwipeLayout;
        ImageView img_edit,img_delete;
    }

    /**
     * Header views reuse their own holder, and the text is the start date of the class at the
     * position the list asks a header for.
     */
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

    /**
     * The list puts adjacent rows with equal ids under one header, so getHeaderPosition must match
     * for all classes on one date and differ between dates.
     */
    @Override
    public long getHeaderId(int position) {
        return scheduleDateModels.get(position).getHeaderPosition();
    }

    private class HeaderViewHolder {
        TextView tv_date;
    }

    /**
     * Handles only ClassDeleteModel results and ignores null or any other model. On success the
     * upcoming list reloads before the confirmation dialog appears; on failure the server's
     * message is shown and the list stays as it is.
     */
    @Override
    public void onComplete(Model mModel) {
        if(mModel!=null && mModel instanceof ClassDeleteModel){
            classDeleteModel = (ClassDeleteModel) mModel;
            if(classDeleteModel.isSuccess()){
                ProfileFragment.getInstance().getUpComing();
                Utility.showCustomOKOnlyDialog(mParent,Utility.getResourcesString(mParent,R.string.successfully_canceled_your_class));
            }else {
                Utility.showCustomOKOnlyDialog(mParent, classDeleteModel.getMessage());
            }

        }
    }
}
