/*
 * Stands in for the studio's backend server, which can't be had: a small HTTP server that serves
 * the requests the app sends, keeps the studio configuration, locations, members, classes and
 * appointments in memory (loaded at start from a JSON data file) and does the work of each request.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Every app URL is HOME_URL + app id + "/..." with HOME_URL = "http://127.0.0.1:&lt;port&gt;/api/".
 * The first path segment after /api/ is taken as the app id whatever it says, "//" counts as "/",
 * and the rest of the path is matched against the registered routes. Unknown routes get a 404
 * with {"error": "..."}. Listens on 127.0.0.1 only.
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    private final Data data;
    private final List<Route> routes = new ArrayList<>();
    private final HttpListener listener = new HttpListener(this::dispatch);
    private int port = -1;

    /** Loads the data file (JSON, see {@link Data}). */
    public BackendServer(Path dataFile) throws IOException {
        this(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    /** Takes the data as JSON text, the same as a data file holds. */
    public BackendServer(String dataJson) {
        JsonElement root = new JsonParser().parse(dataJson);
        if (!root.isJsonObject()) {
            throw new IllegalArgumentException("The backend data must be a JSON object");
        }
        data = new Data(root.getAsJsonObject());
        // One line per area: each adds the requests its screens send.
        SignInRoutes.register(this);
        WorkoutRoutes.register(this);
        LocationRoutes.register(this);
        ProfileRoutes.register(this);
        AccountRoutes.register(this);
        ScheduleRoutes.register(this);
        GalleryRoutes.register(this);
        PushRoutes.register(this);
        HomeRoutes.register(this);
    }

    /** Adds a request: the method and a regex over the path after the app id (e.g. "login/([^/]+)"). */
    public void route(String method, String pathRegex, Route.Handler handler) {
        routes.add(new Route(method, pathRegex, handler));
    }

    public Data data() {
        return data;
    }

    /** Starts listening on 127.0.0.1 at the port (0 picks a free one, see {@link #getPort()}). */
    public void start(int port) throws IOException {
        this.port = listener.start(port);
    }

    public void stop() {
        listener.stop();
        port = -1;
    }

    public int getPort() {
        return port;
    }

    /** The app's HOME_URL for this server. */
    public String getHomeUrl() {
        return "http://127.0.0.1:" + port + "/api/";
    }

    /**
     * Answers one request; target is the request line's path and query (an absolute URL works
     * too). Handlers run one at a time.
     */
    public synchronized Response dispatch(String method, String target, String body) {
        String rawPath = target.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        Map<String, String> query = new LinkedHashMap<>();
        int questionMark = rawPath.indexOf('?');
        if (questionMark >= 0) {
            parseQuery(rawPath.substring(questionMark + 1), query);
            rawPath = rawPath.substring(0, questionMark);
        }
        // Split before decoding: an encoded "/" inside the app id ("%3CAPP_ID%3E%2F") stays in it.
        List<String> segments = new ArrayList<>();
        for (String segment : rawPath.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(decode(segment, false));
            }
        }
        if (segments.size() < 3 || !segments.get(0).equals("api")) {
            return Response.error(404, "No such request: " + method + " " + target);
        }
        String appId = segments.get(1);
        String path = String.join("/", segments.subList(2, segments.size()));
        Request request = new Request(method, appId, path, query, body);
        for (Route route : routes) {
            Matcher matcher = route.method.equalsIgnoreCase(method) ? route.match(path) : null;
            if (matcher != null) {
                request.matcher = matcher;
                return route.handler.handle(request);
            }
        }
        return Response.error(404, "No such request: " + method + " " + path);
    }

    private static void parseQuery(String query, Map<String, String> into) {
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(decode(name, true), decode(value, true));
        }
    }

    /** Percent-decodes; "+" means a space only in a query. */
    private static String decode(String text, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? text : text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /** args[0] = data file, args[1] = port (default 8089). Runs until the process is stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <data file> [port]");
            System.exit(2);
        }
        BackendServer server = new BackendServer(Paths.get(args[0]));
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT);
        System.out.println("Backend stand-in listening at " + server.getHomeUrl() + " with " + args[0]);
        // The listener's threads are daemons: keep the process alive until it is stopped.
        Thread.currentThread().join();
    }
}
