// Stand-in for Firebase Realtime Database's com.google.firebase.database.ValueEventListener
// (Firebase Realtime Database is not served here).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
