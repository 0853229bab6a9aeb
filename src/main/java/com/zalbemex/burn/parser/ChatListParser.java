/*
 * Builds a ChatModel whose child list holds one Gson-converted ChatModel per element of a JSON
 * array reply, stored in reverse array order. Success is set to false only for an empty reply or a
 * parse failure; otherwise it keeps the value set at construction.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatListParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        ChatModel chatModel = new ChatModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                // An empty array "[]" still stores an empty list.
                JSONArray jsonArray = new JSONArray(response);
                ArrayList<ChatModel> mChatData = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    Gson gson = new Gson();
                    ChatModel items = gson
                            .fromJson(object.toString(), ChatModel.class);
                    mChatData.add(items);
                }
                // Reversing puts the last array element first, so [a, b, c] is stored as [c, b,
                // a].
                Collections.reverse(mChatData);
                chatModel.setChatModels(mChatData);
            } catch (Exception e) {
                e.printStackTrace();
                chatModel.setSuccess(false);
            }
        } else {
            chatModel.setSuccess(false);
        }
        return chatModel;
    }
}
