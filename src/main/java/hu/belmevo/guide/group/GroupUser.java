/*
 * Immutable value for a group member, holding a name, an id and an active flag, with equality and
 * hashing over all three.
 */
package hu.belmevo.guide.group;

public class GroupUser {

    private final String name;

    private final String id;

    private final boolean active;

    public GroupUser(String name, String id,boolean active) {
        this.name = name;
        this.id = id;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public String getId() {
        return id;
    }

    /**
     * Users with the same name and id but different active flags are unequal, and two null names
     * (or two null ids) count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupUser groupUser = (GroupUser) o;

        if (active != groupUser.active) return false;
        if (name != null ? !name.equals(groupUser.name) : groupUser.name != null) return false;
        return id != null ? id.equals(groupUser.id) : groupUser.id == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal users always hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        return result;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{GroupUser=");
        b.append("Name:").append(name);
        b.append(" id: ").append(id);
        b.append(" }");
        return b.toString();
    }
}
