/*
 * Stand-in for the Skobbler SKMaps SDK (not available): told when the library is ready.
 */
package com.skobbler.ngx;

public interface SKMapsInitializationListener {

    void onLibraryInitialized(boolean isInitialized);
}
