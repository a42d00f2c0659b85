/*
 * Sets up process-wide services when the app starts. Crash reporting is started before
 * super.onCreate, and debug builds get StrictMode logging. Next the SDK injector fills the @Inject
 * fields that the rest of onCreate relies on. After that, crash reports are tagged with the device
 * id and the debug flag, creation is announced on the event bus, a configured primary language is
 * applied, and branchIO.initSession runs. Language setup runs again on every configuration change,
 * and low-memory callbacks are forwarded to the bus as a ResumeEvent.
 */
package hu.belmevo;

import android.content.res.Configuration;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.CookieSyncManager;

import com.crashlytics.android.Crashlytics;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.event.ResumeEvent;
import com.dordalix.sdk.model.DeviceInfo;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.AppCreatedEvent;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.controller.BranchIO;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Field;

import javax.inject.Inject;
import javax.inject.Named;

public class BelmeVoApplication extends MultiDexApplication {

    @Inject
    PreferredLanguage preferredLanguage;
    @Inject
    EventBus eventBus;
    @Inject
    DeviceInfo device;
    @Inject
    @Named("")
    String primaryLang;
    @Inject
    @Named("APP_SHOP_ID")
    String appShopId;
    @Inject
    BranchIO branchIO;

    @Override
    public void onCreate() {

        Crashlytics crashlytics = new Crashlytics();
        Fabric.with(this, crashlytics);
        super.onCreate();

        if (AppConstants.debug) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().build());
        }

        CookieSyncManager.createInstance(this);

        // Injection must come before every use of device, eventBus, preferredLanguage and branchIO
        // below, or those reads would hit null fields.
        SdkInjectors.getInjector(this).inject(this);

        crashlytics.core.setString("clientId", device.getDeviceId());
        crashlytics.core.setBool("dev", AppConstants.debug);

        eventBus.post(new AppCreatedEvent());

        // A null or empty primaryLang leaves the stored language as it is, but initialize still
        // runs either way.
        if (!TextUtils.isEmpty(primaryLang)) {
            preferredLanguage.setLanguage(primaryLang);
        }

        preferredLanguage.initialize(getBaseContext());

        disablePermanentMenuKey();

        branchIO.initSession();
    }

    /**
     * Makes the overflow menu show up on devices that have a hardware menu key.
     */
    private void disablePermanentMenuKey() {

        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // If the platform has no such private static field, getDeclaredField throws and the
            // empty catch swallows it, so the menu key behaviour is left unchanged.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if (menuKeyField != null && config.hasPermanentMenuKey()) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This null check covers a configuration change that arrives before injection has filled
        // the field.
        if (preferredLanguage != null) {
            preferredLanguage.initialize(getBaseContext());
        }
    }

    @Override
    public void onLowMemory() {
        eventBus.post(ResumeEvent.INSTANCE);

        super.onLowMemory();
    }
}
