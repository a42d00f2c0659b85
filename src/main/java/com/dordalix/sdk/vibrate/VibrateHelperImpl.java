/*
 * Gives haptic and audible alerts: vibrate runs the vibrator for 300 ms, and playAlert adds a
 * sound from one lazily built MediaPlayer. The screen-off variants ask the power manager first and
 * do nothing while the screen is on.
 */
package com.dordalix.sdk.vibrate;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.lang.ref.SoftReference;

import javax.inject.Inject;

public class VibrateHelperImpl implements VibrateHelper
{
    private final PowerManager powerManager;
    private final Vibrator vibrator;

    private final Context context;

    /**
     * The soft reference lets the player be reclaimed under memory pressure; getSoundPlayer
     * rebuilds it when the reference has been cleared.
     */
    private SoftReference<MediaPlayer> soundPlayer;

    @Inject
    public VibrateHelperImpl(final PowerManager powerManager, final Vibrator vibrator, final Application app)
    {
        this.powerManager = powerManager;
        this.vibrator = vibrator;
        this.context = app;
    }

    public void vibrate()
    {
        vibrator.vibrate(300);
    }

    @Override
    public void vibrateIfScreenOff()
    {
        if (!powerManager.isScreenOn())
        {
            vibrate();
        }
    }

    @Override
    public void playAlert()
    {
        try
        {
            // Vibration comes before the sound, so it still happens if building or starting the
            // player fails; every exception here is swallowed.
            vibrate();
            MediaPlayer player = getSoundPlayer();
            player.start();
        }
        catch (Exception ignored)
        {
        }
    }

    private MediaPlayer getSoundPlayer()
    {
        MediaPlayer player = null;
        if (soundPlayer != null)
        {
            player = soundPlayer.get();
        }
        if (player == null)
        {
            // Also reached when an earlier creation returned null, so each call retries; a null
            // player makes start() throw into playAlert's catch.
            player = createSoundPlayer(context, R.raw.ding);
            soundPlayer = new SoftReference<MediaPlayer>(player);
        }

        return player;
    }

    protected MediaPlayer createSoundPlayer(Context context, int resId)
    {
        return MediaPlayer.create(context, resId);
    }

    @Override
    public void playAlertIfScreenOff()
    {
        if (!powerManager.isScreenOn())
        {
            playAlert();
        }
    }
}
