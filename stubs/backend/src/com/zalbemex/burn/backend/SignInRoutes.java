/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static com.zalbemex.burn.backend.Data.bool;
import static com.zalbemex.burn.backend.Data.str;

/**
 * The start and signing in: the studio configuration, log in, the integrator's email check,
 * forgot username or password, registering a new member and creating a login for a member.
 * <p>
 * Failures carry an HTTP error status. The forgot answers are {"message": ...} either way (the
 * shape ForgotParser reads); register and createlogin answer plain text (CreateABCAccountParser
 * takes the raw answer as its message).
 */
final class SignInRoutes {

    private static final String PHONE = "[PHONENUMBER]";
    private static final SecureRandom RANDOM = new SecureRandom();

    private SignInRoutes() {
    }

    static void register(BackendServer server) {
        final Data data = server.data();

        server.route("GET", "configuration", request -> Response.json(data.configuration()));

        server.route("POST", "login(?:/([^/]*))?", request -> login(data, request));

        server.route("POST", "is-email-in-integrator", request -> {
            String email = request.query("Email").isEmpty() ? request.field("Email") : request.query("Email");
            if (email.trim().isEmpty()) {
                return Response.error(400, "Email is required");
            }
            JsonObject member = data.memberByEmail(email);
            JsonObject answer = new JsonObject();
            answer.addProperty("number", member == null ? 3 : bool(member, "hasLogin") ? 2 : 1);
            return Response.json(answer);
        });

        server.route("POST", "(?i)profile/forgotusername", request -> forgotUsername(data, request));

        server.route("POST", "(?i)profile/recoverpassword", request -> recoverPassword(data, request));

        server.route("POST", "(?i)profile/register", request -> registerMember(data, request));

        server.route("POST", "(?i)profile/createlogin", request -> createLogin(data, request));
    }

