/*
 * Connects this member to the group's shared player state. start() listens on the group's state
 * node and posts 6 with each stored PlayerState, or 7 when none is stored. writeState() stores
 * this member's own state under its member entry. start() must run before stop() or writeState(),
 * which use the references it sets.
 */
package hu.belmevo.group;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import hu.belmevo.guide.group.PlayerState;

class LocalStateWatcher extends GroupMemberAccess {

    private DatabaseReference memberStateRef;
    private DatabaseReference groupStateRef;

    private final ValueEventListener stateListener =
            new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Exceptions from reading or posting are logged and dropped, so one bad value
                    // does not end the callback with an error.
                    try {
                        PlayerState state = readState(dataSnapshot);
                        // 7: no group state stored, 6: group state to follow
                        machine.postEvent((state == null) ? 7 : 6, state);
                    } catch (Exception e) {
                        Log.e("afe", "onFound error", e);
                    }
                }


                @Override
                public void onCancelled(DatabaseError databaseError) {
                }

                private PlayerState readState(DataSnapshot dataSnapshot) {
                    return dataSnapshot.exists() ? dataSnapshot.getValue(PlayerState.class) : null;
                }
                };


    public LocalStateWatcher(GroupTravelControllerStateMachine machine, DatabaseReferenceWrapper databaseWrapper, TravelerGroup group) {
        super(machine, databaseWrapper, group);
    }


    public void start() {
        memberStateRef = getMembersRef().child(getUserId()).child("state");
        groupStateRef = getGroupStateRef();
        groupStateRef.addValueEventListener(stateListener);
    }

    public void stop() {
        groupStateRef.removeEventListener(stateListener);
    }

    /**
     * A null state deletes this member's state node.
     */
    public void writeState(PlayerState state) {
        memberStateRef.setValue(state);
    }

}
