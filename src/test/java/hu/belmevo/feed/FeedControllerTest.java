package hu.belmevo.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.dordalix.sdk.model2.Note;

import hu.belmevo.feed.model.FeedItem;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the diary shares and deletes of a recorded trip.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedControllerTest {

    private final Trips trips = new Trips(null);

    @After
    public void closeDatabase() {
        trips.close();
    }

    @Test
    public void aTripUnder500mIsNotShared() throws Exception {
        trips.walk(4);
        experience("The pier", null);

        assertRefused(trips.holder.getCurrentItem());
    }

    @Test
    public void aTripWithoutExperiencesIsNotShared() throws Exception {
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

        trips.diary.writeGpx(trip);

        assertEquals("0 0", trips.count("feed_item") + " " + trips.count("tracklog_item"));
        assertFalse(photo.exists());
    }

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

    private void assertRefused(FeedItem trip) throws Exception {
        try {
            trips.diary.upload(trip);
            fail("shared");
        } catch (InsufficientContentException expected) {
        }
    }
}
