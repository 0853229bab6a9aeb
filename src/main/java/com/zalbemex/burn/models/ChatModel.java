package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * One chat message with a trainer, filled by Gson (field names are the JSON keys); the
 * instance that ChatListParser returns carries the whole conversation in chatModels.
 */
public class ChatModel extends Model {

    private String MESSAGE;
    private String SENDERNAME;
    private boolean ISFROMMEMBER;
    private String DATETIME;
    private ArrayList<ChatModel> chatModels;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getSENDERNAME() {
        return SENDERNAME;
    }

    public boolean isISFROMMEMBER() {
        return ISFROMMEMBER;
    }

    public String getDATETIME() {
        return DATETIME;
    }

    public ArrayList<ChatModel> getChatModels() {
        return chatModels;
    }

    public void setChatModels(ArrayList<ChatModel> chatModels) {
        this.chatModels = chatModels;
    }
}
