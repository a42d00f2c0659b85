/*
 * Two DatabaseReferenceWrapper instances, each on its own EventBus, act as leader and member of
 * one group. The member listens on groups/<id>/state, the leader writes a PlayerState there and
 * then clears it, and the main looper is idled after each step so the callbacks run. The test then
 * checks what the listener received, in order.
 */
package hu.belmevo.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import de.greenrobot.event.EventBus;

import hu.belmevo.guide.group.PlayerState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Group playback: the state one member writes through the signed-in database reference reaches
 * the listener of another member as an equal PlayerState, stamped with the server time.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseReferenceWrapperTest {

    @Test
    public void sharedPlayerStateReachesOtherMember() {
        DatabaseReferenceWrapper leader = new DatabaseReferenceWrapper(new EventBus());
        DatabaseReferenceWrapper member = new DatabaseReferenceWrapper(new EventBus());
        // sign-in completes on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(member.hasReference());

        // push() creates a new unique child key under groups, which serves as the group id.
        String groupId = leader.getReference().child("groups").push().getKey();
        final List<DataSnapshot> heard = new ArrayList<>();
        member.getReference().child("groups/" + groupId + "/state").addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        heard.add(dataSnapshot);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        PlayerState state = new PlayerState();
        state.setPoiId(12L);
        state.setCommandIndex(3);
        state.setPaused();
        long before = System.currentTimeMillis();
        DatabaseReference stateRef = leader.getReference().child("groups").child(groupId).child("state");
        stateRef.setValue(state);
        shadowOf(Looper.getMainLooper()).idle();

        // Two snapshots: the first, delivered when the listener was attached, finds nothing, and
        // the second holds the written state.
        assertEquals(2, heard.size());
        assertFalse(heard.get(0).exists());
        PlayerState received = heard.get(1).getValue(PlayerState.class);
        assertEquals(state, received);
        assertTrue(received.isPaused());
        // The raw stored map shows which fields were actually written.
        Map<?, ?> stored = (Map<?, ?>) heard.get(1).getValue();
        // the @Exclude flags are not stored; the timestamp placeholder became the time of writing
        assertNull(stored.get("paused"));
        assertTrue((Long) stored.get("timestamp") >= before);

        // Writing null removes the state, and the listener gets a third, empty snapshot.
        stateRef.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(heard.get(2).exists());
    }
}
