/*
 * Stand-in for the Skobbler SKMaps SDK (not available): how an annotation appears on the map.
 */
package com.skobbler.ngx.map;

public class SKAnimationSettings {

    public static final SKAnimationSettings ANIMATION_NONE = new SKAnimationSettings();

    public static final SKAnimationSettings ANIMATION_POP_OUT = new SKAnimationSettings();

    private SKAnimationSettings() {
    }
}
