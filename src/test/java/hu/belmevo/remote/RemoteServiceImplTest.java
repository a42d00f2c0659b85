package hu.belmevo.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dordalix.sdk.model.DeviceInfo;

import hu.belmevo.AppRun;
import hu.belmevo.standin.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop calls of the graph's RemoteServiceImpl against the stand-in backend: the plain ones
 * (bonus balance and bundles) are answered; those in signed envelopes (registration, coupons, the
 * web shop's purchases) are refused by the copy protection, since JsonEnvelopeFactory cannot be
 * made.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteServiceImplTest {

    private static final String BUNDLE = "3501_3502";

    private RemoteServiceImpl remote;

    @BeforeClass
    public static void startServer() {
        // Runs before any @Before, so every test's remote already talks to a running server.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        remote = AppRun.provided("remoteServiceImplProvider");
    }

    @Test
    public void plainCallsAreAnswered() throws Exception {
        assertEquals(0, remote.getBonusBalance());
        assertEquals(0, remote.getBonusBundles().length);
    }

    @Test
    public void signedCallsAreRefused() throws Exception {
        assertRefused(() -> remote.registerClient());
        assertRefused(() -> remote.validateCoupon("DAYTONA-FREE"));
        assertRefused(() -> remote.createCoupon(BUNDLE));
        // the web shop's purchases come in a sealed answer
        StandInServer.get().recordWebshopPurchase(AppRun.<DeviceInfo>provided("deviceInfoProvider").getDeviceId(), BUNDLE);
        assertRefused(() -> remote.getPurchasedBundles());
    }

    private interface Call {
        void run() throws Exception;
    }

    /**
     * Only a LinkageError counts as a refusal. Any other exception from call.run() propagates and
     * fails the test with that error. The AssertionError thrown by fail() is not a LinkageError,
     * so it escapes the catch and reports that the call was answered.
     */
    private static void assertRefused(Call call) throws Exception {
        try {
            call.run();
            fail("a signed call was answered");
        } catch (LinkageError refused) {
            // JsonEnvelopeFactory never initialises
        }
    }
}
