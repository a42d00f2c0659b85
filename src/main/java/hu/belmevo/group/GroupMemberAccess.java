/*
 * Resolves the current group's database locations for its subclasses. Ids are read from
 * group.getState() on every call, so the paths follow whichever group is current, and a current
 * group must exist. The paths are members/<groupId> and groups/<groupId>/state under the wrapped
 * root.
 */
package hu.belmevo.group;

import com.google.firebase.database.DatabaseReference;

public class GroupMemberAccess {
    protected final DatabaseReferenceWrapper databaseWrapper;
    protected final TravelerGroup group;
    protected final GroupTravelControllerStateMachine machine;

    public GroupMemberAccess(GroupTravelControllerStateMachine machine, DatabaseReferenceWrapper databaseWrapperProvider, TravelerGroup group) {
        this.machine=machine;
        this.databaseWrapper = databaseWrapperProvider;
        this.group=group;
    }

    public String getUserId() {
        return getCurrentGroup().getMember().getId();
    }

    public DatabaseReference getMembersRef() {
        return databaseWrapper.getReference().child("members").child(getGroupId());
    }

    protected String getGroupId() {
        return getCurrentGroup().getGroupModel().getId();
    }

    private TravelerGroup.GroupState getCurrentGroup() {
        return group.getState();
    }

    public DatabaseReference getGroupStateRef() {
        return databaseWrapper.getReference().child("groups").child(getGroupId()).child("state");
    }

    /**
     * Leaves the shared TravelerGroup itself, not just this accessor.
     */
    public void leaveGroup() {
        group.leaveGroup();
    }
}
