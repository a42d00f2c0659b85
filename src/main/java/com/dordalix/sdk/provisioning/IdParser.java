/*
 * Parses each underscore-separated piece with Long.valueOf, in order, so "3501_3502" gives 3501
 * and 3502. An empty or non-numeric piece throws NumberFormatException.
 */
package com.dordalix.sdk.provisioning;

/**
 * Reads the tour ids a bundle id is made of: the ids joined by "_", for example "3501_3502".
 */
final class IdParser {

    private IdParser() {
    }

    static Long[] parseIds(String bundleId) {
        String[] parts = bundleId.split("_");
        Long[] ids = new Long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ids[i] = Long.valueOf(parts[i]);
        }
        return ids;
    }
}
