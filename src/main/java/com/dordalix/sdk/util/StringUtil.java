/*
 * Whitespace-aware emptiness test for strings.
 */
package com.dordalix.sdk.util;

/**
 * String checks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, empty or whitespace only.
     */
    public static boolean isBlank(String text) {
        // trim() strips only characters up to U+0020, so a string of no-break spaces is not blank.
        return text == null || text.trim().isEmpty();
    }
}
