package hu.belmevo.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hu.belmevo.coupon.CouponUsage;
import hu.belmevo.coupon.CouponValidationResult;
import hu.belmevo.coupon.CouponValidationResult.CouponStatus;
import hu.belmevo.remote.vo.ClientStartupCommand;
import hu.belmevo.remote.vo.ShowBundleCommand;
import hu.belmevo.standin.StandInServer;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop calls of RemoteServiceImpl (signed envelopes, forms, numbers) against the stand-in
 * backend: registration, coupons, invitations, bonus balance and purchased bundles.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteServiceImplTest {

    private static final String BUNDLE = "3501_3502";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void registrationGetsThePartnersStartupCommandsOnce() throws IOException {
        RemoteServiceImpl device = StandInBackend.remoteService("registering-device");

        List<ClientStartupCommand> commands = device.registerClient().getStartupCommands();

        assertEquals(1, commands.size());
        assertEquals(BUNDLE, ((ShowBundleCommand) commands.get(0)).getBundleId());
        assertTrue(device.registerClient().getStartupCommands().isEmpty());
    }

    @Test
    public void aCouponGivesItsBundleOnceToAClient() throws IOException {
        RemoteServiceImpl device = StandInBackend.remoteService("coupon-device");

        CouponValidationResult first = device.validateCoupon("DAYTONA-FREE");
        assertEquals(CouponStatus.Ok, first.getStatus());
        assertEquals(BUNDLE, first.getBundle());

        assertEquals(CouponStatus.AlreadyUsed, device.validateCoupon("DAYTONA-FREE").getStatus());
        assertEquals(CouponStatus.Invalid, device.validateCoupon("NO-SUCH-CODE").getStatus());
    }

    @Test
    public void anInvitationServesOthersNotItsSenderAndCreditsTheSender() throws IOException {
        RemoteServiceImpl sender = StandInBackend.remoteService("inviting-device");
        RemoteServiceImpl friend = StandInBackend.remoteService("invited-device");

        CouponUsage invitation = sender.createCoupon(BUNDLE);

        assertEquals(CouponStatus.UserNotAllowed, sender.validateCoupon(invitation.getCoupon()).getStatus());
        CouponValidationResult used = friend.validateCoupon(invitation.getCoupon());
        assertEquals(CouponStatus.Ok, used.getStatus());
        assertEquals(BUNDLE, used.getBundle());
        assertEquals(100, sender.getBonusBalance());
    }

    @Test
    public void aBonusBundleIsPaidFromTheBonusBalance() throws IOException {
        RemoteServiceImpl device = StandInBackend.remoteService("bonus-device");
        assertEquals(500, device.validateCoupon("BONUS-500").getBalanceInCents());

        assertTrue(device.registerBonusBundle(BUNDLE));

        assertArrayEquals(new String[] {BUNDLE}, device.getBonusBundles());
        assertEquals(500 - 299, device.getBonusBalance());
        assertFalse(StandInBackend.remoteService("device-without-bonus").registerBonusBundle(BUNDLE));
    }

    @Test
    public void purchasedBundlesAreOnlyThoseBoughtInTheWebShop() throws IOException {
        RemoteServiceImpl device = StandInBackend.remoteService("shopping-device");
        assertEquals(0, device.getPurchasedBundles().length);

        StandInServer.get().recordWebshopPurchase("shopping-device", BUNDLE);

        assertArrayEquals(new String[] {BUNDLE}, device.getPurchasedBundles());
    }
}
