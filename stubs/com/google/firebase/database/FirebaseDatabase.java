// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase
// (Firebase Realtime Database is not served here): one in-memory JSON tree for the process. Values
// are stored as Firebase stores them (maps, lists, strings, booleans, Long or Double); objects are
// turned into maps through their fields with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the whole database as one map in process memory, which DatabaseReference reads and writes
 * by path under this object's lock, so, unlike Firebase, no data outlives the process or reaches a
 * server.
 */
public class FirebaseDatabase {
    static final Gson GSON = new Gson();

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();

    /**
     * Unlike Firebase, which throws IllegalStateException here when no default FirebaseApp has
     * been initialized, this stub creates the instance with no setup.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalise(path));
    }

    /**
     * Only collapses and trims slashes; Firebase instead throws DatabaseException for a path
     * holding '.', '#', '$', '[' or ']', which this stub accepts as part of a key.
     */
    static String normalise(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    @SuppressWarnings("unchecked")
    synchronized Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        Object converted = value == null ? null : plain(GSON.toJsonTree(value));
        String[] keys = keys(path);
        if (keys.length == 0) {
            root.clear();
            if (converted instanceof Map) {
                root.putAll((Map<String, Object>) converted);
            }
            return;
        }
        // Walk down, replacing leaf values on the way with nodes; then prune emptied parents.
        List<Map<String, Object>> trail = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            trail.add(node);
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (converted == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], converted);
        }
        for (int i = trail.size() - 1; i >= 0 && node.isEmpty(); i--) {
            trail.get(i).remove(keys[i]);
            node = trail.get(i);
        }
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** JSON as Firebase keeps it: no nulls or empty nodes, whole numbers as Long. */
    private static Object plain(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) element).entrySet()) {
                Object v = plain(e.getValue());
                if (v != null) {
                    map.put(e.getKey(), v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) element) {
                list.add(plain(e));
            }
            return list.isEmpty() ? null : list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = (JsonPrimitive) element;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 9.2e18 ? (Object) p.getAsLong() : (Object) d;
        }
        return p.getAsString();
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (node instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) node) {
                list.add(copy(o));
            }
            return list;
        }
        return node;
    }
}
