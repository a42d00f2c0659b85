/*
 * Supplies the full list of item groups, as GroupRegistry does.
 */
package hu.belmevo.model;

import java.util.List;

public interface GroupSource {
    List<ItemGroup> getGroups();
}
