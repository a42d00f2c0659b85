/*
 * Checks FeedControllerImpl.upload and writeGpx on trips built through Trips, with RemoteService
 * replaced by a proxy that records each uploadFeedItem payload in uploads. A trip either fails
 * upload with InsufficientContentException or yields exactly one recorded JSON body, which the
 * test searches for the expected fragment.
 */
package hu.belmevo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.geo.PathSnapper;
import com.dordalix.sdk.guide.events.PoiState;
import com.dordalix.sdk.model2.Note;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;

import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.remote.RemoteService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the diary shares and deletes of a recorded trip.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedControllerTest {

    /** The diaries sent to the feed host, as JSON. */
    private final List<String> uploads = new ArrayList<>();

    /**
     * Every RemoteService call returns null; only uploadFeedItem is noted, by its first argument
     * taken as a String.
     */
    private final Trips trips = new Trips((RemoteService) Proxy.newProxyInstance(
            RemoteService.class.getClassLoader(), new Class<?>[]{RemoteService.class}, (proxy, method, args) -> {
                if ("uploadFeedItem".equals(method.getName())) {
                    uploads.add((String) args[0]);
                }
                return null;
            }));

    @After
    public void closeDatabase() {
        trips.close();
    }

    @Test
    public void aTripUnder500mIsNotShared() throws Exception {
        // Four fixes make three gaps of 0.001 degrees, about 330 m, which is short of 500 m even
        // though an experience is added.
        trips.walk(4);
        experience("The pier", null);

        assertRefused(trips.holder.getCurrentItem());
    }

    @Test
    public void aTripWithoutExperiencesIsNotShared() throws Exception {
        // Eight fixes give about 770 m, far enough, but no experience is added.
        trips.walk(8);

        assertRefused(trips.holder.getCurrentItem());
    }

    @Test
    public void deletingALocalTripRemovesItsPointsAndPhotos() throws Exception {
        trips.walk(2);
        trips.mediaDir.mkdirs();
        File photo = new File(trips.mediaDir, "IMG_1.jpg");
        new FileOutputStream(photo).close();
        experience("The pier", "IMG_1.jpg");
        FeedItem trip = trips.holder.getCurrentItem();

        // After writeGpx on this trip, the checks below expect no feed_item or tracklog_item rows
        // left and the photo file removed.
        trips.diary.writeGpx(trip);

        assertEquals("0 0", trips.count("feed_item") + " " + trips.count("tracklog_item"));
        assertFalse(photo.exists());
    }

    @Test
    public void aPoiReachedAlongThePathStartsASectionThatIsShared() throws Exception {
        trips.fix(26.9000, -81.0000, null);
        // a path going north; the pier is reached 330 m along it, where the section starts anew
        PathSnapper path = new PathSnapper(new GeometryFactory().createLineString(new Coordinate[]{
                GeoUtils.toCartesian(26.9010, -81.0000), GeoUtils.toCartesian(26.9100, -81.0000)}));
        path.update(GeoUtils.toCartesian(26.9010, -81.0000), 0);
        trips.fix(26.9010, -81.0000, path);
        trips.fix(26.9040, -81.0000, path);
        trips.post(new PoiState(trips.poi(77L)));
        // Fixes i = 5 to 10 run unsnapped from 26.905 to 26.910, past the pier, so the section
        // that starts there has points of its own.
        for (int i = 5; i <= 10; i++) {
            trips.fix(26.9000 + i * 0.001, -81.0000, null);
        }

        trips.diary.upload(trips.holder.getCurrentItem());

        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0), uploads.get(0).contains("\"sectionStart\":true,\"duration\":null,\"poiRef\":77"));
    }

    /**
     * Adds a note to the running trip through the recorder, with flag 2 always set and flag 8 set
     * only along with a photo, then waits until it appears as one more tracklog_item row.
     */
    private void experience(String comment, String photo) throws Exception {
        Note.Builder note = new Note.Builder(trips.resources);
        note.setComment(comment);
        note.setFlag(2, true);
        if (photo != null) {
            note.setImageRefs(photo);
            note.setFlag(8, true);
        }
        int before = trips.count("tracklog_item");
        trips.recorder.addNote(note);
        trips.awaitCount("tracklog_item", before + 1);
    }

    /**
     * Passes only if upload throws InsufficientContentException; a normal return hits fail, and
     * any other exception propagates and fails the test.
     */
    private void assertRefused(FeedItem trip) throws Exception {
        try {
            trips.diary.upload(trip);
            fail("shared");
        } catch (InsufficientContentException expected) {
        }
    }
}
