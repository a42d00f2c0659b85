package com.dordalix.sdk;

/**
 * Static holder; cannot be instantiated.
 */
public final class Columns {
    /**
     * Projection containing only the "_id" column.
     */
    public static final String[] idProjection = { "_id" };

    private Columns() {
    }
}
