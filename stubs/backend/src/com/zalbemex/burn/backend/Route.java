/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request the backend serves: an HTTP method and a regular expression over the path that
 * follows the app id (no leading slash, e.g. "login/12"), handed to a handler. The regex groups
 * are read with {@link Request#group(int)}.
 */
public final class Route {

    /** Answers one matched request. Runs while the server holds its data lock. */
    public interface Handler {
        Response handle(Request request);
    }

    final String method;
    final Pattern pattern;
    final Handler handler;

    Route(String method, String pathRegex, Handler handler) {
        this.method = method;
        this.pattern = Pattern.compile(pathRegex);
        this.handler = handler;
    }

    Matcher match(String path) {
        Matcher matcher = pattern.matcher(path);
        return matcher.matches() ? matcher : null;
    }
}
