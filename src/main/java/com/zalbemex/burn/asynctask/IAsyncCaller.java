package com.zalbemex.burn.asynctask;

import com.zalbemex.burn.models.Model;

/**
 * Receives the parsed answer of a ServerJSONAsyncTask, or null when the request failed.
 */
public interface IAsyncCaller {
    void onComplete(Model model);
}
