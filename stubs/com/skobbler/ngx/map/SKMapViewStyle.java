/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the style files the map is drawn with.
 */
package com.skobbler.ngx.map;

public class SKMapViewStyle {

    private final String resourceFolderPath;

    private final String styleFileName;

    public SKMapViewStyle(String resourceFolderPath, String styleFileName) {
        this.resourceFolderPath = resourceFolderPath;
        this.styleFileName = styleFileName;
    }
}
