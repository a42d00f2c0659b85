package hu.belmevo;

import android.app.Application;
import android.os.Environment;

import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.di.SdkApplicationModule;
import com.dordalix.sdk.di.SdkApplicationModule_EagerSingletons_MembersInjector;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.PurchaseCallback;

import hu.belmevo.bonus.BonusBalance;

import java.lang.reflect.Field;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * What the app's start does before its first screen, which the copy protection stops (the eager
 * singletons stop at the envelope key, the splash never gets its server key), done through the
 * app's graph: the SDK's eager singletons start (the guide, the restored selections), the cached
 * bonus balance is posted, and the store (cities, bundles, tours) is loaded from the stand-in
 * server as the start-up's StoreLoadState loads it. Start the stand-in server in @BeforeClass.
 */
public final class AppStart {

    private AppStart() {
    }

    @SuppressWarnings("unchecked")
    public static void run() throws Exception {
        // On a device the app's content provider starts before the app (Robolectric makes it on
        // first use); its start sets the content URIs the importers build on.
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName()).release();
        // a device with its storage mounted and room for the downloads
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);

        SdkApplicationModule_EagerSingletons_MembersInjector.create(graph("databaseProvider"),
                graph("closeCityProvider"), graph("broadcastDispatcherProvider"), graph("guideProvider2"),
                graph("selectedBundleImplProvider"), graph("selectedCityImplProvider"),
                graph("selectedTourImplProvider"), graph("automaticPoiDownloadControllerProvider"),
                graph("belmeVoProvider")).injectMembers(new SdkApplicationModule.EagerSingletons() { });
        ((BonusBalance) graph("bonusBalanceProvider").get()).requestBalance();
        ((PurchaseCallback) graph("purchaseCallbackProvider").get()).purchase(IntListener.NO_OP,
                IntListener.NO_OP, Conditions.NEVER, false);
    }

    /** A binding of the graph that the component offers no getter for. */
    @SuppressWarnings("rawtypes")
    private static Provider graph(String provider) throws ReflectiveOperationException {
        Object injector = SdkInjectors.getInjector(RuntimeEnvironment.getApplication());
        return (Provider) field(field(injector, "component"), provider);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
