/*
 * Watches every member entry of the current group and keeps the latest PlayerState for each member
 * id. Adds, changes and removals are turned into state-machine messages. writeState() publishes to
 * the group's shared state node. start() must run before stop() and writeState(); stop() also
 * empties the map so that a later start() begins with no states.
 */
package hu.belmevo.group;

import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import hu.belmevo.guide.group.PlayerState;

import java.util.HashMap;
import java.util.Map;

class MemberStateWatcher extends GroupMemberAccess {

    /**
     * Holds only members whose entry has a state child, so size() counts the members that are
     * reporting a state.
     */
    private final Map<String, PlayerState> states = new HashMap<String, PlayerState>();
    private DatabaseReference memberRef;
    private DatabaseReference stateRef;

    private final ChildEventListener listener =
            new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    try {
                        onSnapshot(dataSnapshot);
                    } catch (Exception e) {
                        Log.e("afe", "onChildAdded error", e);
                    }
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                    try {
                        onSnapshot(dataSnapshot);
                    } catch (Exception e) {
                        Log.e("afe", "onChildChanged error", e);
                    }
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {
                    try {
                        // A removed child always drops the member's stored state.
                        updateState(dataSnapshot.getKey(), null);
                    } catch (Exception e) {
                        Log.e("afe", "onChildRemoved error", e);
                    }
                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };

    public MemberStateWatcher(GroupTravelControllerStateMachine machine, DatabaseReferenceWrapper databaseWrapper, TravelerGroup group) {
        super(machine, databaseWrapper, group);
    }

    public void start() {
        stateRef = getGroupStateRef();
        memberRef = getMembersRef();
        memberRef.addChildEventListener(listener);
    }

    public void stop() {
        memberRef.removeEventListener(listener);
        states.clear();
    }

    private void onSnapshot(DataSnapshot dataSnapshot) {
        DataSnapshot stateSnapshot=dataSnapshot.child("state");
        // An entry without a state child counts as a removed state.
        updateState(dataSnapshot.getKey(), stateSnapshot.exists()
                ? stateSnapshot.getValue(PlayerState.class) : null);
    }

    private void updateState(String member, PlayerState state) {
        // Both remove() and put() return the previous value, so oldState is null exactly when the
        // member had no stored state.
        PlayerState oldState =
                (state == null)
                        ? states.remove(member)
                        : states.put(member, state);

        notifyTransition(oldState, state);
    }


    private void notifyTransition(PlayerState oldState, PlayerState newState) {
        // For example, starting from an empty map, A adds a state: put returns null and size is 1,
        // so 2 is posted. B then adds one: size is 2 and nothing is posted. A's entry goes: one is
        // left and nothing is posted. B's entry goes: the map is empty and 5 is posted with null.
        // A stateless member added or removed while the map is empty also posts 5.
        if (oldState == null || newState == null) {
            if (states.isEmpty()) {
                machine.postEvent(5, newState);
            } else {
                if (newState != null && states.size() == 1) {
                    machine.postEvent(2, newState);
                }
            }
        } else {
            boolean oldPlayState=!oldState.isPaused();
            boolean newPlayState=!newState.isPaused();
            if (oldPlayState!=newPlayState) {
                // 3: a member paused, 4: a member resumed playing
                machine.getHandler().removeMessages(newPlayState ? 3 : 4);
                machine.postEvent(newPlayState ? 4 : 3, newState);
            }
        }
    }

    public void writeState(PlayerState state) {
        stateRef.setValue(state);
    }
}
