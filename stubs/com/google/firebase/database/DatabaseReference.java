// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference
// (Firebase Realtime Database is not served here): a path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String sub = FirebaseDatabase.normalise(pathString);
        return new DatabaseReference(database, path.isEmpty() ? sub : sub.isEmpty() ? path : path + "/" + sub);
    }

    /** Writes value (a POJO, Map, List, String, Boolean or number; null deletes) at this path. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** Calls the listener once, on the main looper, with the data at this path. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(database.read(path))));
    }
}
