package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dordalix.sdk.ProviderContract;

import hu.belmevo.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up sequence against the stand-in server: the client registers, the store loads, and
 * the lite app opens its city.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void startRegistersTheClientLoadsTheStoreAndOpensTheCity() throws Exception {
        Intent opened = AppRun.start();

        assertEquals(ProviderContract.buildCityUri(AppRun.CITY), opened.getData());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("hu.belmevo.prefs", Context.MODE_PRIVATE)
                .contains("CLIENT_LAST_REGISTERED"));
        assertEquals("Daytona Beach", AppRun.string(ProviderContract.buildCityUri(AppRun.CITY), "name", null));
        // the full store import follows the first, minimal one
        AppRun.await(AppRun::bundleRowId, 30000);
    }
}
