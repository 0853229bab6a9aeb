/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An answer of the backend: a status, a content type and a body.
 */
public final class Response {

    final int status;
    final String contentType;
    final String body;

    private Response(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Response json(JsonElement body) {
        return json(200, body);
    }

    public static Response json(int status, JsonElement body) {
        return new Response(status, "application/json", body.toString());
    }

    /** {"message": text}, the shape most of the app's parsers read. */
    public static Response message(int status, String text) {
        JsonObject object = new JsonObject();
        object.addProperty("message", text);
        return json(status, object);
    }

    /** {"error": text}: unknown routes and malformed requests. */
    public static Response error(int status, String text) {
        JsonObject object = new JsonObject();
        object.addProperty("error", text);
        return json(status, object);
    }

    /** A plain readable text, for the parsers that take the raw answer as their message. */
    public static Response text(int status, String text) {
        return new Response(status, "text/plain", text);
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
