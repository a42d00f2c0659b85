package com.dordalix.sdk.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.di.Injector;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.dordalix.sdk.store.StoreImpl;

import de.greenrobot.event.EventBus;

import hu.belmevo.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A bundle is downloaded and installed from the stand-in server through the provisioning engine
 * as the app's graph joins it: the store is loaded, then the bundle's task fetches the city and
 * guide pages, the tours with their POIs and the service POIs, and marks the bundle complete.
 * <p/>
 * PENDING until the merged DaggerApplicationComponent (DI) compiles and the real Application is
 * in the manifest, so that SdkInjectors builds the app's graph.
 */
@RunWith(RobolectricTestRunner.class)
public class BundleProvisioningTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private final List<BundleResult> results = new ArrayList<>();

    public void onEvent(BundleResult result) {
        results.add(result);
    }

    @Test
    public void bundleOfTwoToursIsProvisionedFromTheServer() throws Exception {
        Injector graph = SdkInjectors.getInjector(RuntimeEnvironment.getApplication());
        graph.getInstance(StoreImpl.class).purchase(IntListener.NO_OP, IntListener.NO_OP, Conditions.NEVER, false);
        BundleDao bundles = graph.getInstance(BundleDao.class);
        assertFalse(bundles.findBundleById("3501_3502").isComplete());

        graph.getInstance(EventBus.class).register(this);
        final List<Integer> progress = new ArrayList<>();
        graph.getInstance(RemoteImporterFactory.class)
                .createUarTask("3501_3502", (max, value) -> progress.add(value))
                .executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(BundleResult.Status.completed, results.get(0).getStatus());
        assertTrue(bundles.findBundleById("3501_3502").isComplete());
        // the POIs of both tours and the city's service POIs are installed
        List<Long> pois = graph.getInstance(PoiDao.class).findPoiIds(563);
        assertTrue(pois.contains(900101L));
        assertEquals(7, pois.size());
        assertFalse(progress.isEmpty());
    }
}
