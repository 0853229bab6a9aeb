/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.zalbemex.burn.backend.Data.str;

/**
 * Push: a member's device token (kept on the member as "DEVICETOKEN" and "DEVICETYPE") and the
 * trainers a member can chat with, that is the instructors ("INSTRUCTORID") of the classes of the
 * member's appointments.
 */
final class PushRoutes {

    private PushRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        server.route("POST", "profile/([^/]+)/devicetoken", request -> {
            JsonObject member = data.member(request.group(1));
            if (member == null) {
                return Response.message(404, "Unknown member " + request.group(1) + ".");
            }
            String token = request.field("DEVICETOKEN").trim();
            if (token.isEmpty()) {
                return Response.message(400, "DEVICETOKEN is required.");
            }
            member.addProperty("DEVICETOKEN", token);
            member.addProperty("DEVICETYPE", request.field("DEVICETYPE"));
            return Response.message(200, "Device token saved.");
        });

        server.route("GET", "profile/([^/]+)/trainers", request -> {
            String profileId = request.group(1);
            if (data.member(profileId) == null) {
                return Response.message(404, "Unknown member " + profileId + ".");
            }
            Map<String, JsonObject> trainers = new LinkedHashMap<>();
            for (JsonElement element : data.appointments()) {
                JsonObject appointment = element.getAsJsonObject();
                if (!profileId.equals(str(appointment, "PROFILEID"))) {
                    continue;
                }
                JsonObject cls = Data.find(data.classes(), "CLASSID", str(appointment, "CLASSID"));
                if (cls == null || str(cls, "INSTRUCTORID").isEmpty() || trainers.containsKey(str(cls, "INSTRUCTORID"))) {
                    continue;
                }
                JsonObject trainer = new JsonObject();
                trainer.addProperty("INSTRUCTORID", str(cls, "INSTRUCTORID"));
                trainer.addProperty("INSTRUCTORFIRSTNAME", str(cls, "INSTRUCTORFIRSTNAME"));
                trainer.addProperty("INSTRUCTORLASTNAME", str(cls, "INSTRUCTORLASTNAME"));
                trainer.addProperty("INSTRUCTORIMAGE", str(cls, "INSTRUCTORIMAGE"));
                trainers.put(str(cls, "INSTRUCTORID"), trainer);
            }
            JsonArray answer = new JsonArray();
            trainers.values().forEach(answer::add);
            return Response.json(answer);
        });
    }
}
