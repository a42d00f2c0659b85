/*
 * Stand-in for the Firebase Realtime Database client (not available): hands out references into
 * the one in-memory tree of the process (see MemoryTree).
 */
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Memory only: not saved or shared between devices, unlike Firebase.
     */
    private final MemoryTree tree = new MemoryTree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(tree, Collections.<String>emptyList());
    }
}
