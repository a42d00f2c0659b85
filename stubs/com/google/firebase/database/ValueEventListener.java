/*
 * Stand-in for the Firebase Realtime Database client (not available): listener for the whole value
 * at a location, called on the main looper.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
