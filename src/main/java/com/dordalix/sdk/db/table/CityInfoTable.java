/*
 * Declares the city_info table for TableDefinition.
 */
package com.dordalix.sdk.db.table;

/**
 * The "city_info" table: the map ids of a city, each stored once.
 */
public class CityInfoTable extends TableDefinition {
    public static final String[] COLUMNS = {"city", "voiceRef"};

    /**
     * The composite key allows each city and voiceRef pair only once.
     */
    private static final String[] TYPES = {"INTEGER", "TEXT, PRIMARY KEY (city,voiceRef)"};

    public CityInfoTable() {
        super("city_info", COLUMNS, TYPES);
    }
}
