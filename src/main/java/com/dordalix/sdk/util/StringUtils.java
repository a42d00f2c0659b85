/*
 * Plain emptiness test for strings.
 */
package com.dordalix.sdk.util;

/**
 * String checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Unlike StringUtil.isBlank, this treats " " as not empty.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