    /**
     * Body {USERNAME, PASSWORD}: the member whose username or email is USERNAME, who has a login,
     * and whose password is PASSWORD gets its profile id. The path ends with the location id
     * ("-1" for a one-location studio); another id must be one of the studio's locations.
     */
    private static Response login(Data data, Request request) {
        String locationId = request.group(1) == null ? "" : request.group(1);
        if (!locationId.isEmpty() && !locationId.equals("-1") && data.location(locationId) == null) {
            return Response.message(404, "Unknown location " + locationId + ".");
        }
        String username = request.field("USERNAME").trim();
        String password = request.field("PASSWORD");
        if (username.isEmpty() || password.isEmpty()) {
            return Response.message(400, "Enter your username and password.");
        }
        JsonObject member = data.memberByUsername(username);
        if (member == null) {
            member = data.memberByEmail(username);
        }
        if (member == null || !bool(member, "hasLogin") || !password.equals(str(member, "password"))) {
            return Response.message(401, "The username or password is incorrect.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("profileid", str(member, "profileid"));
        answer.addProperty("message", "Welcome back, " + str(member, "firstname") + "!");
        return Response.json(answer);
    }

    /**
     * Email in the body ("email") or the query ("Email"); MotionSoft also sends "Barcode", which
     * must match a member's barcode when both are given. Mails the member its username.
     */
    private static Response forgotUsername(Data data, Request request) {
        String email = emailOf(request);
        JsonObject member = memberWithLogin(data, email);
        if (member == null) {
            return noLogin(data, email);
        }
        String barcode = request.query("Barcode").trim();
        if (!barcode.isEmpty() && !str(member, "barcode").isEmpty() && !barcode.equalsIgnoreCase(str(member, "barcode"))) {
            return Response.message(404, "The barcode " + barcode + " is not the one of " + email
                    + ". Please call the studio at " + PHONE + ".");
        }
        String username = str(member, "username").isEmpty() ? str(member, "email") : str(member, "username");
        data.sendMail(str(member, "email"), "Your username", "Your username is " + username + ".");
        return Response.message(200, "We have sent your username to " + str(member, "email")
                + ". If it does not arrive, please call the studio at " + PHONE + ".");
    }

    /**
     * Body {email, username (when the app shows the field)}: gives the member a temporary password
     * and mails it.
     */
    private static Response recoverPassword(Data data, Request request) {
        String email = emailOf(request);
        JsonObject member = memberWithLogin(data, email);
        if (member == null) {
            return noLogin(data, email);
        }
        String username = request.field("username").trim();
        if (!username.isEmpty() && !username.equalsIgnoreCase(str(member, "username"))) {
            return Response.message(404, "The username " + username + " is not the one of " + email
                    + ". Please call the studio at " + PHONE + ".");
        }
        String temporary = temporaryPassword();
        member.addProperty("password", temporary);
        data.sendMail(str(member, "email"), "Your temporary password",
                "Your temporary password is " + temporary + ". Log in with it and change it in your account.");
        return Response.message(200, "We have sent a temporary password to " + str(member, "email")
                + ". If it does not arrive, please call the studio at " + PHONE + ".");
    }

    /**
     * Body {firstname, lastname, email, password, username (optional), locationid (optional:
     * empty or "-1" means the primary location)}: a new member with a login.
     */
    private static Response registerMember(Data data, Request request) {
        String firstName = request.field("firstname").trim();
        String lastName = request.field("lastname").trim();
        String email = request.field("email").trim();
        String password = request.field("password");
        String username = request.field("username").trim();
        if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return Response.text(400, "First name, last name, email and password are required.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Response.text(400, email + " is not a valid email address.");
        }
        if (data.memberByEmail(email) != null) {
            return Response.text(409, "A member with the email " + email
                    + " already exists. Log in, or use Forgot Password.");
        }
        if (!username.isEmpty() && (data.memberByUsername(username) != null || data.memberByEmail(username) != null)) {
            return Response.text(409, "The username " + username + " is taken. Please choose another.");
        }
        String locationId = request.field("locationid").trim();
        if (locationId.isEmpty() || locationId.equals("-1")) {
            locationId = str(data.configuration(), "PRIMARYLOCATIONID");
            if (locationId.isEmpty() && data.locations().size() > 0) {
                locationId = str(data.locations().get(0).getAsJsonObject(), "facilitylocationid");
            }
        }
        JsonObject location = data.location(locationId);
        if (location == null) {
            return Response.text(400, "Unknown location " + locationId + ".");
        }
        JsonObject member = new JsonObject();
        member.addProperty("profileid", String.valueOf(Data.nextId(data.members(), "profileid")));
        member.addProperty("firstname", firstName);
        member.addProperty("lastname", lastName);
        member.addProperty("email", email);
        member.addProperty("username", username);
        member.addProperty("password", password);
        member.addProperty("homelocationid", locationId);
        member.addProperty("hasLogin", true);
        member.addProperty("inArrears", false);
        member.addProperty("travelPasses", 0);
        data.members().add(member);
        return Response.text(200, "Welcome, " + firstName + "! Your account is created, with " + str(location, "name")
                + " as your home location. Log in with " + (username.isEmpty() ? email : username) + ".");
    }

    /** Body {email, username, password}: a login for a member who has none yet. */
    private static Response createLogin(Data data, Request request) {
        String email = request.field("email").trim();
        String username = request.field("username").trim();
        String password = request.field("password");
        if (email.isEmpty() || username.isEmpty() || password.isEmpty()) {
            return Response.text(400, "Email, username and password are required.");
        }
        JsonObject member = data.memberByEmail(email);
        if (member == null) {
            return Response.text(404, "We found no member with the email " + email + ".");
        }
        if (bool(member, "hasLogin")) {
            return Response.text(409, email + " already has a login. Log in, or use Forgot Password.");
        }
        JsonObject holder = data.memberByUsername(username);
        if (holder == null) {
            holder = data.memberByEmail(username);
        }
        if (holder != null && holder != member) {
            return Response.text(409, "The username " + username + " is taken. Please choose another.");
        }
        member.addProperty("username", username);
        member.addProperty("password", password);
        member.addProperty("hasLogin", true);
        return Response.text(200, "Your login is created, " + str(member, "firstname") + ". Log in with " + username + ".");
    }

    private static String emailOf(Request request) {
        return (request.field("email").isEmpty() ? request.query("Email") : request.field("email")).trim();
    }

    private static JsonObject memberWithLogin(Data data, String email) {
        JsonObject member = data.memberByEmail(email);
        return member != null && bool(member, "hasLogin") ? member : null;
    }

    private static Response noLogin(Data data, String email) {
        if (email.isEmpty()) {
            return Response.message(400, "Please enter your email.");
        }
        if (data.memberByEmail(email) != null) {
            return Response.message(404, email + " has no login yet: create one with Register, or call the studio at "
                    + PHONE + ".");
        }
        return Response.message(404, "We found no member with the email " + email
                + ". Please call the studio at " + PHONE + ".");
    }

    private static String temporaryPassword() {
        String letters = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            password.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return password.toString();
    }
}
