// Stands in for Android's internal hierarchical StateMachine (com.android.internal.util, hidden from
// apps). Written from the app's machines: states form a tree, messages run on a Handler, a message
// goes up the parent chain until a state handles it, a state change exits and enters the states
// along the tree, and deferred messages come back after a state change.
package com.statemachine.android.internal.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A hierarchical state machine. States are added with {@link #addState}, the machine begins in the
 * state given to {@link #setInitialState} once {@link #start} runs, and every message, state change
 * and enter/exit call runs on the machine's looper.
 */
public class StateMachine {

    private static final String TAG = "StateMachine";

    private static class StateInfo {
        final IState state;
        StateInfo parent;
        boolean active;

        StateInfo(IState state) {
            this.state = state;
        }
    }

    private final String name;
    /** The machine's own thread, when no looper was given. */
    private final HandlerThread thread;
    private volatile Handler handler;

    private final Map<IState, StateInfo> states = new HashMap<IState, StateInfo>();
    private StateInfo initialState;
    /** The active states, the root first and the current state last. */
    private final List<StateInfo> stack = new ArrayList<StateInfo>();
    private final List<Message> deferred = new ArrayList<Message>();
    private IState destState;

    private boolean startCalled;
    private boolean started;
    private boolean handling;
    private boolean quit;
    private boolean debug;

    /**
     * A machine that runs on a thread of its own, named after the machine.
     */
    protected StateMachine(String name) {
        this.name = name;
        thread = new HandlerThread(name);
        thread.start();
        handler = createHandler(thread.getLooper());
    }

    /**
     * A machine that runs on the given looper.
     */
    protected StateMachine(String name, Looper looper) {
        this.name = name;
        thread = null;
        handler = createHandler(looper);
    }

    private Handler createHandler(Looper looper) {
        return new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                onMessage(msg);
            }
        };
    }

    public final void addState(State state) {
        addState(state, null);
    }

    /**
     * Adds a state under a parent; a parent not added yet is added as a root, and may be put under
     * a parent of its own later.
     */
    public final void addState(State state, State parent) {
        StateInfo parentInfo = null;
        if (parent != null) {
            parentInfo = states.get(parent);
            if (parentInfo == null) {
                addState(parent, null);
                parentInfo = states.get(parent);
            }
        }
        StateInfo info = states.get(state);
        if (info == null) {
            info = new StateInfo(state);
            states.put(state, info);
        } else if (info.parent != null && info.parent != parentInfo) {
            throw new IllegalStateException(state.getName() + " was already added under another parent");
        }
        info.parent = parentInfo;
    }

    public final void setInitialState(State state) {
        initialState = infoOf(state);
    }

    /**
     * Enters the initial state and its parents on the machine's looper, root first. Messages sent
     * before then are handled after it. Only the first call counts.
     */
    public void start() {
        final Handler h = handler;
        if (h == null || startCalled) {
            return;
        }
        startCalled = true;
        // The active chain is known at once, so getActiveState answers before the states are
        // entered.
        List<StateInfo> chain = new ArrayList<StateInfo>();
        for (StateInfo s = initialState; s != null; s = s.parent) {
            chain.add(0, s);
        }
        stack.clear();
        stack.addAll(chain);
        h.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (quit) {
                    return;
                }
                handling = true;
                try {
                    started = true;
                    if (debug) {
                        Log.d(TAG, name + ": start in " + nameOf(top()));
                    }
                    for (StateInfo s : new ArrayList<StateInfo>(stack)) {
                        s.state.enter();
                        s.active = true;
                    }
                    performTransitions();
                    requeueDeferred();
                } finally {
                    handling = false;
                }
            }
        });
    }

    /**
     * After the messages already queued, exits every active state, current state first, and stops
     * the machine; its own thread, if it has one, ends too.
     */
    public void quit() {
        Handler h = handler;
        if (h == null) {
            return;
        }
        h.post(new Runnable() {
            @Override
            public void run() {
                if (quit) {
                    return;
                }
                handling = true;
                try {
                    if (debug) {
                        Log.d(TAG, name + ": quit in " + nameOf(top()));
                    }
                    for (int i = stack.size() - 1; i >= 0; i--) {
                        StateInfo s = stack.get(i);
                        if (s.active) {
                            s.state.exit();
                            s.active = false;
                        }
                    }
                } finally {
                    handling = false;
                    quit = true;
                    stack.clear();
                    deferred.clear();
                    destState = null;
                    handler = null;
                    if (thread != null) {
                        thread.quitSafely();
                    }
                }
            }
        });
    }

    /**
     * Moves the machine to the given state: the states from the current one up to the first active
     * parent of the new state are exited, then the states down to the new one entered (a change
     * to the current state exits and enters it again). Asked while a message is handled, it is
     * done once the handling ends; asked from elsewhere, after the messages already queued.
     */
    public final void changeState(final IState state) {
        final Handler h = handler;
        if (h == null) {
            return;
        }
        if (handling && Looper.myLooper() == h.getLooper()) {
            destState = state;
            return;
        }
        h.post(new Runnable() {
            @Override
            public void run() {
                if (quit) {
                    return;
                }
                destState = state;
                if (!started) {
                    // Done right after the initial state is entered.
                    return;
                }
                handling = true;
                try {
                    performTransitions();
                } finally {
                    handling = false;
                }
            }
        });
    }

    /**
     * The current (innermost) state, or null before {@link #start} and after {@link #quit}.
     */
    public final IState getActiveState() {
        StateInfo top = top();
        return top == null ? null : top.state;
    }

    /**
     * Keeps a copy of the message being handled; it is handled again after the next state change.
     */
    protected final void deferMessage(Message msg) {
        Message copy = Message.obtain();
        copy.copyFrom(msg);
        deferred.add(copy);
    }

    public final Message obtainMessage(int what) {
        return Message.obtain(handler, what);
    }

    public final Message obtainMessage(int what, Object obj) {
        return Message.obtain(handler, what, obj);
    }

    public final void sendMessage(int what) {
        sendMessage(obtainMessage(what));
    }

    public final void sendMessage(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    public final void sendMessage(Message msg) {
        Handler h = handler;
        if (h != null) {
            h.sendMessage(msg);
        }
    }

    /**
     * The handler of the machine's looper, or null once the machine has quit.
     */
    public final Handler getHandler() {
        return handler;
    }

    /**
     * Logs messages and state changes when on.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Called when no active state handles a message.
     */
    protected void unhandledMessage(Message msg) {
        if (debug) {
            Log.d(TAG, name + ": unhandled message " + msg.what + " in " + nameOf(top()));
        }
    }

    private void onMessage(Message msg) {
        if (quit) {
            return;
        }
        // Android's StateMachine never handles such a message later: one that reaches its handler
        // before start() is called is rejected there.
        if (!started) {
            // Kept until the machine has entered its initial state.
            deferMessage(msg);
            return;
        }
        handling = true;
        try {
            if (debug) {
                Log.d(TAG, name + ": message " + msg.what + " in " + nameOf(top()));
            }
            StateInfo s = top();
            while (s != null && !s.state.processMessage(msg)) {
                s = s.parent;
            }
            if (s == null) {
                unhandledMessage(msg);
            }
            performTransitions();
        } finally {
            handling = false;
        }
    }

    private void performTransitions() {
        boolean changed = false;
        // A state change asked for in enter() is done in the same loop.
        while (destState != null && !quit) {
            StateInfo dest = infoOf(destState);
            destState = null;
            if (debug) {
                Log.d(TAG, name + ": " + nameOf(top()) + " -> " + nameOf(dest));
            }
            // The new state itself is always exited (if active) and entered again; so are its
            // parents up to the first active one, which stays.
            List<StateInfo> toEnter = new ArrayList<StateInfo>();
            StateInfo common = dest;
            do {
                toEnter.add(0, common);
                common = common.parent;
            } while (common != null && !common.active);
            while (!stack.isEmpty() && top() != common) {
                StateInfo leaving = stack.remove(stack.size() - 1);
                leaving.state.exit();
                leaving.active = false;
            }
            // All the new states are on the stack before the first enter(), so each sees the new
            // current state.
            stack.addAll(toEnter);
            for (StateInfo entering : toEnter) {
                entering.state.enter();
                entering.active = true;
            }
            changed = true;
        }
        if (changed) {
            requeueDeferred();
        }
    }

    private void requeueDeferred() {
        Handler h = handler;
        if (h != null) {
            // From the last to the first, so they keep their order at the front of the queue.
            for (int i = deferred.size() - 1; i >= 0; i--) {
                h.sendMessageAtFrontOfQueue(deferred.get(i));
            }
        }
        deferred.clear();
    }

    private StateInfo top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private StateInfo infoOf(IState state) {
        StateInfo info = states.get(state);
        if (info == null) {
            throw new IllegalStateException("state not added: " + (state == null ? null : state.getName()));
        }
        return info;
    }

    private static String nameOf(StateInfo info) {
        return info == null ? "no state" : info.state.getName();
    }
}
