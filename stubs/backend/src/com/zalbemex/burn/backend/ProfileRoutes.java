/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static com.zalbemex.burn.backend.Data.bool;
import static com.zalbemex.burn.backend.Data.str;

/**
 * The member's profile, from the appointments (APPOINTMENTID, PROFILEID, CLASSID; WAITLIST,
 * WAITLISTPOSITION and SPOTNUMBER optional; the workout readings CALORIES, AVGHEARTRATE, POINTS
 * and RANK once the class is over) and their classes: the upcoming classes (a JSON array of
 * classes with their booking, as ScheduleDateModel reads them; SPOTNUMBER "0" without a spot),
 * cancelling one ({"Success", "Message"}), the past classes page by page (PastClassesModel's keys), the credits left (the
 * member's "credits", {"creditsremaining"}) and the favorites counted from the classes attended
 * (FavoritesParser's keys; a top-three list with nothing in it is left out).
 */
final class ProfileRoutes {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private ProfileRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        server.route("GET", "(?i)profile/([^/]+)/appointments/upcoming", request -> {
            if (data.member(request.group(1)) == null) {
                return Response.error(404, "Unknown member " + request.group(1));
            }
            JsonArray classes = new JsonArray();
            for (JsonObject[] booking : bookings(data, request.group(1), true)) {
                JsonObject shown = booking[1].deepCopy();
                for (String key : new String[]{"APPOINTMENTID", "WAITLIST", "WAITLISTPOSITION", "SPOTNUMBER"}) {
                    if (booking[0].has(key)) {
                        shown.add(key, booking[0].get(key));
                    }
                }
                if (!shown.has("SPOTNUMBER")) {
                    shown.addProperty("SPOTNUMBER", "0");
                }
                shown.addProperty("BOOKINGSTATUS", bool(booking[0], "WAITLIST") ? "waitlist" : "modify");
                classes.add(shown);
            }
            return Response.json(classes);
        });

        server.route("POST", "(?i)profile/([^/]+)/appointment/([^/]+)/cancel", request -> cancel(data, request));

        server.route("GET", "(?i)profile/([^/]+)/appointments/(\\d+)/(\\d+)", request -> {
            if (data.member(request.group(1)) == null) {
                return Response.error(404, "Unknown member " + request.group(1));
            }
            int size = Integer.parseInt(request.group(2));
            int page = Integer.parseInt(request.group(3));
            List<JsonObject[]> past = bookings(data, request.group(1), false);
            if ("true".equalsIgnoreCase(request.query("includeNonPerformance"))) {
                // the member's own saved workouts (WorkoutRoutes) are past classes too
                WorkoutRoutes.saved(data, request.group(1)).forEach(workout -> past.add(new JsonObject[]{workout, workout}));
                past.sort((a, b) -> start(b[1]).compareTo(start(a[1])));
            }
            JsonArray classes = new JsonArray();
            for (int i = Math.max(page - 1, 0) * size; i < past.size() && i < page * size; i++) {
                JsonObject appointment = past.get(i)[0];
                JsonObject taken = past.get(i)[1];
                JsonObject shown = new JsonObject();
                shown.addProperty("APPOINTMENTID", str(appointment, "APPOINTMENTID"));
                shown.addProperty("NAME", str(taken, "NAME"));
                shown.addProperty("INSTRUCTORNAME", (str(taken, "INSTRUCTORFIRSTNAME") + " " + str(taken, "INSTRUCTORLASTNAME")).trim());
                shown.addProperty("STARTDATETIME", str(taken, "STARTDATETIME"));
                for (String key : new String[]{"CALORIES", "AVGHEARTRATE", "POINTS", "RANK"}) {
                    if (!str(appointment, key).isEmpty()) {
                        shown.addProperty(key, str(appointment, key));
                    }
                }
                classes.add(shown);
            }
            return Response.json(classes);
        });

        server.route("GET", "(?i)profile/([^/]+)/credits", request -> {
            JsonObject member = data.member(request.group(1));
            if (member == null) {
                return Response.error(404, "Unknown member " + request.group(1));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("creditsremaining", Data.integer(member, "credits"));
            return Response.json(answer);
        });

        server.route("GET", "(?i)profile/([^/]+)/favorites", request -> favorites(data, request));
    }

    /** The member's appointment and class pairs: upcoming ones soonest first, past ones latest first. */
    private static List<JsonObject[]> bookings(Data data, String profileId, boolean upcoming) {
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject[]> bookings = new ArrayList<>();
        for (JsonElement element : data.appointments()) {
            JsonObject appointment = element.getAsJsonObject();
            JsonObject taken = Data.find(data.classes(), "CLASSID", str(appointment, "CLASSID"));
            LocalDateTime start = start(taken);
            if (profileId.equals(str(appointment, "PROFILEID")) && start != null && start.isAfter(now) == upcoming) {
                bookings.add(new JsonObject[]{appointment, taken});
            }
        }
        bookings.sort((a, b) -> upcoming ? start(a[1]).compareTo(start(b[1])) : start(b[1]).compareTo(start(a[1])));
        return bookings;
    }

