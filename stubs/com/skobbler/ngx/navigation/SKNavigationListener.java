/*
 * Stand-in for the Skobbler SKMaps SDK (not available): told how a navigation goes. This stand-in
 * calls onUpdateNavigationState and onDestinationReached.
 */
package com.skobbler.ngx.navigation;

public interface SKNavigationListener {

    void onDestinationReached();

    void onSignalNewAdviceWithAudioFiles(String[] audioFiles, boolean specialSoundFile);

    void onSignalNewAdviceWithInstruction(String instruction);

    void onSpeedExceededWithAudioFiles(String[] audioFiles, boolean speedExceeded);

    void onSpeedExceededWithInstruction(String instruction, boolean speedExceeded);

    void onTunnelEvent(boolean tunnelEntered);

    void onViaPointReached(int index);

    void onVisualAdviceChanged(boolean firstVisualAdviceChanged, boolean secondVisualAdviceChanged,
                               SKNavigationState navigationState);

    void onUpdateNavigationState(SKNavigationState navigationState);

    void onFreeDriveUpdated(String countryCode, String streetName, String referenceName,
                            SKNavigationState.SKStreetType streetType, double currentSpeed,
                            double speedLimit);

    void onReRoutingStarted();
}
