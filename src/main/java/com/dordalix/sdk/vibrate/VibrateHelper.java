/*
 * Declares vibration and alert-sound signals, each also offered only while the screen is off.
 */
package com.dordalix.sdk.vibrate;

public interface VibrateHelper
{
    void vibrate();

    void vibrateIfScreenOff();

    void playAlert();

    void playAlertIfScreenOff();
}
