package hu.belmevo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.location.LocationService;

import de.greenrobot.event.EventBus;

import hu.belmevo.AppRun;
import hu.belmevo.BehindCopyProtection;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.feed.activity.ExperienceActivity;
import hu.belmevo.feed.activity.FeedActivity;
import hu.belmevo.feed.event.FeedShareEvent;
import hu.belmevo.fragment.dialogs.CloseTrackDialog;
import hu.belmevo.fragment.dialogs.DeleteFeedItemDialog;
import hu.belmevo.standin.StandInServer;
import hu.belmevo.view.FeedItemListCellMyView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The diary as a user keeps it: a trip is recorded from the device's fixes while the app is in
 * front, an experience is added to it, and in the diary the trip is shared (uploaded to the feed
 * host, closed through CloseTrackDialog, sent by e-mail) and deleted, there and on the device.
 * The feed upload is a plain form post, not an envelope-signed call, so the copy protection
 * does not stop it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryShareTest {

    private static final long START = System.currentTimeMillis();

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void aRecordedTripIsClosedSharedAndDeleted() throws Exception {
        // the copy protection refused at the start; the recorder, built before its refusal, runs
        assertNotNull(((BehindCopyProtection) app).refusal);
        startTheRecorder();

        // the first fix starts the trip; the filter lets the fixes in as track points once their
        // accuracy has held for a while
        walk(0, 1);
        await(() -> count(ProviderContract.tracklogItemUri) == 1 ? true : null);
        walk(1, 16);
        await(() -> count(ProviderContract.tracklogItemUri) == 8 ? true : null);
        experience("The pier at sunset");
        assertEquals(1, count(ProviderContract.feedItemUri));

        FeedActivity diary = Robolectric.buildActivity(FeedActivity.class).setup().get();
        FeedItemListCellMyView trip = (FeedItemListCellMyView) await(() -> cell(diary));

        trip.onMenuItemClick(menuItem(diary, R.id.menuShareEmail));
        DialogFragment close = await(() -> (CloseTrackDialog) dialog(diary, "FeedDialog"));
        String uuid = trip("uuid");
        assertEquals(200, trailerStatus(uuid));
        click(close, DialogInterface.BUTTON_POSITIVE);

        Intent mail = shadowOf(diary).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(app.getString(R.string.feed_item_share_succeeded),
                shadowOf((AlertDialog) dialog(diary, "FeedDialog").getDialog()).getMessage().toString());
        // closed, shared privately, with its upload time
        assertEquals("1:2:1", trip("flags", "visibility", "upload_time>0"));

        trip.onMenuItemClick(menuItem(diary, R.id.menuDelete));
        click(await(() -> (DeleteFeedItemDialog) dialog(diary, "feedItemDialogs")), DialogInterface.BUTTON_POSITIVE);
        await(() -> count(ProviderContract.feedItemUri) == 0 ? true : null);

        assertEquals(0, count(ProviderContract.tracklogItemUri));
        assertEquals(404, trailerStatus(uuid));
        // the diary lists no trip any more: only its footer, which tells so
        ListView list = (ListView) diary.findViewById(R.id.lstFeed);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).getVisibility());
    }

    @Test
    public void theShareResultsNameTheSharedTrip() throws Exception {
        ShareResults results = new ShareResults();
        ((EventBus) AppRun.provided("eventBusProvider")).register(results);
        startTheRecorder();
        walk(0, 1);
        await(() -> count(ProviderContract.tracklogItemUri) == 1 ? true : null);
        experience("The pier at sunset");
        FeedActivity diary = Robolectric.buildActivity(FeedActivity.class).setup().get();
        FeedItemListCellMyView trip = (FeedItemListCellMyView) await(() -> cell(diary));

        // shared too early, the trip is refused as too short; once long enough it is shared through
        // the close-track dialog, and then once more from the same diary
        trip.onMenuItemClick(menuItem(diary, R.id.menuShareEmail));
        await(() -> results.isEmpty() ? null : true);
        walk(1, 16);
        await(() -> count(ProviderContract.tracklogItemUri) == 9 ? true : null);
        trip.onMenuItemClick(menuItem(diary, R.id.menuShareEmail));
        click(await(() -> (CloseTrackDialog) dialog(diary, "FeedDialog")), DialogInterface.BUTTON_POSITIVE);
        await(() -> results.size() == 2 ? true : null);
        trip.onMenuItemClick(menuItem(diary, R.id.menuShareEmail));
        click(await(() -> (CloseTrackDialog) dialog(diary, "FeedDialog")), DialogInterface.BUTTON_POSITIVE);

        String uuid = trip("uuid");
        assertEquals("[false " + uuid + ", true " + uuid + ", true " + uuid + "]", results.toString());
    }

    @Test
    public void aPhotoTakenForAnExperienceJoinsTheTripsImages() throws Exception {
        startTheRecorder();
        walk(0, 1);
        await(() -> count(ProviderContract.tracklogItemUri) == 1 ? true : null);

        ExperienceActivity screen = Robolectric.buildActivity(ExperienceActivity.class).setup().get();
        screen.findViewById(R.id.experience_take_photo).performClick();
        // the camera writes the photo where the screen asked it to, in the working folder
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        String name = capture.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getLastPathSegment();
        OutputStream photo = new FileOutputStream(new File(AppRun.<File>provided("fileProvider2"), name));
        photo.write(1);
        photo.close();
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        screen.findViewById(R.id.experience_save).performClick();

        assertEquals("feed://" + name, trip("image_list"));
        assertEquals(1, new File(AppRun.<File>provided("fileProvider5"), name).length());
    }

    /** The share results posted on the app's bus, as "success uuid". */
    public static class ShareResults extends ArrayList<String> {
        public void onEvent(FeedShareEvent event) {
            add(event.isSuccess() + " " + (event.getFeedItem() == null ? null : event.getFeedItem().getUuid()));
        }
    }

    private void startTheRecorder() {
        // as the device does before the app runs: the app's provider is installed
        app.getContentResolver().acquireContentProviderClient(app.getPackageName()).close();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // as the city search screen does once the location is allowed
        Robolectric.buildService(LocationService.class).create();
        Robolectric.buildActivity(FeedActivity.class).setup();
    }

    /** GPS fixes 110 m apart going north, 10 s apart. */
    private void walk(int from, int to) {
        for (int i = from; i < to; i++) {
            AppRun.gpsFix(29.21 + i * 0.001, -81.02, START + i * 10000L, (i + 1) * 10000000000L);
            ShadowLooper.idleMainLooper();
        }
    }

    private void experience(String comment) throws Exception {
        int before = count(ProviderContract.tracklogItemUri);
        ExperienceActivity screen = Robolectric.buildActivity(ExperienceActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.experience_comment)).setText(comment);
        screen.findViewById(R.id.experience_save).performClick();
        await(() -> count(ProviderContract.tracklogItemUri) > before ? true : null);
    }

    private static View cell(FeedActivity diary) {
        ListView list = (ListView) diary.findViewById(R.id.lstFeed);
        return list.getChildCount() > 1 ? list.getChildAt(0) : null;
    }

    private static android.view.MenuItem menuItem(FeedActivity diary, int id) {
        PopupMenu menu = new PopupMenu(diary, diary.findViewById(R.id.lstFeed));
        menu.inflate(R.menu.feed_item_list_ctx_menu);
        return menu.getMenu().findItem(id);
    }

    private static DialogFragment dialog(FeedActivity diary, String tag) {
        return (DialogFragment) diary.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void click(DialogFragment dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int count(android.net.Uri uri) {
        Cursor c = app.getContentResolver().query(uri, null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    /** The columns of the diary's first trip, joined by ':'. */
    private String trip(String... columns) {
        Cursor c = app.getContentResolver().query(ProviderContract.feedItemUri, columns, null, null, null);
        try {
            StringBuilder b = new StringBuilder();
            c.moveToFirst();
            for (int i = 0; i < columns.length; i++) {
                b.append(i > 0 ? ":" : "").append(c.getString(i));
            }
            return b.toString();
        } finally {
            c.close();
        }
    }

    private static int trailerStatus(String uuid) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                new BuildTimeParams().provide_FEED_API_URL() + "trailer/" + uuid + "/json").openConnection();
        return connection.getResponseCode();
    }

    private static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T result;
            try {
                result = value.call();
            } catch (ClassCastException notYet) {
                result = null;
            }
            if (result != null) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
