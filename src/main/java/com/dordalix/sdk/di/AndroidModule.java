/*
 * Dagger module that turns the injected Context into platform services: assets, resources, the
 * content resolver and system services looked up by name. provideHandler and
 * provideSQLiteQueryBuilder need no Context. Nothing here carries a scope annotation, so every
 * injection calls the method again, and a builder or Handler is new each time.
 */
package com.dordalix.sdk.di;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteQueryBuilder;
import android.media.AudioManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import dagger.Provides;

/**
 * Dagger registry for the platform services, all looked up from the injected Context.
 */
@dagger.Module
public class AndroidModule {

    @Provides
    public AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }

    @Provides
    public ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    @Provides
    public ConnectivityManager provideConnectivityManager(Context context) {
        // getSystemService returns Object, hence the cast. It is the same for the other managers
        // below.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Bound to the main looper, so posted work runs on the UI thread.
    @Provides
    public Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    public InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides
    public LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    public PowerManager providePowerManager(Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Provides
    public Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    public SensorManager provideSensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Provides
    public SQLiteQueryBuilder provideSQLiteQueryBuilder() {
        // A new builder on each injection, so per-query settings on one are never seen by another.
        return new SQLiteQueryBuilder();
    }

    @Provides
    public AudioManager provideAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Provides
    public TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    public Vibrator provideVibrator(Context context) {
        // Like the other lookups, this can return null where the device lacks the service.
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
