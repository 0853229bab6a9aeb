/*
 * Loads the member's chat with one instructor and posts new messages to it. The URL is built once
 * in onCreateView from the stored PROFILE_ID and the INSTRUCTOR_ID argument. The initial GET and
 * each POST from sendMessage both use ChatListParser and both answer into onComplete. onComplete
 * rebuilds the whole list as sender/message rows and scrolls to the last one. sendMessage relies
 * on mChatUrl, so it only works after onCreateView has run.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.adapters.TextRowAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.ChatListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The member's conversation with a trainer (arguments Constants.INSTRUCTOR_NAME, INSTRUCTOR_IMAGE
 * and INSTRUCTOR_ID), oldest message first. Sending answers with the whole conversation, the new
 * message included.
 */
public class TrainersChatFragment extends Fragment implements IAsyncCaller {
    public static String TAG = "TrainersChatFragment";

    TextView tv_back_icon;
    TextView tv_instructor_name;
    ImageView iv_instructor;
    RecyclerView recycle_message;
    LinearLayout ll_no_data;
    TextView tv_no_data;
    EditText et_message;
    TextView tv_send;

    private String mChatUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trainers_chat, container, false);
        ButterKnife.bind(this, view);
        // Missing arguments fall back to an empty bundle, so the getString calls below give null
        // instead of throwing.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        tv_instructor_name.setText(arguments.getString(Constants.INSTRUCTOR_NAME));
        ScheduleWeekFragment.showImage(iv_instructor, arguments.getString(Constants.INSTRUCTOR_IMAGE));
        recycle_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same URL serves loading (GET) and sending (POST); e.g. profile "p1" and instructor
        // "i9" give ...profile/p1/chat/i9.
        mChatUrl = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(getActivity(), "PROFILE_ID")
                + "/chat/" + arguments.getString(Constants.INSTRUCTOR_ID);
        // This fragment is the caller, so the answer arrives in onComplete.
        Utility.execute(new ServerJSONAsyncTask(getActivity(), mChatUrl, null, APIConstants.REQUEST_TYPE.GET, this, new ChatListParser()));
        return view;
    }

    void navigateBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void sendMessage() {
        // Trimmed so that a message of only spaces counts as empty and is not sent.
        String text = et_message.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("MESSAGE", text);
        } catch (JSONException e) {
            // The field is cleared only after the body is built, so on this early return the typed
            // text stays.
            return;
        }
        // Cleared as soon as the request is sent; the new message reappears through onComplete as
        // part of the full list.
        et_message.setText("");
        Utility.execute(new ServerJSONAsyncTask(getActivity(), mChatUrl, body, APIConstants.REQUEST_TYPE.POST, this, new ChatListParser()));
    }

    /** ChatListParser leaves success unset: a conversation is there when the list is. */
    @Override
    public void onComplete(Model model) {
        // The answer can arrive after the fragment is detached, when getString and getActivity can
        // no longer be used.
        if (!isAdded()) {
            return;
        }
        // A null model or any other model type counts as a failed load.
        ArrayList<ChatModel> messages = model instanceof ChatModel ? ((ChatModel) model).getChatModels() : null;
        if (messages == null) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.chat_failed));
            return;
        }
        ArrayList<String[]> rows = new ArrayList<>();
        for (ChatModel message : messages) {
            rows.add(new String[]{message.getSENDERNAME(), message.getMESSAGE()});
        }
        // A fresh adapter each time, since every answer carries the whole conversation.
        recycle_message.setAdapter(new TextRowAdapter(rows));
        // The newest message is last, so this shows the end of the conversation.
        recycle_message.scrollToPosition(rows.size() - 1);
        // The empty panel shows only when the backend returned an empty list.
        ll_no_data.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
