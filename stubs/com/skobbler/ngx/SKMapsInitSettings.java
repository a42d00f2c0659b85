/*
 * Stand-in for the Skobbler SKMaps SDK (not available): where the library finds its resources,
 * maps and map style, and how it gives advice.
 */
package com.skobbler.ngx;

import com.skobbler.ngx.map.SKMapViewStyle;
import com.skobbler.ngx.navigation.SKAdvisorSettings;

public class SKMapsInitSettings {

    private String mapResourcesPath;

    private SKMapViewStyle currentMapViewStyle;

    private String preinstalledMapsPath;

    private SKAdvisorSettings advisorSettings;

    public void setMapResourcesPath(String mapResourcesPath) {
        this.mapResourcesPath = mapResourcesPath;
    }

    public void setCurrentMapViewStyle(SKMapViewStyle currentMapViewStyle) {
        this.currentMapViewStyle = currentMapViewStyle;
    }

    public void setPreinstalledMapsPath(String preinstalledMapsPath) {
        this.preinstalledMapsPath = preinstalledMapsPath;
    }

    public void setAdvisorSettings(SKAdvisorSettings advisorSettings) {
        this.advisorSettings = advisorSettings;
    }
}
