package com.zalbemex.burn.parser;

import android.content.Context;

/**
 * Turns the body of a server response into a model.
 */
public interface Parser<T> {

    T parseResponse(String response, Context context);
}
