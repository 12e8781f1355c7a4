// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError
// (Firebase Realtime Database is not served here). The in-memory tree has no failure to report, so
// nothing makes one yet; it exists for ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
