/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static com.zalbemex.burn.backend.Data.bool;
import static com.zalbemex.burn.backend.Data.integer;
import static com.zalbemex.burn.backend.Data.str;

/**
 * Travel passes and check-ins. A member's "travelPasses" is its pass limit; every check-in that
 * uses a pass counts one down. Check-ins are kept in "checkins" (PROFILEID, FACILITYLOCATIONID,
 * DATETIME "yyyy-MM-dd'T'HH:mm:ss", TRAVELPASS).
 */
final class LocationRoutes {

    private static final String IN_ARREARS = "Member is in arrears.";

    private LocationRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        // The shape UseTravelPassParser reads: passLimit, remaining, message, error.
        server.route("GET", "(?i)profile/([^/]+)/travelpass", request -> {
            JsonObject member = data.member(request.group(1));
            if (member == null) {
                return Response.error(404, "Unknown member " + request.group(1));
            }
            if (bool(member, "inArrears")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("error", IN_ARREARS);
                answer.addProperty("message", IN_ARREARS);
                return Response.json(403, answer);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("passLimit", integer(member, "travelPasses"));
            answer.addProperty("remaining", remaining(data, member));
            answer.addProperty("message", "");
            return Response.json(answer);
        });

        // Body {"travelpass": true} to use a pass; the answer is CheckinsParser's: Success and
        // Data = the member's check-ins of today.
        server.route("POST", "(?i)profile/([^/]+)/checkin/([^/]+)", request -> checkIn(data, request));
    }

    private static Response checkIn(Data data, Request request) {
        JsonObject member = data.member(request.group(1));
        JsonObject location = data.location(request.group(2));
        if (member == null || location == null) {
            return refused(404, member == null ? "Unknown member " + request.group(1) : "Unknown location " + request.group(2));
        }
        boolean travelPass = "true".equalsIgnoreCase(request.field("travelpass"));
        if (travelPass) {
            if (bool(member, "inArrears")) {
                return refused(403, IN_ARREARS);
            }
            if (!bool(location, "travelPassAccepted")) {
                return refused(400, str(location, "name") + " does not accept travel passes.");
            }
            if (remaining(data, member) <= 0) {
                return refused(403, "No travel passes left.");
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject checkin = new JsonObject();
        checkin.addProperty("PROFILEID", str(member, "profileid"));
        checkin.addProperty("FACILITYLOCATIONID", str(location, "facilitylocationid"));
        checkin.addProperty("DATETIME", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        checkin.addProperty("TRAVELPASS", travelPass);
        data.list("checkins").add(checkin);

        JsonArray today = new JsonArray();
        for (JsonElement element : data.list("checkins")) {
            JsonObject each = element.getAsJsonObject();
            if (str(member, "profileid").equals(str(each, "PROFILEID"))
                    && str(each, "DATETIME").startsWith(LocalDate.now().toString())) {
                today.add(each);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.add("Data", today);
        return Response.json(answer);
    }

    /** The member's pass limit less the check-ins that used a pass. */
    private static int remaining(Data data, JsonObject member) {
        int used = 0;
        for (JsonElement element : data.list("checkins")) {
            JsonObject checkin = element.getAsJsonObject();
            if (str(member, "profileid").equals(str(checkin, "PROFILEID")) && bool(checkin, "TRAVELPASS")) {
                used++;
            }
        }
        return Math.max(0, integer(member, "travelPasses") - used);
    }

    private static Response refused(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", false);
        answer.addProperty("Message", message);
        return Response.json(status, answer);
    }
}
