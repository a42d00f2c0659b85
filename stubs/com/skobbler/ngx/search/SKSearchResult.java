/*
 * Stand-in for the Skobbler SKMaps SDK (not available): one place found by a search.
 */
package com.skobbler.ngx.search;

public class SKSearchResult {

    private final String name;

    public SKSearchResult(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
