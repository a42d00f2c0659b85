/*
 * Immutable holder of one venue tip, filled in a single step by the constructor. Callers read back
 * its text and the CompactUser who wrote it.
 */
package hu.belmevo.poi;

import fi.jalbevia.foursquare.api.entities.CompactUser;

/**
 * One stored tip of a venue, as a row of the "tip" table gives it. venueId is the city-prefixed
 * venue key.
 */
public class Tip {

    private final String id;
    private final String venueId;
    private final String text;
    private final String photo;
    private final CompactUser user;

    /**
     * Values are stored as passed, without null checks.
     */
    public Tip(String id, String venueId, String text, String photo, CompactUser user) {
        this.id = id;
        this.venueId = venueId;
        this.text = text;
        this.photo = photo;
        this.user = user;
    }

    public CompactUser getUser() {
        return user;
    }

    public String getText() {
        return text;
    }
}
