/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static com.zalbemex.burn.backend.Data.bool;
import static com.zalbemex.burn.backend.Data.str;

/**
 * The member's own workouts, kept in the data's "workouts" list: {APPOINTMENTID, PROFILEID, NAME,
 * TYPE, STARTDATETIME ("yyyy-MM-dd'T'HH:mm:ss"), DURATION (seconds), DISTANCE (km), LOCATIONNAME
 * (the member's home location), NOTES, SAVED}. A finished workout is kept unsaved until its
 * details save or discard it; a workout entered by hand comes saved. Saved workouts are the
 * member's past workouts: {@link #saved} gives them to the past-classes list.
 */
final class WorkoutRoutes {

    private WorkoutRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        server.route("POST", "(?i)profile/([^/]+)/workouts", request -> create(data, request));

        server.route("POST", "(?i)profile/([^/]+)/workouts/([^/]+)/save", request -> {
            JsonObject workout = workout(data, request);
            if (workout == null) {
                return notFound(request);
            }
            workout.addProperty("NOTES", request.field("NOTES"));
            workout.addProperty("SAVED", true);
            JsonObject answer = workout.deepCopy();
            answer.addProperty("message", "Your workout is saved.");
            return Response.json(answer);
        });

        server.route("POST", "(?i)profile/([^/]+)/workouts/([^/]+)/discard", request -> {
            JsonObject workout = workout(data, request);
            if (workout == null) {
                return notFound(request);
            }
            if (bool(workout, "SAVED")) {
                return refused(409, "This workout is already saved and can't be discarded.");
            }
            data.list("workouts").remove(workout);
            return Response.message(200, "Your workout is discarded.");
        });

        server.route("GET", "(?i)profile/([^/]+)/workouts/counts", request -> {
            JsonObject answer = new JsonObject();
            for (String range : new String[]{"week", "month"}) {
                String from = request.query(range);
                int count = 0;
                for (JsonObject workout : saved(data, request.group(1))) {
                    count += !from.isEmpty() && str(workout, "STARTDATETIME").compareTo(from) >= 0 ? 1 : 0;
                }
                answer.addProperty(range, count);
            }
            return Response.json(answer);
        });
    }

    /** The member's saved workouts, in the shape of past classes (APPOINTMENTID, NAME, STARTDATETIME). */
    static List<JsonObject> saved(Data data, String profileId) {
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement element : data.list("workouts")) {
            JsonObject workout = element.getAsJsonObject();
            if (profileId.equals(str(workout, "PROFILEID")) && bool(workout, "SAVED")) {
                saved.add(workout);
            }
        }
        return saved;
    }

    /** Body {NAME, TYPE, STARTDATETIME, DURATION, DISTANCE, NOTES, SAVED}; a workout needs a duration. */
    private static Response create(Data data, Request request) {
        JsonObject member = data.member(request.group(1));
        if (member == null) {
            return refused(404, "Unknown member " + request.group(1) + ".");
        }
        long duration;
        double distance;
        try {
            duration = request.field("DURATION").trim().isEmpty() ? 0 : Long.parseLong(request.field("DURATION").trim());
            distance = request.field("DISTANCE").isEmpty() ? 0 : Double.parseDouble(request.field("DISTANCE"));
        } catch (NumberFormatException e) {
            return refused(400, "DURATION (seconds) and DISTANCE (km) must be numbers.");
        }
        try {
            LocalDateTime.parse(request.field("STARTDATETIME"), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        } catch (DateTimeParseException e) {
            return refused(400, "STARTDATETIME must be a date and time (yyyy-MM-dd'T'HH:mm:ss).");
        }
        if (duration <= 0 || request.field("NAME").trim().isEmpty()) {
            return refused(400, "A workout needs a name and a duration.");
        }
        JsonObject location = data.location(str(member, "homelocationid"));
        JsonObject workout = new JsonObject();
        workout.addProperty("APPOINTMENTID", String.valueOf(Math.max(Data.nextId(data.appointments(), "APPOINTMENTID"),
                Data.nextId(data.list("workouts"), "APPOINTMENTID"))));
        workout.addProperty("PROFILEID", str(member, "profileid"));
        workout.addProperty("NAME", request.field("NAME").trim());
        workout.addProperty("TYPE", request.field("TYPE"));
        workout.addProperty("STARTDATETIME", request.field("STARTDATETIME"));
        workout.addProperty("DURATION", duration);
        workout.addProperty("DISTANCE", distance);
        workout.addProperty("LOCATIONNAME", location == null ? "" : str(location, "name"));
        workout.addProperty("NOTES", request.field("NOTES"));
        workout.addProperty("SAVED", bool(request.json(), "SAVED"));
        data.list("workouts").add(workout);
        return Response.json(workout);
    }

    private static JsonObject workout(Data data, Request request) {
        for (JsonElement element : data.list("workouts")) {
            JsonObject workout = element.getAsJsonObject();
            if (request.group(1).equals(str(workout, "PROFILEID")) && request.group(2).equals(str(workout, "APPOINTMENTID"))) {
                return workout;
            }
        }
        return null;
    }

    private static Response notFound(Request request) {
        return refused(404, "We found no workout " + request.group(2) + ". It may have been saved or discarded already.");
    }

    /** {"error", "message"}: DiscardWorkoutParser fails on the error and shows the message. */
    private static Response refused(int status, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", text);
        answer.addProperty("message", text);
        return Response.json(status, answer);
    }
}
