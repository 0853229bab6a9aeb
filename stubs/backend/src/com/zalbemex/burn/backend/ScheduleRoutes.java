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
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zalbemex.burn.backend.Data.bool;
import static com.zalbemex.burn.backend.Data.integer;
import static com.zalbemex.burn.backend.Data.str;

/**
 * The schedule: a location's classes over a date range with the member's booking status of each,
 * booking a class (joining its waitlist when it is full) and marking a class as a favourite.
 * <p>
 * Classes may also hold DESCRIPTION, CLASSIMAGE and INSTRUCTORIMAGE; bookings are appointments
 * {APPOINTMENTID, PROFILEID, CLASSID, WAITLIST, WAITLISTPOSITION}; a member's favourite classes
 * are the CLASSIDs in its "favourites"; the configuration's BOOKINGWINDOWDAYS (0: none) says how
 * many days ahead a class can be booked.
 */
final class ScheduleRoutes {

    private ScheduleRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        server.route("GET", "(?i)locations/([^/]+)/classes", request -> classes(data, request));

        server.route("POST", "(?i)profile/([^/]+)/class/([^/]+)/book", request -> book(data, request));

        server.route("POST", "(?i)profile/([^/]+)/class/([^/]+)/favourite", request -> favourite(data, request));
    }

    /**
     * Query start and end (yyyy-MM-dd, end excluded) and profileID: the location's classes that
     * start in the range, by start time, each with BOOKINGSTATUS and ISFAVOURITE for the member.
     */
    private static Response classes(Data data, Request request) {
        String locationId = request.group(1);
        if (data.location(locationId) == null) {
            return Response.message(404, "Unknown location " + locationId + ".");
        }
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(request.query("start"));
            end = LocalDate.parse(request.query("end"));
        } catch (DateTimeParseException e) {
            return Response.message(400, "start and end must be dates (yyyy-MM-dd).");
        }
        JsonObject member = data.member(request.query("profileID"));
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.classes()) {
            JsonObject cls = element.getAsJsonObject();
            LocalDate day = start(cls).toLocalDate();
            if (locationId.equals(str(cls, "FACILITYLOCATIONID")) && !day.isBefore(start) && day.isBefore(end)) {
                JsonObject answer = cls.deepCopy();
                answer.addProperty("BOOKINGSTATUS", status(data, cls, member, now));
                answer.addProperty("ISFAVOURITE", member != null && favourites(member).contains(cls.get("CLASSID")));
                found.add(answer);
            }
        }
        found.sort(Comparator.comparing(ScheduleRoutes::start));
        JsonArray answer = new JsonArray();
        found.forEach(answer::add);
        return Response.json(answer);
    }

    private static LocalDateTime start(JsonObject cls) {
        return LocalDateTime.parse(str(cls, "STARTDATETIME"));
    }

    private static JsonObject booking(Data data, JsonObject cls, JsonObject member) {
        for (JsonElement element : data.appointments()) {
            JsonObject appointment = element.getAsJsonObject();
            if (str(appointment, "PROFILEID").equals(str(member, "profileid"))
                    && str(appointment, "CLASSID").equals(str(cls, "CLASSID"))) {
                return appointment;
            }
        }
        return null;
    }

    /**
     * after-window once the class has started; modify or waitlist when the member is booked or
     * waiting; before-window beyond the booking window; then full or bookable by the places left.
     */
    private static String status(Data data, JsonObject cls, JsonObject member, LocalDateTime now) {
        if (!start(cls).isAfter(now)) {
            return "after-window";
        }
        JsonObject booking = member == null ? null : booking(data, cls, member);
        if (booking != null) {
            return bool(booking, "WAITLIST") ? "waitlist" : "modify";
        }
        int window = integer(data.configuration(), "BOOKINGWINDOWDAYS");
        if (window > 0 && start(cls).isAfter(now.plusDays(window))) {
            return "before-window";
        }
        return integer(cls, "BOOKED") >= integer(cls, "CAPACITY") ? "full" : "bookable";
    }

    /**
     * Books the member into the class, or onto its waitlist when it is full; refuses members in
     * arrears, classes out of the booking window and second bookings.
     */
    private static Response book(Data data, Request request) {
        JsonObject member = data.member(request.group(1));
        JsonObject cls = Data.find(data.classes(), "CLASSID", request.group(2));
        if (member == null || cls == null) {
            return Response.message(404, "We found no such member or class.");
        }
        String name = str(cls, "NAME");
        if (bool(member, "inArrears")) {
            return Response.message(403, "Your account has an unpaid balance. Please call the studio to book " + name + ".");
        }
        switch (status(data, cls, member, LocalDateTime.now())) {
            case "after-window":
                return Response.message(403, name + " has already started.");
            case "before-window":
                return Response.message(403, "Booking for " + name + " opens "
                        + integer(data.configuration(), "BOOKINGWINDOWDAYS") + " days before the class.");
            case "modify":
            case "waitlist":
                return Response.message(409, "You are already booked into " + name + ".");
            default:
                break;
        }
        boolean full = integer(cls, "BOOKED") >= integer(cls, "CAPACITY");
        int position = 0;
        if (full) {
            position = 1;
            for (JsonElement element : data.appointments()) {
                JsonObject appointment = element.getAsJsonObject();
                if (bool(appointment, "WAITLIST") && str(appointment, "CLASSID").equals(str(cls, "CLASSID"))) {
                    position++;
                }
            }
        } else {
            cls.addProperty("BOOKED", integer(cls, "BOOKED") + 1);
        }
        JsonObject appointment = new JsonObject();
        appointment.addProperty("APPOINTMENTID", Data.nextId(data.appointments(), "APPOINTMENTID"));
        appointment.addProperty("PROFILEID", str(member, "profileid"));
        appointment.add("CLASSID", cls.get("CLASSID"));
        appointment.addProperty("WAITLIST", full);
        appointment.addProperty("WAITLISTPOSITION", position);
        data.appointments().add(appointment);
        String when = start(cls).format(DateTimeFormatter.ofPattern("EEEE, MMMM d 'at' h:mm a"));
        return Response.message(200, full ? "You are number " + position + " on the waitlist for " + name + " on " + when + "."
                : "You are booked into " + name + " on " + when + ".");
    }

    /**
     * Body {ISFAVOURITE}: adds the class to the member's favourites or takes it out.
     */
    private static Response favourite(Data data, Request request) {
        JsonObject member = data.member(request.group(1));
        JsonObject cls = Data.find(data.classes(), "CLASSID", request.group(2));
        if (member == null || cls == null) {
            return Response.message(404, "We found no such member or class.");
        }
        JsonArray favourites = favourites(member);
        boolean favourite = "true".equalsIgnoreCase(request.field("ISFAVOURITE"));
        favourites.remove(cls.get("CLASSID"));
        if (favourite) {
            favourites.add(cls.get("CLASSID"));
        }
        return Response.message(200, str(cls, "NAME") + (favourite ? " is one of your favourites now." : " is no longer one of your favourites."));
    }

    private static JsonArray favourites(JsonObject member) {
        if (!member.has("favourites") || !member.get("favourites").isJsonArray()) {
            member.add("favourites", new JsonArray());
        }
        return member.getAsJsonArray("favourites");
    }
}
