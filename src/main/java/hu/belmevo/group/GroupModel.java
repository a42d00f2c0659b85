/*
 * Immutable value for a traveler group: the id, name and context are set once. equals and hashCode
 * use only the id, so two models with the same id and different names are equal and collapse to a
 * single entry in a hash set.
 */
package hu.belmevo.group;

/**
 * A traveler group as stored under groups/<id>: its id, display name and the context (the tour or
 * bundle) it travels in. Equality is by id.
 */
public class GroupModel {
    private final String id;
    private final String name;
    private final String context;

    public GroupModel(String id, String name, String context) {
        this.id = id;
        this.name = name;
        this.context = context;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContext() {
        return context;
    }

    @Override
    public boolean equals(Object o) {
        // The id must be non-null. The constructor does not check it, and a null id would throw
        // here and in hashCode.
        return o instanceof GroupModel && id.equals(((GroupModel) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "GroupModel{id=" + id + ", name=" + name + ", context=" + context + '}';
    }
}
