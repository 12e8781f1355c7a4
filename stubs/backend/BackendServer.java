/*
 * Stands in for the app's REST backend - the server behind retrofit.ApiInterface, ApiClient's mail
 * and ApiRazorPay's orders - which can't be had here. A JDK HttpServer on 127.0.0.1 with the data
 * in memory: every path does its work on JSON objects kept by collection, so what one call stores
 * the next one returns. Razorpay orders are created with their amount and never marked paid.
 * Tests fill it through the same paths the app calls.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class BackendServer {

    private interface Route {
        Object handle(Req r) throws Exception;
    }

    /** Ends a call with an HTTP error status. */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: query parameters, the JSON body and, for multipart, its parts. */
    private static class Req {
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, byte[]> parts = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        List<String> all(String key) {
            List<String> v = query.get(key);
            return v == null ? Collections.<String>emptyList() : v;
        }

        /** A value from the body, else from the query, else a 400. */
        String need(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            if (!all(key).isEmpty()) return all(key).get(0);
            byte[] part = parts.get(key);
            if (part != null) return new String(part, StandardCharsets.UTF_8);
            throw new Fail(400, key + " missing");
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    /** Paths whose success counts as a stored change of the trainer named by fcm_id. */
    private final List<String> writes = new ArrayList<>();
    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private long seq;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::dispatch);
        routes();
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend can't listen on " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Copies of what a collection holds, e.g. "notifications", "mails" or "orders". */
    public synchronized List<JsonObject> records(String collection) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : all(collection)) copy.add(o.deepCopy());
        return copy;
    }

    private void routes() {
        // Owner
        route("owner/master_list", false, r -> {
            String id = r.need("fcm_id");
            JsonObject data = new JsonObject();
            data.add("program_id", column("programs", "hrm_program_id", "fcm_id", id));
            data.add("trainer_email", column("trainer_links", "trainer_email", "fcm_id", id));
            data.add("email", column("member_links", "email_id", "fcm_id", id));
            JsonArray devices = new JsonArray();
            for (JsonObject d : where("devices", "fcm_id", id)) devices.add(d);
            data.add("mac_address", devices);
            JsonObject activity = first("activity", "fcm_id", id);
            data.addProperty("last_api_call", activity == null ? 0 : activity.get("time").getAsLong());
            return ok("data", data);
        });
        route("owner/details", false, r -> ok("body", first("owners", "fcm_id", r.need("fcm_id"))));
        route("owner/add_update", true, r -> {
            save("owners", r.body, "fcm_id");
            return ok();
        });

        // Trainers: profiles by email, and the links of a trainer id to its trainers' emails
        route("trainer/get", false, r -> ok("data", found(first("trainers", "trainer_email", r.need("trainer_email")))));
        route("trainer/add", true, r -> {
            JsonArray types = new JsonArray();
            for (String t : r.all("trainer_type")) types.add(Integer.parseInt(t));
            r.body.add("trainer_type", types);
            save("trainers", r.body, "trainer_email");
            return ok();
        });
        route("trainer/add_email", true, r -> {
            save("trainer_links", link("fcm_id", r.need("fcm_id"), "trainer_email", r.need("trainer_email")), "fcm_id", "trainer_email");
            return ok();
        });
        route("trainer/remove_email", true, r -> {
            delete("trainer_links", "fcm_id", r.need("fcm_id"), "trainer_email", r.need("trainer_email"));
            return ok();
        });

        // Members: profiles by email, and the links of a trainer id to its members' emails
        Route profile = r -> {
            JsonObject reply = ok("result", list(found(first("members", "email", r.need("email")))));
            return list(reply);
        };
        route("user/details", false, profile);
        route("user/get", false, profile);
        route("user/restore", false, profile);
        route("user/bulk", false, r -> {
            JsonArray data = new JsonArray();
            for (JsonObject l : where("member_links", "fcm_id", r.need("fcm_id"))) {
                JsonObject member = first("members", "email", l.get("email_id").getAsString());
                if (member != null) data.add(member);
            }
            return ok("data", data);
        });
        route("user/add", true, r -> {
            save("members", r.body, "email");
            return ok();
        });
        route("user/add_email", true, r -> {
            save("member_links", link("fcm_id", r.need("fcm_id"), "email_id", r.need("email_id")), "fcm_id", "email_id");
            return ok();
        });
        route("user/cascade", true, r -> {
            String id = r.need("fcm_id"), email = r.need("email_id");
            delete("member_links", "fcm_id", id, "email_id", email);
            for (JsonObject batch : where("batches", "fcm_id", id)) removeMember(batch, email);
            return ok();
        });
        route("user/profile_photo", true, r -> {
            JsonObject member = found(first("members", "email", r.need("email")));
            byte[] photo = r.parts.get("profile_photo");
            if (photo == null) throw new Fail(400, "profile_photo missing");
            String name = (++seq) + "_" + r.fileNames.get("profile_photo");
            photos.put(name, photo);
            member.addProperty("profile_photo", baseUrl + "user/photo/" + name);
            return ok();
        });

        // Devices of a trainer id
        route("device/add", true, r -> {
            save("devices", r.body, "fcm_id", "device_mac_add");
            return ok();
        });
        route("device/remove", true, r -> {
            delete("devices", "fcm_id", r.need("fcm_id"), "device_mac_add", r.need("device_mac_add"));
            return ok();
        });

        // Batches, each holding its members and its dates
        route("batch/list", false, r -> ok("data", array(where("batches", "fcm_id", r.need("fcm_id")))));
        route("batch/create", true, r -> {
            JsonObject batch = r.body.deepCopy();
            batch.addProperty("fcm_id", r.need("fcm_id"));
            batch.addProperty("batch_id", newId());
            batch.addProperty("local_batch_id", Long.parseLong(r.need("local_batch_id")));
            batch.add("batch_members", new JsonArray());
            schedule(batch, r);
            all("batches").add(batch);
            return ok("batch_id", new JsonPrimitive(batch.get("batch_id").getAsString()));
        });
        route("batch/edit", true, r -> {
            JsonObject batch = found(first("batches", "fcm_id", r.need("fcm_id"), "batch_id", r.need("batch_id")));
            for (Entry<String, JsonElement> e : r.body.entrySet()) batch.add(e.getKey(), e.getValue());
            schedule(batch, r);
            return ok();
        });
        route("batch/delete", true, r -> {
            String batchId = r.need("batch_id");
            if (delete("batches", "fcm_id", r.need("fcm_id"), "batch_id", batchId) == 0) throw new Fail(404, "no such batch");
            delete("invites", "batch_id", batchId);
            return ok();
        });
        route("batch/add_member", true, r -> {
            JsonObject batch = batchOf(r);
            String email = r.need("member_email");
            removeMember(batch, email);
            JsonObject member = link("member_email", email, "device_mac_add", r.need("device_mac_add"));
            member.add("device_name", r.body.get("device_name"));
            batch.getAsJsonArray("batch_members").add(member);
            return ok();
        });
        route("batch/remove_member", true, r -> {
            removeMember(batchOf(r), r.need("member_email"));
            return ok();
        });

        // Invites of one batch date ("clones" of the batch)
        route("invite/list", false, r -> ok("data", array(where("invites", "batch_id", r.need("batch_id"), "batch_date", r.need("batch_date")))));
        route("invite/accept", true, r -> {
            found(first("batches", "batch_id", r.need("batch_id")));
            save("invites", r.body, "batch_id", "batch_date", "user_email");
            return ok();
        });
        route("invite/clear", true, r -> {
            delete("invites", "batch_id", r.need("batch_id"), "batch_date", r.need("batch_date"), "user_email", r.need("user_email"));
            return ok();
        });

        // Sessions, the users in them and each user's uploaded result with its HR samples
        route("session/list", false, r -> ok("session", array(where("sessions", "fcm_id", r.need("fcm_id")))));
        route("session/add", true, r -> {
            JsonObject session = save("sessions", r.body, "fcm_id", "session_id");
            if (!session.has("user_lists")) session.add("user_lists", new JsonArray());
            return ok();
        });
        route("session/add_user", true, r -> {
            JsonObject session = found(first("sessions", "fcm_id", r.need("fcm_id"), "session_id", r.need("session_id")));
            JsonPrimitive email = new JsonPrimitive(r.need("user_email"));
            if (!session.getAsJsonArray("user_lists").contains(email)) session.getAsJsonArray("user_lists").add(email);
            return ok();
        });
        route("session/upload", false, r -> {
            JsonObject member = first("members", "email", r.need("email"));
            r.body.add("name", member == null ? JsonNull.INSTANCE : member.get("name"));
            save("results", r.body, "session_id", "email");
            return ok();
        });
        route("session/result", false, r -> {
            JsonArray data = new JsonArray();
            for (JsonObject result : where("results", "session_id", r.need("session_id"))) {
                JsonObject copy = result.deepCopy();
                copy.remove("raw_hr_json");
                data.add(copy);
            }
            return ok("data", data);
        });
        route("session/hr_list", false, r -> {
            JsonObject result = found(first("results", "session_id", r.need("session_id"), "email", r.need("email")));
            JsonObject hr = new JsonObject();
            hr.add("email", result.get("email"));
            hr.add("session_id", result.get("session_id"));
            JsonElement raw = result.get("raw_hr_json");
            hr.add("results", raw == null || raw.isJsonNull() ? new JsonObject() : JsonParser.parseString(raw.getAsString()));
            return list(hr);
        });
        route("session/remove", true, r -> {
            String sessionId = r.need("session_id");
            if (delete("sessions", "fcm_id", r.need("fcm_id"), "session_id", sessionId) == 0) throw new Fail(404, "no such session");
            delete("results", "session_id", sessionId);
            return ok();
        });

        // Push messages are recorded, one per recipient
        route("notification/send", false, r -> {
            r.body.addProperty("email", r.need("email"));
            all("notifications").add(r.body);
            return ok();
        });

        // Programs of a trainer id; the step list arrives as JSON text and is kept as an array
        route("program/get", false, r -> ok("data", found(first("programs", "fcm_id", r.need("fcm_id"), "hrm_program_id", r.need("hrm_program_id")))));
        route("program/add_update", true, r -> {
            if (!r.body.has("hrm_program_id")) r.body.addProperty("hrm_program_id", newId());
            JsonElement steps = r.body.get("hrm_program_data");
            if (steps != null && steps.isJsonPrimitive()) r.body.add("hrm_program_data", JsonParser.parseString(steps.getAsString()));
            JsonObject program = save("programs", r.body, "fcm_id", "hrm_program_id");
            return ok("hrm_program_id", program.get("hrm_program_id"));
        });
        route("program/delete", true, r -> {
            if (delete("programs", "fcm_id", r.need("fcm_id"), "hrm_program_id", r.need("hrm_program_id")) == 0) throw new Fail(404, "no such program");
            return ok();
        });

        // Other
        route("agora/token", false, r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("token", sha256(r.need("channel") + ":" + r.need("uid")));
            return reply;
        });
        route("subscription/add_update", false, r -> {
            save("subscriptions", r.body, "gym_id");
            return ok();
        });
        route("mail/send", false, r -> {
            r.need("RecipientEmail");
            all("mails").add(r.body);
            return ok();
        });
        // Razorpay's Orders API requires HTTP Basic authentication with a key id and secret, which
        // this stub never checks. Razorpay also requires a currency, which the stub defaults to
        // INR. Its reply lacks fields Razorpay returns, such as amount_due, receipt and attempts.
        route("orders", false, r -> {
            long amount = Long.parseLong(r.need("amount"));
            if (amount <= 0) throw new Fail(400, "amount must be positive");
            JsonObject order = new JsonObject();
            order.addProperty("id", "order_" + newId());
            order.addProperty("entity", "order");
            order.addProperty("amount", amount);
            order.addProperty("amount_paid", 0);
            order.addProperty("currency", r.body.has("currency") ? r.body.get("currency").getAsString() : "INR");
            order.addProperty("status", "created");
            order.addProperty("created_at", System.currentTimeMillis() / 1000);
            all("orders").add(order);
            return order;
        });
    }

    private void route(String path, boolean write, Route route) {
        routes.put(path, route);
        if (write) writes.add(path);
    }

    // Handling

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        synchronized (this) {
            try {
                String path = ex.getRequestURI().getPath().substring(1);
                if (path.startsWith("user/photo/")) {
                    reply = photos.get(path.substring("user/photo/".length()));
                    if (reply == null) throw new Fail(404, "no such photo");
                } else {
                    Route route = routes.get(path);
                    if (route == null) throw new Fail(404, "no such path " + path);
                    Req req = read(ex);
                    reply = route.handle(req);
                    JsonElement fcmId = req.body.get("fcm_id");
                    if (writes.contains(path) && fcmId != null && !fcmId.isJsonNull()) {
                        save("activity", link("fcm_id", fcmId.getAsString(), "time", System.currentTimeMillis()), "fcm_id");
                    }
                }
            } catch (Fail f) {
                status = f.status;
                reply = error(f.status, f.getMessage());
            } catch (Exception e) {
                status = 500;
                reply = error(500, String.valueOf(e));
            }
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                req.query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        byte[] bytes = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readParts(req, bytes, type.substring(type.indexOf("boundary=") + 9));
        } else if (bytes.length > 0) {
            JsonElement body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (!body.isJsonObject()) throw new Fail(400, "body must be a JSON object");
            req.body = (JsonObject) whole(body);
        }
        return req;
    }

    /** Splits a multipart body into its named parts (bytes kept as they are). */
    private static void readParts(Req req, byte[] bytes, String boundary) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, split);
            String name = attribute(headers, "name");
            if (name != null) {
                req.parts.put(name, part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
                String fileName = attribute(headers, "filename");
                if (fileName != null) req.fileNames.put(name, fileName);
            }
            at = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /**
     * Numbers that are whole (the app's Gson round trips send 3 as 3.0) are kept as integers, as a
     * JSON store would give them back.
     */
    private static JsonElement whole(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) o.add(entry.getKey(), whole(entry.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) a.add(whole(item));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            BigDecimal d = e.getAsBigDecimal();
            if (d.signum() == 0 || d.stripTrailingZeros().scale() <= 0) {
                try {
                    return new JsonPrimitive(d.longValueExact());
                } catch (ArithmeticException ignored) {
                    // too large for a long; kept as it came
                }
            }
        }
        return e;
    }

    // The store: lists of JSON objects by collection, matched on fields by their text

    private List<JsonObject> all(String collection) {
        return store.computeIfAbsent(collection, c -> new ArrayList<>());
    }

    private static boolean matches(JsonObject o, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            JsonElement e = o.get((String) keyValues[i]);
            if (e == null || !e.isJsonPrimitive() || !e.getAsString().equals(String.valueOf(keyValues[i + 1]))) return false;
        }
        return true;
    }

    private List<JsonObject> where(String collection, Object... keyValues) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all(collection)) if (matches(o, keyValues)) found.add(o);
        return found;
    }

    private JsonObject first(String collection, Object... keyValues) {
        List<JsonObject> found = where(collection, keyValues);
        return found.isEmpty() ? null : found.get(0);
    }

    private int delete(String collection, Object... keyValues) {
        int count = 0;
        for (Iterator<JsonObject> it = all(collection).iterator(); it.hasNext(); ) {
            if (matches(it.next(), keyValues)) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    /** Adds the object, or merges its fields into the one with the same key fields. */
    private JsonObject save(String collection, JsonObject o, String... keys) {
        Object[] keyValues = new Object[keys.length * 2];
        for (int i = 0; i < keys.length; i++) {
            JsonElement value = o.get(keys[i]);
            if (value == null || value.isJsonNull()) throw new Fail(400, keys[i] + " missing");
            keyValues[2 * i] = keys[i];
            keyValues[2 * i + 1] = value.getAsString();
        }
        JsonObject existing = first(collection, keyValues);
        if (existing == null) {
            existing = o.deepCopy();
            all(collection).add(existing);
        } else {
            for (Entry<String, JsonElement> e : o.entrySet()) existing.add(e.getKey(), e.getValue().deepCopy());
        }
        return existing;
    }

    private JsonArray column(String collection, String field, Object... keyValues) {
        JsonArray values = new JsonArray();
        for (JsonObject o : where(collection, keyValues)) values.add(o.get(field));
        return values;
    }

    // Helpers of the routes

    private JsonObject batchOf(Req r) {
        JsonObject batch = first("batches", "fcm_id", r.need("fcm_id"), "batch_id", r.need("batch_id"));
        if (batch == null) throw new Fail(409, "batch not on the server");
        return batch;
    }

    private static void removeMember(JsonObject batch, String email) {
        for (Iterator<JsonElement> it = batch.getAsJsonArray("batch_members").iterator(); it.hasNext(); ) {
            if (matches(it.next().getAsJsonObject(), "member_email", email)) it.remove();
        }
    }

    /** Week days and dates of a batch come as repeated query parameters. */
    private static void schedule(JsonObject batch, Req r) {
        JsonArray days = new JsonArray();
        for (String d : r.all("repeat_status")) days.add(Integer.parseInt(d));
        JsonArray dates = new JsonArray();
        for (String d : r.all("batch_date")) dates.add(d);
        batch.add("repeat_status", days);
        batch.add("batch_date", dates);
    }

    private String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++seq);
    }

    private static JsonObject found(JsonObject o) {
        if (o == null) throw new Fail(404, "not found");
        return o;
    }

    private static JsonObject link(String k1, Object v1, String k2, Object v2) {
        JsonObject o = new JsonObject();
        o.add(k1, v1 instanceof Number ? new JsonPrimitive((Number) v1) : new JsonPrimitive(String.valueOf(v1)));
        o.add(k2, v2 instanceof Number ? new JsonPrimitive((Number) v2) : new JsonPrimitive(String.valueOf(v2)));
        return o;
    }

    private static JsonArray array(List<JsonObject> objects) {
        JsonArray a = new JsonArray();
        for (JsonObject o : objects) a.add(o);
        return a;
    }

    private static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        return o;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    private static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return o;
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
