/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.Iterator;

import static com.zalbemex.burn.backend.Data.integer;
import static com.zalbemex.burn.backend.Data.str;

/**
 * The member's account: GET account/&lt;profile id&gt; answers the member's record without its
 * password; POST account/&lt;profile id&gt;/&lt;part&gt; changes one part (homelocation, personal,
 * additional, password, card) or deletes the account (delete), answering {"message": ...} with an
 * HTTP error status for a refusal.
 * <p>
 * Besides the sign-in keys a member may hold mobile, address1, address2, city, state, zip, country,
 * hrid, birthday, weight, gender, shoesize, nickname, emergencyname, emergencyphone, referredby,
 * emailupdates, performance, shoes, and of a card only cardlast4 and cardexpiry ("MM/yyyy").
 */
final class AccountRoutes {

    private static final String[] PERSONAL = {"firstname", "lastname", "email", "username", "mobile", "address1",
            "address2", "city", "state", "zip", "country"};
    private static final String[] ADDITIONAL = {"hrid", "birthday", "weight", "gender", "shoesize", "nickname",
            "emergencyname", "emergencyphone", "referredby"};
    private static final String[] CHOICES = {"emailupdates", "performance", "shoes"};
    /** The rules of a new password, as ChangePasswordFragment states them, with the refusal of each. */
    private static final String[][] PASSWORD_RULES = {
            {".{8,}", "at least 8 characters"},
            {".*[A-Z].*", "an upper-case letter"},
            {".*[a-z].*", "a lower-case letter"},
            {".*[0-9].*", "a digit"},
            {".*[^A-Za-z0-9\\s].*", "a special character"},
            {"\\S*", "no spaces"}};

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        server.route("GET", "account/([^/]+)", request -> {
            JsonObject member = data.member(request.group(1));
            if (member == null) {
                return noMember(request);
            }
            JsonObject profile = member.deepCopy();
            profile.remove("password");
            return Response.json(profile);
        });

        server.route("POST", "account/([^/]+)/([a-z]+)", request -> {
            JsonObject member = data.member(request.group(1));
            if (member == null) {
                return noMember(request);
            }
            switch (request.group(2)) {
                case "homelocation":
                    return homeLocation(data, member, request);
                case "personal":
                    return personal(data, member, request);
                case "additional":
                    return additional(member, request);
                case "password":
                    return password(member, request);
                case "card":
                    return card(member, request);
                case "delete":
                    return delete(data, member);
                default:
                    return Response.error(404, "No such request: POST " + request.getPath());
            }
        });
    }

    private static Response noMember(Request request) {
        return Response.message(404, "We found no member with the profile id " + request.group(1) + ".");
    }

    /** Body {homelocationid}: one of the studio's locations. */
    private static Response homeLocation(Data data, JsonObject member, Request request) {
        JsonObject location = data.location(request.field("homelocationid"));
        if (location == null) {
            return Response.message(404, "Unknown location " + request.field("homelocationid") + ".");
        }
        member.addProperty("homelocationid", str(location, "facilitylocationid"));
        return Response.message(200, "Your home location is now " + str(location, "name") + ".");
    }

    /** Body: the PERSONAL keys; names and a well-formed email not held by another member are required. */
    private static Response personal(Data data, JsonObject member, Request request) {
        String email = request.field("email").trim();
        String username = request.field("username").trim();
        if (request.field("firstname").trim().isEmpty() || request.field("lastname").trim().isEmpty() || email.isEmpty()) {
            return Response.message(400, "First name, last name and email are required.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Response.message(400, email + " is not a valid email address.");
        }
        JsonObject holder = data.memberByEmail(email);
        if (holder != null && holder != member) {
            return Response.message(409, "Another member has the email " + email + ".");
        }
        holder = data.memberByUsername(username);
        if (holder != null && holder != member) {
            return Response.message(409, "The username " + username + " is taken. Please choose another.");
        }
        for (String key : PERSONAL) {
            member.addProperty(key, request.field(key).trim());
        }
        return Response.message(200, "Your personal information is saved.");
    }

    /** Body: the ADDITIONAL keys (weight a number when given) and the CHOICES as booleans. */
    private static Response additional(JsonObject member, Request request) {
        String weight = request.field("weight").trim();
        if (!weight.isEmpty() && !weight.matches("\\d+(\\.\\d+)?")) {
            return Response.message(400, "The weight must be a number.");
        }
        for (String key : ADDITIONAL) {
            member.addProperty(key, request.field(key).trim());
        }
        for (String key : CHOICES) {
            member.addProperty(key, Data.bool(request.json(), key));
        }
        return Response.message(200, "Your additional information is saved.");
    }

    /** Body {currentpassword, newpassword}: the stored password, and a new one that meets every rule. */
    private static Response password(JsonObject member, Request request) {
        if (!request.field("currentpassword").equals(str(member, "password"))) {
            return Response.message(403, "The current password is not correct.");
        }
        String newPassword = request.field("newpassword");
        for (String[] rule : PASSWORD_RULES) {
            if (!newPassword.matches(rule[0])) {
                return Response.message(400, "The new password must have " + rule[1] + ".");
            }
        }
        member.addProperty("password", newPassword);
        return Response.message(200, "Your password is changed.");
    }

    /**
     * Body {cardnumber, cardholdername, expirationmonth, expirationyear, billing address}: keeps
     * only the last four digits and the expiry. No payment is taken.
     */
    private static Response card(JsonObject member, Request request) {
        String number = request.field("cardnumber").replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}")) {
            return Response.message(400, "The card number must have 12 to 19 digits.");
        }
        if (request.field("cardholdername").trim().isEmpty()) {
            return Response.message(400, "Enter the card holder's name.");
        }
        int month = integer(request.json(), "expirationmonth");
        int year = integer(request.json(), "expirationyear");
        if (month < 1 || month > 12 || year < 2000 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            return Response.message(400, "The card's expiry is not valid or has passed.");
        }
        String last4 = number.substring(number.length() - 4);
        member.addProperty("cardlast4", last4);
        member.addProperty("cardexpiry", String.format("%02d/%d", month, year));
        return Response.message(200, "Your card ending in " + last4 + " is saved. No payment was taken.");
    }

    /** Removes the member and its appointments. */
    private static Response delete(Data data, JsonObject member) {
        String profileId = str(member, "profileid");
        data.members().remove(member);
        for (Iterator<JsonElement> it = data.appointments().iterator(); it.hasNext(); ) {
            if (profileId.equals(str(it.next().getAsJsonObject(), "PROFILEID"))) {
                it.remove();
            }
        }
        return Response.message(200, "Your account is deleted.");
    }
}
