/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the crossing an advice image shows. With
 * straight-line routes the only crossing is the destination.
 */
package com.skobbler.ngx.navigation;

public class SKCrossingDescriptor {

    SKCrossingDescriptor() {
    }
}
