/*
 * Declares the contract for a shared traveler group kept in a Firebase Realtime Database, plus
 * GroupState, the snapshot of one joined group. GroupState holds the database root, the group's
 * model, the local member and a list of known users. It derives the groups/<id> and members/<id>
 * references from the model's id, so every path depends on groupModel being set. Implementations
 * report connection state, create, join and leave groups, rename members, and notify registered
 * GroupListener instances of group changes and lost connections.
 */
package hu.belmevo.group;

import android.text.TextUtils;

import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.List;

import hu.belmevo.guide.group.GroupUser;

public interface TravelerGroup {

    static class GroupState {
        private final DatabaseReference database;
        private final GroupModel groupModel;
        private final List<GroupUser> users = new ArrayList<GroupUser>(8);
        private final GroupUser member;

        public GroupState(DatabaseReference database, GroupModel groupModel, String userName, boolean leader, String userId) {
            super();
            this.database = database;
            // This assignment must come before the member assignment, because generating an id
            // calls getMembersRef, and that reads the group id from groupModel.
            this.groupModel = groupModel;
            // a new member id is generated under the group's members node when none is given
            this.member = new GroupUser(userName, TextUtils.isEmpty(userId) ? getMembersRef().push().getKey() : userId, leader);
        }

        /**
         * Equality and hash use only the group model and the user list, and ignore the database
         * reference and the local member. Two states for different local members of the same group
         * with the same users therefore compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            GroupState that = (GroupState) o;

            if (!groupModel.equals(that.groupModel)) return false;
            return users.equals(that.users);
        }

        @Override
        public int hashCode() {
            int result = groupModel.hashCode();
            result = 31 * result + users.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "GroupState{" +
                    "groupModel=" + groupModel +
                    ", users=" + users +
                    '}';
        }

        public GroupModel getGroupModel() {
            return groupModel;
        }

        public GroupUser getMember() {
            return this.member;
        }

        public boolean isLeader() {
            return this.member.isActive();
        }

        /**
         * Returns a copy, so callers can iterate or modify it without changing this state; addUser
         * and removeUser change the stored list.
         */
        public List<GroupUser> getUsers() {
            return new ArrayList<GroupUser>(users);
        }

        public void addUser(GroupUser user) {
            users.add(user);
        }

        /**
         * Removes only the first user equal to the given one, and does nothing if none matches.
         */
        public void removeUser(GroupUser user) {
            users.remove(user);
        }

        public DatabaseReference getMembersRef() {
            return database
                    .child("members")
                    .child(getGroupId());
        }

        public String getGroupId() {
            return groupModel.getId();
        }

        /**
         * Writing null deletes a node in Firebase, so both the group record and its member list
         * are removed.
         */
        public void deleteGroup() {
            getGroupRef().setValue(null);
            getMembersRef().setValue(null);
        }

        public DatabaseReference getGroupRef() {
            return database
                    .child("groups")
                    .child(getGroupId());
        }
    }

    public boolean isConnected();
    public boolean isDisconnected();
    public void createGroup(String groupName, String userName);
    public void joinGroup(String groupId);
    public void leaveGroup();
    public void updateMemberName(String id, String value);
    public void addListener(GroupListener listener);
    public void removeListener(GroupListener listener);
    public GroupState getState();

    interface GroupListener {
        public void onGroupChanged();
        public void onConnectionLost();
    }

}
