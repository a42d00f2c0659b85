/*
 * Sort order choices, each with a fixed key that toString returns in place of the constant name,
 * for example MyLanguage gives "language".
 */
package com.dordalix.sdk.city;

public enum CitySortOrder {
    Nearby("nearby"), MyLanguage("language"), Alphabetic("alphabetic");

    private final String key;

    private CitySortOrder(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
