/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Base64;

import static com.zalbemex.burn.backend.Data.integer;
import static com.zalbemex.burn.backend.Data.str;

/**
 * Guest passes and profile pictures. A member may send the studio's GUESTPASSLIMIT (configuration)
 * guest passes a calendar month; each is kept in the "guestpasses" list (profileid, name, phone,
 * date "yyyy-MM-dd") and texted to the guest (recorded in the outbox). A profile picture is kept
 * on the member as "picture" (Base64 JPEG).
 */
final class GalleryRoutes {

    private GalleryRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        server.route("GET", "(?i)guestpass/([^/]+)", request -> {
            JsonObject member = data.member(request.group(1));
            return member == null ? noMember(request) : Response.json(guestPasses(data, member));
        });

        server.route("POST", "(?i)guestpass/([^/]+)", request -> sendGuestPass(data, request));

        server.route("POST", "(?i)profile/([^/]+)/picture", request -> savePicture(data, request));
    }

    /** {sent, limit}: the member's guest passes of this month and the monthly limit. */
    private static JsonObject guestPasses(Data data, JsonObject member) {
        String month = YearMonth.now().toString();
        int sent = 0;
        for (JsonElement element : data.list("guestpasses")) {
            JsonObject pass = element.getAsJsonObject();
            if (str(pass, "profileid").equals(str(member, "profileid")) && str(pass, "date").startsWith(month)) {
                sent++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sent", sent);
        answer.addProperty("limit", integer(data.configuration(), "GUESTPASSLIMIT"));
        return answer;
    }

    /** Body {name, phone}: a guest pass for the contact, refused once the month's limit is reached. */
    private static Response sendGuestPass(Data data, Request request) {
        JsonObject member = data.member(request.group(1));
        if (member == null) {
            return noMember(request);
        }
        String name = request.field("name").trim();
        String phone = request.field("phone").trim();
        if (phone.isEmpty()) {
            return Response.message(400, "The guest needs a phone number.");
        }
        JsonObject answer = guestPasses(data, member);
        int sent = integer(answer, "sent");
        int limit = integer(answer, "limit");
        if (sent >= limit) {
            answer.addProperty("message", "You have sent all " + limit + " guest passes of this month.");
            return Response.json(403, answer);
        }
        JsonObject pass = new JsonObject();
        pass.addProperty("profileid", str(member, "profileid"));
        pass.addProperty("name", name);
        pass.addProperty("phone", phone);
        pass.addProperty("date", LocalDate.now().toString());
        data.list("guestpasses").add(pass);
        data.sendMail(phone, "Your guest pass", str(member, "firstname") + " " + str(member, "lastname")
                + " invites you to a free visit at the studio this month.");
        answer.addProperty("sent", sent + 1);
        answer.addProperty("message", "Your guest pass is on its way to " + (name.isEmpty() ? phone : name) + ".");
        return Response.json(answer);
    }

    /** Body {image}: a Base64 JPEG that becomes the member's profile picture. */
    private static Response savePicture(Data data, Request request) {
        JsonObject member = data.member(request.group(1));
        if (member == null) {
            return noMember(request);
        }
        byte[] jpeg;
        try {
            jpeg = Base64.getDecoder().decode(request.field("image"));
        } catch (IllegalArgumentException e) {
            jpeg = new byte[0];
        }
        if (jpeg.length < 3 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
            return Response.message(400, "The picture must be a JPEG image.");
        }
        member.addProperty("picture", request.field("image"));
        return Response.message(200, "Your profile picture is saved.");
    }

    private static Response noMember(Request request) {
        return Response.message(404, "We found no member " + request.group(1) + ".");
    }
}
