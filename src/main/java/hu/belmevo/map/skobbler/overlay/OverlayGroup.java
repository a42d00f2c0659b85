/*
 * Stores MarkerItems by id and hands out sequential ids from a range set by setIdRange. clear
 * resets the counter, so ids are reused after it.
 */
package hu.belmevo.map.skobbler.overlay;

import hu.belmevo.map.skobbler.annotation.MarkerItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OverlayGroup<T extends MarkerItem> {
    protected int lastId;
    protected final Map<Integer, T> items = new ConcurrentHashMap<>();
    private int maxId;
    private int minId;

    public synchronized void setIdRange(int minId, int maxId) {
        this.minId = minId;
        this.maxId = maxId;
        // lastId starts at minId and addItem pre-increments it, so the first id handed out is
        // minId + 1; for a range starting at 10000 it is 10001.
        this.lastId = minId;
    }

    public int getMinId() {
        return minId;
    }

    public int getMaxId() {
        return maxId;
    }

    public MarkerItem getItem(int id) {
        return items.get(id);
    }

    public int getCount() {
        return items.size();
    }

    public synchronized void clear() {
        this.items.clear();
        this.lastId = minId;
    }

    public synchronized void addItem(T item) {
        int id = ++lastId;
        // The range check runs before the item is touched, so an overflowing item keeps its old id
        // and is not stored, but lastId has still advanced.
        if (id > maxId) {
            throw new IndexOutOfBoundsException("out of range: [" + minId + "," + maxId + "]");
        }
        item.setUniqueID(id);
        items.put(id, item);
    }

    public void putItem(T item) {
        // Stores the item under the id it already has, without moving lastId, and replaces any
        // item already stored under that id.
        items.put(item.getUniqueID(), item);
    }

    public boolean isEnabled() {
        // Subclasses override this. OverlayArray reads it when deciding whether to restore a
        // marker or remove it.
        return true;
    }
}
