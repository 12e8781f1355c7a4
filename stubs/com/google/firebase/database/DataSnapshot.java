// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot
// (Firebase Realtime Database is not served here): a copy of one node of the in-memory tree.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node as Firebase gives it: Map, List, String, Boolean, Long or Double; null when absent. */
    public Object getValue() {
        return value;
    }

    /** The node read into a class through its fields (Gson), null when absent. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), valueType);
    }
}