    private static LocalDateTime start(JsonObject taken) {
        try {
            return taken == null ? null : LocalDateTime.parse(str(taken, "STARTDATETIME"), DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Removes the member's booking of a class that has not started, freeing its place. */
    private static Response cancel(Data data, Request request) {
        JsonObject appointment = Data.find(data.appointments(), "APPOINTMENTID", request.group(2));
        JsonObject answer = new JsonObject();
        if (appointment == null || !request.group(1).equals(str(appointment, "PROFILEID"))) {
            answer.addProperty("Success", false);
            answer.addProperty("Message", "We found no booking " + request.group(2) + " of yours.");
            return Response.json(404, answer);
        }
        JsonObject taken = Data.find(data.classes(), "CLASSID", str(appointment, "CLASSID"));
        LocalDateTime start = start(taken);
        if (start == null || !start.isAfter(LocalDateTime.now())) {
            answer.addProperty("Success", false);
            answer.addProperty("Message", "This class has already started and can no longer be cancelled.");
            return Response.json(409, answer);
        }
        data.appointments().remove(appointment);
        if (!bool(appointment, "WAITLIST")) {
            taken.addProperty("BOOKED", Math.max(Data.integer(taken, "BOOKED") - 1, 0));
        }
        answer.addProperty("Success", true);
        answer.addProperty("Message", "Your booking of " + str(taken, "NAME") + " is cancelled.");
        return Response.json(answer);
    }

    /** Visits this month and year, and the three most frequent days, times, classes and instructors. */
    private static Response favorites(Data data, Request request) {
        if (data.member(request.group(1)) == null) {
            return Response.error(404, "Unknown member " + request.group(1));
        }
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> attended = new ArrayList<>();
        int visitsThisMonth = 0;
        int visitsThisYear = 0;
        for (JsonObject[] booking : bookings(data, request.group(1), false)) {
            LocalDateTime start = start(booking[1]);
            visitsThisYear += start.getYear() == now.getYear() ? 1 : 0;
            visitsThisMonth += start.getYear() == now.getYear() && start.getMonth() == now.getMonth() ? 1 : 0;
            attended.add(booking[1]);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("TOTALVISITSTHISMONTH", visitsThisMonth);
        answer.addProperty("TOTALVISITSTHISYEAR", visitsThisYear);
        addTopThree(answer, "TOPTHREEFAVDAYOFWEEK", attended, "CLASSESTAKEN", taken -> {
            JsonObject day = new JsonObject();
            day.addProperty("FAVDAYOFWEEK", start(taken).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
            return day;
        });
        addTopThree(answer, "TOPTHREEFAVTIME", attended, "CLASSESTAKEN", taken -> {
            JsonObject time = new JsonObject();
            time.addProperty("FAVCLASSTIME", start(taken).format(TIME));
            return time;
        });
        addTopThree(answer, "TOPTHREEFAVNAMEANDTIME", attended, "CLASSESTAKEN", taken -> {
            JsonObject nameAndTime = new JsonObject();
            nameAndTime.addProperty("FAVCLASSNAME", str(taken, "NAME"));
            nameAndTime.addProperty("FAVCLASSTIME", start(taken).format(TIME));
            return nameAndTime;
        });
        addTopThree(answer, "TOPTHREEFAVEINSTRUCTORS", attended, "TOTALCLASSES", taken -> {
            if (str(taken, "INSTRUCTORID").isEmpty()) {
                return null;
            }
            JsonObject instructor = new JsonObject();
            instructor.addProperty("INSTRUCTORID", str(taken, "INSTRUCTORID"));
            instructor.addProperty("FIRSTNAME", str(taken, "INSTRUCTORFIRSTNAME"));
            instructor.addProperty("LASTNAME", str(taken, "INSTRUCTORLASTNAME"));
            return instructor;
        });
        return Response.json(answer);
    }

    /**
     * Groups the classes by the entry that describe gives each (null: left out), and adds the
     * three largest groups, each entry with its count under countKey, unless there are none.
     */
    private static void addTopThree(JsonObject answer, String key, List<JsonObject> classes, String countKey,
                                    Function<JsonObject, JsonObject> describe) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject taken : classes) {
            JsonObject entry = describe.apply(taken);
            if (entry != null) {
                JsonObject group = groups.computeIfAbsent(entry.toString(), k -> entry);
                group.addProperty(countKey, Data.integer(group, countKey) + 1);
            }
        }
        List<JsonObject> sorted = new ArrayList<>(groups.values());
        sorted.sort((a, b) -> Data.integer(b, countKey) - Data.integer(a, countKey));
        JsonArray topThree = new JsonArray();
        for (int i = 0; i < sorted.size() && i < 3; i++) {
            topThree.add(sorted.get(i));
        }
        if (topThree.size() > 0) {
            answer.add(key, topThree);
        }
    }
}
