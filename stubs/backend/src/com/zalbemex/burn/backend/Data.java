/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend's state, kept as the JSON tree of the data file (see sample-data.json):
 * <ul>
 * <li>"configuration": the studio configuration, keys as ConfigurationsModel reads them, with its
 * "locations" (keys as LocationsModel reads them, ids in "facilitylocationid");</li>
 * <li>"members": profileid, firstname, lastname, email, username, password, homelocationid,
 * hasLogin, inArrears, travelPasses (and barcode, optional);</li>
 * <li>"classes": CLASSID, FACILITYLOCATIONID, NAME, INSTRUCTORFIRSTNAME, INSTRUCTORLASTNAME,
 * STARTDATETIME, ENDDATETIME ("yyyy-MM-dd'T'HH:mm:ss"), CAPACITY, BOOKED, APPICON;</li>
 * <li>"appointments": APPOINTMENTID, PROFILEID, CLASSID;</li>
 * <li>"outbox": the mails the backend sent (to, subject, text), written by the backend.</li>
 * </ul>
 * Route handlers read and change it directly; the server serialises them.
 */
public final class Data {

    private final JsonObject root;

    Data(JsonObject root) {
        this.root = root;
    }

    /** The whole tree, e.g. for a test that wants to look at or add to the state. */
    public JsonObject root() {
        return root;
    }

    public JsonObject configuration() {
        if (!root.has("configuration") || !root.get("configuration").isJsonObject()) {
            root.add("configuration", new JsonObject());
        }
        return root.getAsJsonObject("configuration");
    }

    public JsonArray locations() {
        return array(configuration(), "locations");
    }

    /** A top-level list of the data, created empty when the file has none. */
    public JsonArray list(String name) {
        return array(root, name);
    }

    public JsonArray members() {
        return list("members");
    }

    public JsonArray classes() {
        return list("classes");
    }

    public JsonArray appointments() {
        return list("appointments");
    }

    public JsonArray outbox() {
        return list("outbox");
    }

    public JsonObject location(String facilityLocationId) {
        return find(locations(), "facilitylocationid", facilityLocationId);
    }

    public JsonObject member(String profileId) {
        return find(members(), "profileid", profileId);
    }

    public JsonObject memberByEmail(String email) {
        return find(members(), "email", email.trim());
    }

    public JsonObject memberByUsername(String username) {
        return find(members(), "username", username.trim());
    }

    /** The first object of the list whose key holds the value (compared ignoring case), or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement element : list) {
            if (element.isJsonObject() && value.equalsIgnoreCase(str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest numeric id under the key in the list (1 for an empty list). */
    public static long nextId(JsonArray list, String key) {
        long max = 0;
        for (JsonElement element : list) {
            try {
                max = Math.max(max, Long.parseLong(str(element.getAsJsonObject(), key)));
            } catch (NumberFormatException e) {
                // a non-numeric id does not count
            }
        }
        return max + 1;
    }

    /** Records a mail the backend sends (it sends none for real). */
    public void sendMail(String to, String subject, String text) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("text", text);
        outbox().add(mail);
    }

    /** The value under the key as text, "" when absent or null. */
    public static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    public static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && (value.getAsJsonPrimitive().isBoolean()
                ? value.getAsBoolean() : "true".equalsIgnoreCase(value.getAsString()));
    }

    public static int integer(JsonObject object, String key) {
        try {
            return Integer.parseInt(str(object, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) {
            parent.add(key, new JsonArray());
        }
        return parent.getAsJsonArray(key);
    }
}
