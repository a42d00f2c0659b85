/*
 * Declares the bundle_tag table for TableDefinition.
 */
package com.dordalix.sdk.db.table;

/**
 * The "bundle_tag" link table between bundle rows and tags.
 */
public class BundleTagTable extends TableDefinition {
    public static final String[] COLUMNS = {"bundleId", "tagId"};

    public static final String[] projection = COLUMNS;

    /**
     * The composite key in the last entry allows each bundle and tag pair only once.
     */
    private static final String[] TYPES = {"INTEGER", "INTEGER, PRIMARY KEY (bundleId,tagId)"};

    public BundleTagTable() {
        super("bundle_tag", COLUMNS, TYPES);
    }
}
