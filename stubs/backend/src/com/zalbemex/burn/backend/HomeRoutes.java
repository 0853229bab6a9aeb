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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalbemex.burn.backend.Data.str;

/**
 * The packages on sale ("buyItems": NAME, PRICE), the members' conversations with trainers
 * ("chats": PROFILEID, INSTRUCTORID, MESSAGE, SENDERNAME, ISFROMMEMBER, DATETIME), each location's
 * ranking by the check-ins that the check-in request records ("checkins": PROFILEID,
 * FACILITYLOCATIONID, DATETIME) and how points are earned ("leaderboardPoints": NAME, POINTS).
 * Lists are JSON arrays, the shape that BuyListParser, ChatListParser and LeaderBoardParser read.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        server.route("GET", "buylist", request -> Response.json(data.list("buyItems")));

        server.route("GET", "(?i)profile/([^/]+)/chat/([^/]+)", request -> conversation(data, request));

        server.route("POST", "(?i)profile/([^/]+)/chat/([^/]+)", request -> {
            JsonObject member = data.member(request.group(1));
            String text = request.field("MESSAGE").trim();
            if (member == null || Data.find(data.classes(), "INSTRUCTORID", request.group(2)) == null) {
                return conversation(data, request);
            }
            if (text.isEmpty()) {
                return Response.error(400, "The message is empty.");
            }
            JsonObject message = new JsonObject();
            message.addProperty("PROFILEID", request.group(1));
            message.addProperty("INSTRUCTORID", request.group(2));
            message.addProperty("MESSAGE", text);
            message.addProperty("SENDERNAME", str(member, "firstname") + " " + str(member, "lastname"));
            message.addProperty("ISFROMMEMBER", true);
            message.addProperty("DATETIME", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            data.list("chats").add(message);
            return conversation(data, request);
        });

        server.route("GET", "(?i)leaderboard/points", request -> Response.json(data.list("leaderboardPoints")));

        server.route("GET", "(?i)leaderboard/([^/]+)/(week|month)", request -> ranking(data, request));
    }

    /** The member's messages with the trainer (an INSTRUCTORID of the classes), newest first. */
    private static Response conversation(Data data, Request request) {
        if (data.member(request.group(1)) == null) {
            return Response.error(404, "Unknown member " + request.group(1));
        }
        if (Data.find(data.classes(), "INSTRUCTORID", request.group(2)) == null) {
            return Response.error(404, "Unknown trainer " + request.group(2));
        }
        JsonArray messages = new JsonArray();
        for (JsonElement element : data.list("chats")) {
            JsonObject message = element.getAsJsonObject();
            if (request.group(1).equals(str(message, "PROFILEID")) && request.group(2).equals(str(message, "INSTRUCTORID"))) {
                JsonObject shown = message.deepCopy();
                shown.remove("PROFILEID");
                shown.remove("INSTRUCTORID");
                messages.add(shown);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            newestFirst.add(messages.get(i));
        }
        return Response.json(newestFirst);
    }

    /**
     * The members who checked in at the location in the last week or month, most visits first:
     * RANK (members with as many visits share a rank), PROFILEID, NAME, VISITS.
     */
    private static Response ranking(Data data, Request request) {
        String locationId = request.group(1);
        if (data.location(locationId) == null) {
            return Response.error(404, "Unknown location " + locationId);
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime since = request.group(2).equalsIgnoreCase("week") ? now.minusWeeks(1) : now.minusMonths(1);
        Map<String, Integer> visits = new LinkedHashMap<>();
        for (JsonElement element : data.list("checkins")) {
            JsonObject checkin = element.getAsJsonObject();
            try {
                LocalDateTime time = LocalDateTime.parse(str(checkin, "DATETIME"));
                if (locationId.equals(str(checkin, "FACILITYLOCATIONID")) && !time.isBefore(since) && !time.isAfter(now)) {
                    visits.merge(str(checkin, "PROFILEID"), 1, Integer::sum);
                }
            } catch (DateTimeParseException e) {
                // a check-in without a readable time does not count
            }
        }
        List<Map.Entry<String, Integer>> ordered = new ArrayList<>(visits.entrySet());
        ordered.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray rows = new JsonArray();
        int rank = 0;
        for (int i = 0; i < ordered.size(); i++) {
            JsonObject member = data.member(ordered.get(i).getKey());
            if (member == null) {
                continue;
            }
            if (i == 0 || !ordered.get(i).getValue().equals(ordered.get(i - 1).getValue())) {
                rank = i + 1;
            }
            JsonObject row = new JsonObject();
            row.addProperty("RANK", rank);
            row.addProperty("PROFILEID", str(member, "profileid"));
            row.addProperty("NAME", str(member, "firstname") + " " + str(member, "lastname"));
            row.addProperty("VISITS", ordered.get(i).getValue());
            rows.add(row);
        }
        return Response.json(rows);
    }
}
