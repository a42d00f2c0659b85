/*
 * Holds the app's current traveler group and keeps it in step with the Realtime Database.
 * createGroup() claims a random group id through a transaction, and updateMemberName() adopts an
 * existing group read from groups/<id>. Both hand a GroupState to setCurrentGroup(), which writes
 * this member's entry and listens for member additions and removals. transactionInProgress lets
 * only one create or adopt run at a time. Outcomes are announced by posting GroupChangedEvent on
 * the EventBus, while NetworkStatus events update signedIn and notify the registered listeners.
 */
package hu.belmevo.group;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.util.PermissionUtil;

import de.greenrobot.event.EventBus;

import hu.belmevo.guide.group.GroupUser;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class TravelerGroupImpl implements TravelerGroup  {
    private final DatabaseReferenceWrapper databaseWrapper;

    private final EventBus eventBus;
    private final SharedPreferences preferences;

    /**
     * Null while no group is set; it is read and replaced only under this object's lock.
     */
    private TravelerGroup.GroupState currentGroup;
    private LinkedList<TravelerGroup.GroupListener> listeners = new LinkedList<TravelerGroup.GroupListener>();
    /**
     * A single shared instance, so removeEventListener() with it detaches exactly what
     * setCurrentGroup() attached. Only additions and removals are forwarded.
     */
    private final ChildEventListener childListener =
            new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                    onMemberAdded(snapshot);
                }

                @Override
                public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

                }

                @Override
                public void onChildRemoved(DataSnapshot snapshot) {
                    onMemberRemoved(snapshot);
                }

                @Override
                public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            };

    final AtomicBoolean signedIn = new AtomicBoolean();
    /**
     * Set by compareAndSet in createGroup() and updateMemberName(); a second call while it is set
     * does nothing and posts no event. detachGroup() also clears it.
     */
    final AtomicBoolean transactionInProgress = new AtomicBoolean();

    private String userId;

    @Inject
    public TravelerGroupImpl(
            DatabaseReferenceWrapper databaseWrapper,
            EventBus eventBus,
            SharedPreferences preferences) {
        this.databaseWrapper = databaseWrapper;

        this.eventBus = eventBus;
        this.preferences = preferences;
        // Null if no id was ever stored.
        this.userId = preferences.getString("firebase_user_id", null);

        eventBus.register(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NetworkStatus status) {
        signedIn.set(status.isConnected());
        notifyStateChanged();
    }

    void postGroupEvent() {
        eventBus.post(GroupChangedEvent.INSTANCE);
    }

    @Override
    public boolean isConnected() {
        // Requires only a database reference, unlike isDisconnected(), which follows network
        // status.
        return databaseWrapper.hasReference();
    }

    @Override
    public void createGroup(final String context, final String memberId) {
        if (isConnected()) {
            if (transactionInProgress.compareAndSet(false, true)) {
                // Firebase's estimated server-minus-local clock offset in milliseconds, so the
                // cutoff is measured in server time, like the created field.
                DatabaseReference timeOffsetRef = databaseWrapper.getReference().child(".info/serverTimeOffset");
                timeOffsetRef.addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                Double offset = snapshot.getValue(Double.class);
                                // For example, a local time of 1,000,000 and an offset of -250.4
                                // give a serverTime of 999,750.
                                long serverTime = System.currentTimeMillis() + Math.round(offset);
                                // groups created more than two days ago may be reused
                                long staleTime = serverTime - 172800000L;
                                GroupCreationTransaction transaction =
                                        new GroupCreationTransaction(context, memberId, staleTime);
                                transaction.run();
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                                transactionInProgress.set(false);
                                postGroupEvent();
                            }
                        });
            }
        }
    }

    /**
     * One attempt to claim groups/<id> for a freshly chosen random id. The cutoff timestamp stays
     * the same across retries while the id changes.
     */
    private class GroupCreationTransaction implements Transaction.Handler, Runnable  {
        private final long timestamp;
        private final GroupModel group;
        private final String memberId;

        GroupCreationTransaction(String context, String memberId, long timestamp) {
            this.timestamp = timestamp;
            String groupId = PermissionUtil.randomString(4, 1).toLowerCase();
            this.group = new GroupModel(groupId, groupId, context);
            this.memberId = memberId;

        }

        @Override
        public Transaction.Result doTransaction(MutableData dbData) {
            if (isExpired(dbData)) {
                writeGroup(dbData);
                return Transaction.success(dbData);
            } else
                return Transaction.abort();
        }

        private boolean isExpired(MutableData dbData) {
            // For example, with a cutoff of 10,000, a group created at 5,000 is reused and one
            // created at 12,000 aborts. A missing value means no group is there, which also counts
            // as free.
            Long lastActivity = (Long) dbData.child("created").getValue();
            return lastActivity == null || lastActivity < timestamp;
        }

        private void writeGroup(MutableData dbData) {
            dbData.child("name").setValue(group.getName());
            dbData.child("context").setValue(group.getContext());
            dbData.child("created").setValue(ServerValue.TIMESTAMP);
        }

        @Override
        public void onComplete(DatabaseError error, boolean committed, DataSnapshot newData) {
            // An abort without an error means the id is taken. retry() starts over with a new id
            // and returns early, so the lock stays held and no event is posted until an attempt
            // commits or fails with an error.
            if (committed) {
                setCurrentGroup(
                        new GroupState(
                                databaseWrapper.getReference(),
                                this.group,
                                memberId,
                                true,
                                userId));
            } else if (error == null) { //No error just not updated
                retry();
                return;
            }
            transactionInProgress.set(false);
            postGroupEvent();
        }

        private void retry() {
            GroupCreationTransaction transaction =
                    new GroupCreationTransaction(group.getContext(), memberId, timestamp);
            transaction.run();
        }

        @Override
        public void run() {
            databaseWrapper
                    .getReference()
                    .child("groups")
                    .child(group.getId())
                    .runTransaction(this);
        }
    }

    @Override
    public void updateMemberName(final String groupId, final String memberId) {
        if (isConnected()) {
            if (transactionInProgress.compareAndSet(false, true)) {
                final DatabaseReference rootRef = databaseWrapper.getReference();
                rootRef.child("groups").child(groupId).addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    String name = (String) snapshot.child("name").getValue();
                                    String context = (String) snapshot.child("context").getValue();
                                    setCurrentGroup(
                                            new GroupState(
                                                    rootRef,
                                                    new GroupModel(groupId, name, context),
                                                    memberId,
                                                    false,
                                                    userId));
                                }
                                transactionInProgress.set(false);
                                postGroupEvent();
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                                transactionInProgress.set(false);
                                postGroupEvent();
                            }
                        });
            }
        }
    }

    /** Stores the group, remembers the member id and starts watching the group's members. */
    synchronized void setCurrentGroup(GroupState state) {
        if (null != currentGroup) {
            currentGroup.getMembersRef().removeEventListener(childListener);
        }
        currentGroup=state;
        GroupUser member = state.getMember();
        String newUserId = member.getId();

        // The new member id must not be null. A changed id is saved with commit(), which writes
        // synchronously, so the next construction loads it.
        if (!newUserId.equals(userId)) {
            this.userId = newUserId;
            preferences
                    .edit()
                    .putString("firebase_user_id", newUserId)
                    .commit();
        }

        DatabaseReference memberRef = state.getMembersRef();
        // This member's entry is written before the listener is attached; Firebase then reports
        // it, along with the existing members, through onChildAdded.
        memberRef.child(newUserId).setValue(toMap(member));
        // Any listener on an earlier group's members was removed above, so only this group is
        // watched.
        memberRef.addChildEventListener(childListener);

    }

    @NonNull
    private Map<String, Object> toMap(GroupUser member) {
        Map<String, Object> m = new HashMap<String, Object>(2);
        m.put("name", member.getName());
        m.put("master", member.isActive());
        return m;
    }

    @Override
    public synchronized TravelerGroup.GroupState getState() {
        return currentGroup;
    }

    @Override
    public synchronized void leaveGroup() {
        if (null != currentGroup) {
            GroupUser member = currentGroup.getMember();
            if (member.isActive()) {
                currentGroup.deleteGroup();
            } else {
                currentGroup.getMembersRef().child(member.getId()).setValue(null);
            }

            detachGroup();
            postGroupEvent();
        }
    }

    private void detachGroup() {
        currentGroup.getMembersRef().removeEventListener(childListener);
        this.currentGroup = null;
        transactionInProgress.set(false);
    }

    @Override
    public synchronized void joinGroup(String id) {
        if (null != currentGroup) {
            GroupUser member = currentGroup.getMember();
            if (member.isActive())
                if (!id.equals(member.getId()))
                    currentGroup.getMembersRef().child(id).setValue(null);
                else
                    leaveGroup();
        }
    }

    synchronized void onMemberAdded(DataSnapshot snapshot) {
        // Ignored when no group is set, as with a callback that arrives after detaching.
        if (null != currentGroup) {
            currentGroup.addUser(toMember(snapshot));
            postGroupEvent();
        }
    }

    synchronized void onMemberRemoved(DataSnapshot snapshot) {
        if (null != currentGroup) {
            // Removal of this member's own entry, for example by an active member, detaches the
            // group.
            if (snapshot.getKey().equals(currentGroup.getMember().getId()))
                detachGroup();
            else
                currentGroup.removeUser(toMember(snapshot));
            postGroupEvent();
        }
    }

    @NonNull
    private GroupUser toMember(DataSnapshot snapshot) {
        return new GroupUser(
                (String) snapshot.child("name").getValue(),
                snapshot.getKey(),
                (Boolean) snapshot.child("master").getValue());
    }

    @Override
    public boolean isDisconnected() {
        return !signedIn.get();
    }

    @Override
    public synchronized void addListener(GroupListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void removeListener(GroupListener listener) {
        listeners.remove(listener);
    }

    private synchronized void notifyStateChanged() {
        // While signed in, each listener gets onConnectionLost(); otherwise each gets
        // onGroupChanged(). The loop runs under this object's lock, so a listener that adds or
        // removes listeners from its callback changes the LinkedList mid-iteration, which throws
        // ConcurrentModificationException.
        if (signedIn.get()) {
            for (GroupListener listener: listeners ) {
                listener.onConnectionLost();
            }
        } else {
            for (GroupListener listener: listeners ) {
                listener.onGroupChanged();
            }
        }

    }
}
