/*
 * Checks that startup commands parsed from a registration response are kept in shared preferences,
 * read back by a fresh store with their own types and in order, and removed by clear. It also
 * checks that a chooser dialog for several commands is dropped when the startup begins again on a
 * recreated screen. Each PendingStartupCommandsImpl is built on the same preferences file, so a
 * new instance stands for the next start of the app.
 */
package hu.belmevo.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import hu.belmevo.apploader.StartupCommandChooser;
import hu.belmevo.apploader.states.CouponValidationStateHelper;
import hu.belmevo.remote.vo.ClientRegistrationResponse;
import hu.belmevo.remote.vo.ClientStartupCommand;
import hu.belmevo.remote.vo.ShowBundleCommand;
import hu.belmevo.remote.vo.ShowTourCommand;
import hu.belmevo.remote.vo.ValidateCouponCommand;

import java.util.Collections;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The startup commands the server gives at registration wait, typed, for the start that runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingStartupCommandsTest {

    /**
     * On reading, the "type" property of each startupParams entry selects the command class, which
     * is what lets the casts below succeed: showBundle, validateCoupon and showTour.
     */
    private final ObjectMapper mapper = new ObjectMapperProvider().getObjectMapper();
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("hu.belmevo.prefs", Context.MODE_PRIVATE);

    @Test
    public void registrationCommandsAreKeptAcrossStartsUntilCleared() throws Exception {
        ClientRegistrationResponse registration = mapper.readValue("{\"startupParams\":["
                + "{\"type\":\"showBundle\",\"bundle\":\"3501_3502\",\"campaign\":\"spring\"},"
                + "{\"type\":\"validateCoupon\",\"coupon\":\"WELCOME\",\"bonus\":150},"
                + "{\"type\":\"showTour\",\"tour\":3501}]}", ClientRegistrationResponse.class);
        // This instance only writes and is then dropped, so the commands reach the next instance
        // through the preferences alone.
        new PendingStartupCommandsImpl(mapper, preferences).addCommands(registration.getStartupCommands());

        // the next start reads them back with their types; a link's command comes after them
        PendingStartupCommands pending = new PendingStartupCommandsImpl(mapper, preferences);
        // Added after the three stored ones, so it is read back fourth: stored commands first,
        // then new ones.
        pending.addCommands(Collections.singletonList(new ShowTourCommand(3502L)));
        Iterator<ClientStartupCommand> commands = pending.iterator();
        ShowBundleCommand bundle = (ShowBundleCommand) commands.next();
        assertEquals("3501_3502", bundle.getBundleId());
        assertEquals("spring", bundle.getCampaign());
        ValidateCouponCommand coupon = (ValidateCouponCommand) commands.next();
        assertEquals("WELCOME", coupon.getCouponCode());
        assertEquals(150, coupon.getBonusInCents());
        assertEquals(Long.valueOf(3501), ((ShowTourCommand) commands.next()).getTourId());
        assertEquals(Long.valueOf(3502), ((ShowTourCommand) commands.next()).getTourId());
        assertFalse(commands.hasNext());

        // once run, they are gone for good
        pending.clear();
        // A third instance reading nothing shows that clear emptied the preferences, not just the
        // instance's memory.
        assertFalse(new PendingStartupCommandsImpl(mapper, preferences).iterator().hasNext());
    }

    @Test
    public void theChooserOfSeveralCommandsOutlivesARotationOfItsScreen() {
        // two commands: the start lets the user choose, in a dialog under the coupon helper's tag
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The tag is the one the coupon validation helper looks for; the final lookup by that tag
        // proves the dialog was removed.
        new StartupCommandChooser(new String[] {"Daytona Beach", "Main Street"}, new ClientStartupCommand[] {
                new ShowBundleCommand("3501_3502"), new ShowTourCommand(3501L)})
                .show(screen.get().getSupportFragmentManager(), "CouponValidationStateBase");
        ShadowLooper.idleMainLooper();

        // a rotation: Android restores the dialog through its no-argument constructor, and the
        // start-up beginning again on the new screen drops it
        screen.recreate();
        // Building the helper on the recreated screen is the startup beginning again; it is given
        // only the activity and a fragment helper on the new fragment manager.
        new CouponValidationStateHelper(screen.get(), null, null, null, null,
                new FragmentHelper(screen.get().getSupportFragmentManager()), "");
        // Runs the posted fragment transaction so its removal is visible to findFragmentByTag.
        ShadowLooper.idleMainLooper();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("CouponValidationStateBase"));
    }
}
