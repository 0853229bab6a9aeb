/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * One request as a route handler sees it: the app id, the path after it, the regex groups of the
 * matched route, the query parameters and the body (the app sends JSON objects).
 */
public final class Request {

    final String method;
    final String appId;
    final String path;
    final Map<String, String> query;
    final String body;
    Matcher matcher;
    private JsonObject json;

    Request(String method, String appId, String path, Map<String, String> query, String body) {
        this.method = method;
        this.appId = appId;
        this.path = path;
        this.query = query;
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    /** The first path segment after /api/, whatever it says. */
    public String getAppId() {
        return appId;
    }

    /** The path after the app id, without leading or doubled slashes. */
    public String getPath() {
        return path;
    }

    public String getBody() {
        return body;
    }

    /** A regex group of the matched route (the path is already percent-decoded). */
    public String group(int index) {
        return matcher.group(index);
    }

    /** A query parameter (its name compared ignoring case), or "" when absent. */
    public String query(String name) {
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return "";
    }

    /** The body as a JSON object; an empty object when the body is empty or not an object. */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            try {
                JsonElement element = new JsonParser().parse(body);
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                // not JSON: keep the empty object
            }
        }
        return json;
    }

    /** A field of the JSON body (its name compared ignoring case) as text, or "" when absent. */
    public String field(String name) {
        for (Map.Entry<String, JsonElement> entry : json().entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && entry.getValue().isJsonPrimitive()) {
                return entry.getValue().getAsString();
            }
        }
        return "";
    }
}
