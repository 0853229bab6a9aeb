/*
 * Runs one HTTP request off the main thread and delivers the parsed result on it. onPreExecute may
 * show a blocking progress dialog. doInBackground connects, sends the body for POST, reads the
 * reply for both success and error statuses, and passes the text to the parser. onPostExecute
 * dismisses the dialog and calls the caller. An exception anywhere, from a bad URL to a parser
 * failure, reaches the caller as null, while an error status with a parsable body reaches it as a
 * Model marked unsuccessful.
 */
package com.zalbemex.burn.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.Parser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.NetworkUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request to the backend (GET, or POST with a JSON body), turns the reply into a Model
 * with the given parser and hands it to the caller on the main thread (null when the request fails).
 */
public class ServerJSONAsyncTask extends AsyncTask<Void, Void, Model> {

    private final Context mContext;
    private final String mProgressMessage;
    private final boolean mShowProgress;
    private final String mUrl;
    private final JSONObject mBody;
    private final APIConstants.REQUEST_TYPE mRequestType;
    private final IAsyncCaller mCaller;
    private final Parser<Model> mParser;
    private ProgressDialog mProgressDialog;

    public ServerJSONAsyncTask(Context context, String url, JSONObject body, APIConstants.REQUEST_TYPE requestType,
                               IAsyncCaller caller, Parser<Model> parser) {
        // The short constructor shows no progress dialog and has no message.
        this(context, null, false, url, body, requestType, caller, parser);
    }

    public ServerJSONAsyncTask(Context context, String progressMessage, boolean showProgress, String url, JSONObject body,
                               APIConstants.REQUEST_TYPE requestType, IAsyncCaller caller, Parser<Model> parser) {
        this(context, progressMessage, showProgress, url, body, requestType, caller, parser, false);
    }

    public ServerJSONAsyncTask(Context context, String progressMessage, boolean showProgress, String url, JSONObject body,
                               APIConstants.REQUEST_TYPE requestType, IAsyncCaller caller, Parser<Model> parser,
                               boolean cancelable) {
        mContext = context;
        mProgressMessage = progressMessage;
        mShowProgress = showProgress;
        mUrl = url;
        mBody = body;
        mRequestType = requestType;
        mCaller = caller;
        mParser = parser;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is shown only for an Activity context that is not finishing, since a dialog
        // needs a live window. It is indeterminate and not cancelable, so it stays until
        // onPostExecute.
        if (mShowProgress && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mProgressDialog = ProgressDialog.show(mContext, null, mProgressMessage, true, false);
        }
    }

    @Override
    protected Model doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("User-Agent", NetworkUtils.getUserAgent());
            connection.setRequestProperty("Accept", "application/json");
            // The enum constant's name is used as the HTTP method, so each REQUEST_TYPE name has
            // to be a method name such as GET or POST.
            connection.setRequestMethod(mRequestType.name());
            if (mRequestType == APIConstants.REQUEST_TYPE.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                // A POST with no body still sends an empty JSON object.
                out.write((mBody != null ? mBody.toString() : "{}").getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which can be null; read
            // then returns an empty string for the parser.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String response = read(in);
            connection.disconnect();
            Model model = mParser.parseResponse(response, mContext);
            // An error status is a refused request, whatever its body says.
            if (code >= 400 && model != null) {
                model.setSuccess(false);
            }
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Bytes are collected whole and decoded as UTF-8 only at the end, so a multi-byte
        // character split across two 4096-byte chunks still decodes correctly.
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }

    @Override
    protected void onPostExecute(Model model) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The caller is called even with a null model, so it has to handle failure itself.
        if (mCaller != null) {
            mCaller.onComplete(model);
        }
    }
}
