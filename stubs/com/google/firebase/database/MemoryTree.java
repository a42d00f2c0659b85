/*
 * Stand-in for the Firebase Realtime Database server and client (not available): the one data
 * tree of the process, kept in memory. Writes change it at once on the caller's thread; listeners
 * are called on the main looper, in the order of the changes, as the client library does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * A node is null (no value), a String, Long, Double or Boolean leaf, or a TreeMap of its children,
 * which is never empty and never changed once it is in the tree: a write copies the maps along its
 * path, so snapshots can hold nodes without copying them.
 */
final class MemoryTree {

    /** Push key digits, in ascending character order so that keys compare like their numbers. */
    private static final String KEY_DIGITS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** ".info" is answered by the client itself; client and server share one clock here. */
    private static final String INFO = ".info";

    private final TreeMap<String, Object> info = new TreeMap<>();

    private final List<Registration> registrations = new ArrayList<>();

    private final Random random = new SecureRandom();

    private Object root;

    private long pushCount;

    MemoryTree() {
        // Only serverTimeOffset is present, so .info/connected reads as no value here, while
        // Firebase reports true or false.
        info.put("serverTimeOffset", 0L);
    }

    /** One listener at one path, until it is removed. */
    private final class Registration {
        final List<String> path;
        final Object listener;
        volatile boolean active = true;

        Registration(List<String> path, Object listener) {
            this.path = path;
            this.listener = listener;
        }

        /** Tells the listener how the value at its path went from before to after. */
        void changed(Object before, Object after) {
            if (listener instanceof ValueEventListener) {
                final DataSnapshot snapshot = new DataSnapshot(lastKey(path), after);
                deliver(this, new Runnable() {
                    @Override
                    public void run() {
                        ((ValueEventListener) listener).onDataChange(snapshot);
                    }
                });
                return;
            }
            final ChildEventListener childListener = (ChildEventListener) listener;
            TreeMap<String, Object> oldChildren = children(before);
            final TreeMap<String, Object> newChildren = children(after);
            for (Map.Entry<String, Object> old : oldChildren.entrySet()) {
                if (!newChildren.containsKey(old.getKey())) {
                    final DataSnapshot snapshot = new DataSnapshot(old.getKey(), old.getValue());
                    deliver(this, new Runnable() {
                        @Override
                        public void run() {
                            childListener.onChildRemoved(snapshot);
                        }
                    });
                }
            }
            for (Map.Entry<String, Object> child : newChildren.entrySet()) {
                Object old = oldChildren.get(child.getKey());
                if (child.getValue().equals(old)) {
                    continue;
                }
                final boolean added = old == null;
                final DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                final String previousKey = newChildren.lowerKey(child.getKey());
                deliver(this, new Runnable() {
                    @Override
                    public void run() {
                        if (added) {
                            childListener.onChildAdded(snapshot, previousKey);
                        } else {
                            childListener.onChildChanged(snapshot, previousKey);
                        }
                    }
                });
            }
        }
    }

    /**
     * A write under .info lands in root but is never read back, because read takes .info from the
     * info map; Firebase throws for writes there.
     */
    synchronized void write(List<String> path, Object value) {
        replace(path, ValueMapper.toPlain(value, System.currentTimeMillis()));
    }

    /**
     * A value listener hears the current value first, a child listener every current child; a
     * single event listener hears only the current value and is then dropped.
     */
    synchronized void listen(List<String> path, Object listener, boolean once) {
        Registration registration = new Registration(path, listener);
        registration.changed(null, read(path));
        if (!once) {
            registrations.add(registration);
        }
    }

    synchronized void unlisten(List<String> path, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    /**
     * The handler runs once, on the caller's thread, with the tree locked, so no other write can
     * come between its read and its write. A handler that throws ends the transaction with an error.
     */
    void transact(List<String> path, final Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        Object after;
        synchronized (this) {
            try {
                Transaction.Result result = handler.doTransaction(new MutableData(read(path)));
                if (result.isSuccess()) {
                    replace(path, result.getData().rootValue());
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError(String.valueOf(e));
            }
            after = read(path);
        }
        final DatabaseError finalError = error;
        final boolean finalCommitted = committed;
        final DataSnapshot snapshot = new DataSnapshot(lastKey(path), after);
        post(new Runnable() {
            @Override
            public void run() {
                handler.onComplete(finalError, finalCommitted, snapshot);
            }
        });
    }

    /** 8 digits of the time, 4 of a counter (order within one millisecond), 8 random ones. */
    synchronized String nextPushKey() {
        StringBuilder key = new StringBuilder(20);
        appendDigits(key, System.currentTimeMillis(), 8);
        appendDigits(key, pushCount++, 4);
        for (int i = 0; i < 8; i++) {
            key.append(KEY_DIGITS.charAt(random.nextInt(KEY_DIGITS.length())));
        }
        return key.toString();
    }

    private static void appendDigits(StringBuilder key, long number, int count) {
        char[] digits = new char[count];
        for (int i = count - 1; i >= 0; i--) {
            digits[i] = KEY_DIGITS.charAt((int) (number & 63));
            number >>>= 6;
        }
        key.append(digits);
    }

    private Object read(List<String> path) {
        if (!path.isEmpty() && INFO.equals(path.get(0))) {
            return valueAt(info, path.subList(1, path.size()));
        }
        return valueAt(root, path);
    }

    private void replace(List<String> path, Object value) {
        Object before = root;
        root = setAt(root, path, 0, value);
        for (Registration registration : registrations) {
            if (isPrefix(registration.path, path) || isPrefix(path, registration.path)) {
                Object old = valueAt(before, registration.path);
                Object now = valueAt(root, registration.path);
                if (old == null ? now != null : !old.equals(now)) {
                    registration.changed(old, now);
                }
            }
        }
    }

    private void deliver(final Registration registration, final Runnable event) {
        post(new Runnable() {
            @Override
            public void run() {
                // a listener removed before its turn hears nothing more
                if (registration.active) {
                    event.run();
                }
            }
        });
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && prefix.equals(path.subList(0, prefix.size()));
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object node) {
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<String, Object>();
    }

    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** The node with the value at path replaced (null removes it, and parents left empty). */
    static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(children(node));
        String key = path.get(index);
        Object child = setAt(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    static List<String> append(List<String> path, String childPath) {
        List<String> result = new ArrayList<>(path);
        result.addAll(split(childPath));
        return Collections.unmodifiableList(result);
    }

    static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    static String join(List<String> path) {
        return TextUtils.join("/", path);
    }
}
