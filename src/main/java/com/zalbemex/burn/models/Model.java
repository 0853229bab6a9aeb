package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * Base of every parsed server answer: whether the request worked and the server's message.
 */
public class Model implements Serializable {

    private boolean success;
    private String message;

    public Model() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
