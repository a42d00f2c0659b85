/*
 * Stand-in for the Firebase Realtime Database client (not available): a location in the in-memory
 * tree; writes change the tree at once, listeners hear of it on the main looper.
 */
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference {

    private final MemoryTree tree;

    private final List<String> path;

    DatabaseReference(MemoryTree tree, List<String> path) {
        this.tree = tree;
        this.path = path;
    }

    /** The path may hold several keys joined by '/'. */
    public DatabaseReference child(String pathString) {
        // Any key is taken here; Firebase throws on keys holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(tree, MemoryTree.append(path, pathString));
    }

    /** A new child location with a unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(tree.nextPushKey());
    }

    /** Null removes the value; objects are stored as maps of their properties. */
    public void setValue(Object value) {
        // Returns void here; Firebase returns a Task.
        tree.write(path, value);
    }

    /** The last key of the path; null for the root. */
    public String getKey() {
        return MemoryTree.lastKey(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.listen(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        tree.listen(path, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        tree.listen(path, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        tree.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        tree.unlisten(path, listener);
    }

    public void runTransaction(Transaction.Handler handler) {
        tree.transact(path, handler);
    }

    @Override
    public String toString() {
        // Path only; Firebase gives the full URL.
        return "/" + MemoryTree.join(path);
    }
}
