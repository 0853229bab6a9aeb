/*
 * Two tabs share one screen: notifications stored on the device in a swipe list, and the member's
 * trainers fetched from the server in a grid. mNotifications is the single list behind
 * NotificationsAdapter, so each change edits it in place, updates NotificationDataSource to match
 * and then notifies the adapter. The trainers tab sends a request that onComplete answers by
 * filling mTrainers and a grid of names. A tap on a name reads mTrainers at the same position and
 * opens TrainersChatFragment with that trainer's id, name and image.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.NotificationDataSource;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.models.TrainerModel;
import com.zalbemex.burn.parser.TrainersParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The received notifications (tap marks one opened, the swipe menu deletes it) and, on the second
 * tab, the trainers the member has booked classes with, each opening the chat with that trainer.
 */
public class NotificationsFragment extends Fragment implements IAsyncCaller {
    public static String TAG = "NotificationsFragment";

    TextView tv_name_header;
    TextView tv_notifications;
    TextView tv_trainer_Chat;
    SwipeMenuListView listView;
    GridView grid_view;
    LinearLayout ll_no_data;
    LinearLayout ll_full_layout;
    TextView tv_no_data;
    TextView iv_no_data;
    ImageView img_bg;
    View view_notifications;
    View view_trainer_Chat;

    private NotificationDataSource mNotificationDataSource;
    /**
     * Final because ArrayAdapter keeps this list as its data; a new list put in its place would
     * leave the adapter showing the old one.
     */
    private final ArrayList<NotificationModel> mNotifications = new ArrayList<>();
    private NotificationsAdapter mNotificationsAdapter;
    /**
     * Null until the first successful trainers answer; its order matches the names in the grid.
     */
    private List<TrainerModel> mTrainers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        mNotificationDataSource = new NotificationDataSource(getActivity());
        mNotificationsAdapter = new NotificationsAdapter();
        // Each row's menu gets exactly one red delete item, so the index passed to the click
        // listener can only be 0.
        listView.setMenuCreator(menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            deleteItem.setTitle(R.string.notification_delete);
            deleteItem.setBackground(new ColorDrawable(Color.RED));
            menu.addMenuItem(deleteItem);
        });
        listView.setOnMenuItemClickListener((position, menu, index) -> {
            // remove returns the removed notification, whose id deletes the same record from the
            // database, so the list, the database and the empty state stay in step.
            mNotificationDataSource.delete(mNotifications.remove(position).getId());
            mNotificationsAdapter.notifyDataSetChanged();
            showList(listView, mNotifications.isEmpty(), getString(R.string.no_notifications));
            return false;
        });
        listView.setOnItemClickListener((parent, row, position, id) -> {
            NotificationModel notificationModel = mNotifications.get(position);
            // Marking a notification opened writes both the database and the in-memory model, so
            // the row turns from bold to normal without a reload.
            mNotificationDataSource.updateOpened(notificationModel.getId());
            notificationModel.setIsopened("true");
            mNotificationsAdapter.notifyDataSetChanged();
        });
        listView.setAdapter(mNotificationsAdapter);
        grid_view.setOnItemClickListener((parent, cell, position, id) -> {
            TrainerModel trainer = mTrainers.get(position);
            Bundle bundle = new Bundle();
            bundle.putString(Constants.INSTRUCTOR_ID, trainer.getINSTRUCTORID());
            bundle.putString(Constants.INSTRUCTOR_NAME, trainer.getName());
            bundle.putString(Constants.INSTRUCTOR_IMAGE, trainer.getINSTRUCTORIMAGE());
            Utility.navigateDashBoardFragment(new TrainersChatFragment(), TrainersChatFragment.TAG, bundle,
                    (DashboardActivity) getActivity());
        });
        navigateNotifications();
        return view;
    }

    void navigateNotifications() {
        selectTab(view_notifications, view_trainer_Chat);
        grid_view.setVisibility(View.GONE);
        // The list is reloaded in place from the database each time this tab is chosen, so
        // deletions and opened flags are read back from storage.
        mNotifications.clear();
        mNotifications.addAll(mNotificationDataSource.getAllData());
        mNotificationsAdapter.notifyDataSetChanged();
        showList(listView, mNotifications.isEmpty(), getString(R.string.no_notifications));
    }

    void navigateTrainerChat() {
        selectTab(view_trainer_Chat, view_notifications);
        // The notification list and the no-data view are hidden while trainers load; the grid
        // stays hidden until onComplete shows it.
        listView.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/"
                + Utility.getSharedPrefStringData(getActivity(), "PROFILE_ID") + "/trainers";
        Utility.execute(new ServerJSONAsyncTask(getActivity(), url, null, APIConstants.REQUEST_TYPE.GET, this,
                new TrainersParser()));
    }

    @Override
    public void onComplete(Model model) {
        // The answer may come after the member left the screen or went back to the first tab.
        if (!isAdded() || view_trainer_Chat.getVisibility() != View.VISIBLE) {
            return;
        }
        // A failure shows the server's message when there is one, and the generic text otherwise,
        // in the shared no-data view.
        if (model == null || !model.isSuccess()) {
            showList(grid_view, true, model == null || Utility.isValueNullOrEmpty(model.getMessage())
                    ? getString(R.string.trainers_failed) : model.getMessage());
            return;
        }
        // The cast assumes TrainersParser produced a TrainerModel whose getTrainerModels holds the
        // trainers.
        mTrainers = ((TrainerModel) model).getTrainerModels();
        List<String> names = new ArrayList<>();
        for (TrainerModel trainer : mTrainers) {
            names.add(trainer.getName());
        }
        // The grid shows only names through a plain ArrayAdapter; the other trainer fields are
        // read from mTrainers when a name is tapped.
        grid_view.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        showList(grid_view, mTrainers.isEmpty(), getString(R.string.no_trainers));
    }

    private void selectTab(View selected, View other) {
        selected.setVisibility(View.VISIBLE);
        other.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows either the given list or the shared no-data view. The text is set even when the list
     * is shown, though it is hidden then.
     */
    private void showList(View list, boolean empty, String emptyText) {
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
        tv_no_data.setText(emptyText);
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /** A notification row: its category icon, title, text and time; bold until opened. */
    private class NotificationsAdapter extends ArrayAdapter<NotificationModel> {

        NotificationsAdapter() {
            super(getActivity(), R.layout.row_notification, mNotifications);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, and every field is set again below, so nothing
            // from an earlier notification stays behind.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.row_notification, parent, false);
            NotificationModel notificationModel = getItem(position);
            TextView tv_icon = row.findViewById(R.id.tv_icon);
            TextView tv_title = row.findViewById(R.id.tv_title);
            tv_icon.setTypeface(Utility.getThemeIcons(getContext()));
            // The icon is a hexadecimal code turned into one character of the theme icon font; for
            // example "41" becomes 'A'.
            tv_icon.setText(Utility.isValueNullOrEmpty(notificationModel.getIcon()) ? ""
                    : String.valueOf((char) Integer.parseInt(notificationModel.getIcon(), 16)));
            tv_title.setText(notificationModel.getTitle());
            // Only the exact string "true" counts as opened; null or any other value keeps the
            // title bold.
            tv_title.setTypeface("true".equals(notificationModel.getIsopened()) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            ((TextView) row.findViewById(R.id.tv_body)).setText(notificationModel.getBody());
            ((TextView) row.findViewById(R.id.tv_time)).setText(Utility.getShortDate(notificationModel.getTime())
                    + " " + Utility.getTime(notificationModel.getTime()));
            return row;
        }
    }
}
