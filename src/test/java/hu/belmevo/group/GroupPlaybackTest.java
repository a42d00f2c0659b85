package hu.belmevo.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.media.CompositePlayer_Factory;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueImpl;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.media.event.MediaPathEvent;
import com.dordalix.sdk.media.player.PlayerFactoryImpl;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.provisioning.batch.TourJsonImporter;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.tour.model.TourItem;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;

import de.greenrobot.event.EventBus;

import hu.belmevo.AppRun;
import hu.belmevo.NameSelectorDialogActivity;
import hu.belmevo.NearbyDevicesActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.controller.GroupAwareMediaPlayerController;
import hu.belmevo.creditcard.view.SimpleFormItem;
import hu.belmevo.guide.group.PlayerState;
import hu.belmevo.standin.StandInServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Group travel: this device creates a group on the group screen and leads it; a second device
 * joins it by its code. Both travel the same tour. The leader plays a stop of the tour, pauses,
 * resumes and closes it, and the member's player does the same; each side's state is the one the
 * group's database holds.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPlaybackTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void theMembersPlayerFollowsTheLeader() throws Exception {
        AppRun.loadStore();
        importTour();
        TourRecord tour = AppRun.<TourStore>provided("daoTourProvider").findTour(3501);
        BelmeVo belmeVo = AppRun.provided("belmeVoProvider");
        belmeVo.setCity(tour);

        // the leader creates the group on the group screen, with a nickname, and its map screen
        // plays the group's way
        NearbyDevicesActivity screen = Robolectric.buildActivity(NearbyDevicesActivity.class).setup().get();
        idle();
        screen.findViewById(R.id.create_group_button).performClick();
        nickname(screen, "Anna");
        idle();
        String code = AppRun.<TravelerGroup>provided("contextProvider2").getState().getGroupId();
        activityProvided(screen, "groupTravelControllerProvider");

        // a member joins by the code, on a device that travels the same tour
        Member member = new Member(belmeVo, screen);
        member.group.updateMemberName(code, "Ben");
        idle();
        String memberState = "members/" + code + "/" + member.group.getState().getMember().getId() + "/state";

        // the leader's guide reaches the tour's first stop and plays it
        MediaQueue queue = AppRun.provided("mediaQueueProvider");
        MediaEventDispatcher reports = AppRun.provided("mediaEventDispatcherProvider");
        TourItem stop = tour.getIndex().getRoot().iterator().next();
        queue.addItem(stop, MediaQueue.AdvanceMode.LOCATION);
        idle();
        PlayerState played = stored(member, "groups/" + code + "/state");
        assertTrue(played.isPlaying());
        assertEquals(Long.valueOf(stop.getOwnerNodeId()), played.getNodeId());
        assertSame(stop, member.queue.current());
        assertTrue(stored(member, memberState).isPlaying());

        // the leader pauses and resumes; its player reports each (on the JVM host the stream does
        // not start, so the test gives the player's reports)
        queue.getPlayer().pause();
        reports.dispatchStopped(stop);
        idle();
        assertTrue(stored(member, "groups/" + code + "/state").isPaused());
        assertTrue(stored(member, memberState).isPaused());
        queue.getPlayer().resume();
        reports.dispatchStarted(stop);
        idle();
        assertTrue(stored(member, "groups/" + code + "/state").isPlaying());
        assertTrue(stored(member, memberState).isPlaying());

        // the leader closes the stop: the member's player stops too
        queue.clear();
        idle();
        assertNull(stored(member, "groups/" + code + "/state"));
        assertTrue(member.queue.isEmpty());
        assertNull(stored(member, memberState));
    }

    @Test
    public void theWaitEndsBeforeItsMessageIsCleared() throws Exception {
        GroupAwareMediaPlayerController controller = AppRun.provided("controllerProvider3");
        controller.setWaitingForGroup(true);
        Controls controls = new Controls(controller);
        AppRun.<EventBus>provided("eventBusProvider").register(controls);

        // controls that refresh on the cleared message can start playback again
        controller.setWaitingForGroup(false);
        assertEquals("[true]", controls.canStart.toString());
    }

    /** Player controls that check, on each message, whether playback can start. */
    public static class Controls {
        final GroupAwareMediaPlayerController controller;
        final List<Boolean> canStart = new ArrayList<>();

        Controls(GroupAwareMediaPlayerController controller) {
            this.controller = controller;
        }

        public void onEvent(MediaPathEvent event) {
            canStart.add(controller.canStart());
        }
    }

    /** A player state as the group's database holds it. */
    private static PlayerState stored(Member device, String path) {
        final PlayerState[] read = new PlayerState[1];
        device.database.getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.exists() ? snapshot.getValue(PlayerState.class) : null;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }

    /** The tour's content, as the bundle's download imports it. */
    private static void importTour() throws Exception {
        try (InputStream json = GroupPlaybackTest.class.getResourceAsStream("/standin/city/563/tour/3501/tour_en.json")) {
            TourJsonImporter importer = new TourJsonImporter(AppRun.provided("eventBusProvider"),
                    AppRun.provided("databaseProvider"), AppRun.provided("daoTourProvider"),
                    AppRun.provided("tourStoreGraphProvider"));
            importer.setSelectedLanguage("en");
            importer.importArray(new JsonImportContext(new ObjectMapper().getFactory().createParser(json),
                    IntListener.NO_OP, 0, Conditions.NEVER));
        }
    }

    /**
     * The second device: its own bus, sign-in, group, queue and player, on the same content. Its
     * machine takes the parts only a leader uses, and the guide it mutes, from this device.
     */
    private class Member {
        final EventBus bus = new EventBus();
        final DatabaseReferenceWrapper database = new DatabaseReferenceWrapper(bus);
        final TravelerGroupImpl group = new TravelerGroupImpl(database, bus,
                app.getSharedPreferences("member", Context.MODE_PRIVATE));
        final MediaQueueImpl queue;
        final GroupTravelController controller;

        Member(BelmeVo content, Activity screen) throws Exception {
            PlayerFactoryImpl[] players = new PlayerFactoryImpl[1];
            CompositePlayer player = CompositePlayer_Factory.newCompositePlayer(() -> players[0]);
            queue = new MediaQueueImpl(bus, player, AppRun.provided("vibrateHelperProvider2"),
                    AppRun.provided("resourceFactoryProvider"));
            MediaEventDispatcher dispatcher = new MediaEventDispatcherImpl(bus, () -> queue);
            PrefetchQueueImpl prefetch = new PrefetchQueueImpl(AppRun.provided("downloadFactoryProvider"),
                    () -> dispatcher, command -> { }, bus);
            AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
            players[0] = new PlayerFactoryImpl(AppRun.provided("fileSystemProvider"), () -> dispatcher, bus,
                    AppRun.provided("internetAvailableProvider2"), () -> null, app, prefetch,
                    () -> new AudioFocusController(audio, player), AppRun.provided("tourAwareLockCheckProvider"));
            GroupTravelControllerStateMachine machine = new GroupTravelControllerStateMachine(bus, queue, content,
                    database, activityProvided(screen, "playlistMediaEventHandlerStrategyProvider"),
                    AppRun.provided("factoryProvider4"), AppRun.provided("guideControllerProvider"), group,
                    AppRun.provided("controllerProvider3"), activityProvided(screen, "fragmentHelper2"));
            controller = new GroupTravelController(machine, new EventBus());
            idle();
        }
    }

    /** Types the nickname in the name dialog the screen opened and hands its answer back. */
    private static void nickname(Activity screen, String name) {
        ShadowActivity shadow = shadowOf(screen);
        Intent asked = shadow.getNextStartedActivityForResult().intent;
        NameSelectorDialogActivity dialog = Robolectric.buildActivity(NameSelectorDialogActivity.class, asked)
                .setup().get();
        ((SimpleFormItem) dialog.findViewById(R.id.form_item)).setText(name);
        dialog.findViewById(R.id.ok_button).performClick();
        shadow.receiveResult(asked, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static <T> T activityProvided(Activity screen, String providerField) throws Exception {
        Object component = field(SdkInjectors.getInjector(screen), "component");
        return ((Provider<T>) field(component, providerField)).get();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
