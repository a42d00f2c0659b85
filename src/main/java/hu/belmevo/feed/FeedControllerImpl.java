/*
 * Manages locally recorded feed items kept in the tracklog_item and feed_item tables. It uploads
 * their media files and a JSON summary, picks preview images, composes an email share text, and
 * deletes an item together with its rows and files. Media paths come from the ref columns of
 * tracklog rows; each path is resolved against mediaDirectory for the local file and appended to
 * fileUrlBase for the upload target. Image selection falls back from the item's own track images
 * to its tour's images, then to images of tours in its city. Deletion reads the media paths before
 * removing rows, because the paths are read from the rows being removed.
 */
package hu.belmevo.feed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.BelmeVoDatabaseHelper;
import com.dordalix.sdk.db.table.TracklogItemTable;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.util.PermissionUtil;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.FeedItemVO;
import hu.belmevo.feed.model.FeedVO;
import hu.belmevo.remote.RemoteService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class FeedControllerImpl implements FeedItemExporter {
    /**
     * Projection of the tour table's media column. addTourImages and collectTourImages parse it as
     * a JSON array of image references.
     */
    private static final String[] MEDIA_COLUMNS = {"media"};

    /**
     * Column order matters: collectMediaPaths reads index 0 as a list of image refs and index 1 as
     * a single voice ref.
     */
    private static final String[] MEDIA_REF_COLUMNS = {"image_refs", "voice_ref"};

    private static final String[] IMAGE_REF_COLUMNS = {"image_refs"};

    private static final String[] TOUR_NAME_COLUMNS = {"name"};

    private static final String[] CITY_NAME_COLUMNS = {"name"};

    private final Context context;

    private final Resources resources;

    private final DeviceInfo deviceInfo;

    private final DatabaseProvider databaseHelper;

    private final NetworkProxy networkClient;

    private final RemoteService remoteClient;

    private final FileSystem fileStore;

    private final ResourceFactory resourceProvider;

    private final File mediaDirectory;

    /**
     * Built once in the constructor as the feed API URL plus "file/". export appends each relative
     * media path to it, so a base ending in a slash gives .../file/ followed by that path.
     */
    private final String fileUrlBase;

    private final ObjectMapper objectMapper;

    @Inject
    public FeedControllerImpl(Context context, DeviceInfo deviceInfo,
                              DatabaseProvider databaseHelper, NetworkProxy networkClient,
                              RemoteService remoteClient, FileSystem fileStore,
                              @Named("FEED_API_URL")
                              String feedApiUrl, Resources resources,
                              ResourceFactory resourceProvider, @Named("FEED_MEDIA_PATH")
                              File mediaDirectory, ObjectMapper objectMapper) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.databaseHelper = databaseHelper;
        this.networkClient = networkClient;
        this.remoteClient = remoteClient;
        this.fileStore = fileStore;
        this.resources = resources;
        this.resourceProvider = resourceProvider;
        this.mediaDirectory = mediaDirectory;
        this.objectMapper = objectMapper;
        this.fileUrlBase = feedApiUrl + "file/";
    }

    @Override
    public void export(FeedItem item) throws IOException {
        // The same relative path names both the local file under mediaDirectory and the upload
        // target under fileUrlBase. An IOException from one upload stops the loop, so later files
        // are not sent.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        List<String> uris = collectMediaPaths(item.getLocalId(), db);
        for (String uri : uris) {
            File file = new File(mediaDirectory, uri);
            networkClient.upload(fileUrlBase + uri, file);
        }
    }

    /**
     * Returns the image and voice refs of the item's tracklog rows whose flags value is at least
     * 4, in idx order, with a row's image refs before its voice ref. Empty refs are dropped and
     * duplicates are kept. A row with both columns null adds nothing.
     */
    public List<String> collectMediaPaths(long localId, SQLiteDatabase db) {
        List<String> files = new ArrayList<>();
        Cursor cursor = db.query("tracklog_item", MEDIA_REF_COLUMNS,
                "feed_item=" + localId + " AND flags>=4", null, null, null, "idx");
        try {
            if (cursor.moveToFirst()) {
                do {
                    if (!cursor.isNull(0)) {
                        String refs = cursor.getString(0);
                        // The image_refs column holds several references in one string;
                        // PermissionUtil.splitList breaks it into individual paths.
                        String[] refss = PermissionUtil.splitList(refs);
                        for (String ref : refss) {
                            addIfNotEmpty(files, ref);
                        }
                    }
                    if (!cursor.isNull(1)) {
                        String voiceRef = cursor.getString(1);
                        addIfNotEmpty(files, voiceRef);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally so the cursor is released even when reading or splitting a row
            // throws.
            cursor.close();
        }

        return files;
    }

    private void addIfNotEmpty(List<String> files, String fileUri) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither becomes a path to upload
        // or delete.
        if (!TextUtils.isEmpty(fileUri)) {
            files.add(fileUri);
        }
    }

    @Override
    public void upload(FeedItem item) throws IOException, InsufficientContentException {
        // buildSharedFeed throws InsufficientContentException before anything is serialised, so a
        // track that fails its length and content checks is never sent to the remote service.
        FeedVO feed = buildSharedFeed(item);
        String itemJson = objectMapper.writeValueAsString(feed);
        remoteClient.uploadFeedItem(itemJson, item.getUuid(), true);
    }

    // Notes of a segment are held back until the segment is 500 m long or reaches a note with content.
    private FeedVO buildSharedFeed(FeedItem item) throws InsufficientContentException {
        // Rows are read in idx order and turned into Notes. A segment starts at a note with flag
        // 1, and its notes wait in notChunked until the segment qualifies; they are then flushed
        // into sharedFeedItem, while a segment that never qualifies is dropped. Example: segment
        // start A has no content, B lies 200 m on and C another 350 m. The segment reaches 550 m
        // at C, so A, B and C are added together.
        FeedItemVO sharedFeedItem = new FeedItemVO(item);
        SQLiteDatabase readable = databaseHelper.getWritableDatabase();
        Cursor cursor = readable.query("tracklog_item", TracklogItemTable.PROJECTION,
                "feed_item=" + item.getLocalId(), null, null, null, "idx");

        try {
            // Turns true as soon as any note has feed-item content and then stays true. The final
            // length check can still turn it false.
            boolean valid = false;
            if (cursor.moveToFirst()) {
                Note previous = null;
                boolean chunkStarted = false;
                // chunkLength measures the current segment and totalLength the sum over segments.
                // A segment that ends without qualifying has its length subtracted from
                // totalLength again.
                float chunkLength = 0.0F;
                float totalLength = 0.0F;
                LinkedList<Note> notChunked = new LinkedList<>();

                Note current;
                do {
                    current = new Note.Builder(resourceProvider, cursor).build();
                    if (valid || current.hasFeedItem()) {
                        valid = true;
                    }

                    // A new segment begins here. If the previous one never qualified, its length
                    // is taken back out: a total of 800 that includes a failed 300 m segment drops
                    // to 500.
                    if (current.hasFlag(1)) {
                        notChunked.clear();
                        notChunked.add(current);
                        if (!chunkStarted) {
                            totalLength -= chunkLength;
                        }

                        // A segment whose first note has content qualifies at once, so that note
                        // is added directly instead of waiting in the buffer.
                        chunkStarted = current.hasFeedItem();
                        chunkLength = 0.0F;
                        if (chunkStarted) {
                            sharedFeedItem.add(notChunked.poll());
                        }
                    } else if (chunkStarted) {
                        // Once totalLength reaches 500, no more distance is summed. Later notes of
                        // a qualified segment are still added, because the final check needs only
                        // the 500 m threshold.
                        if (totalLength < 500.0F) {
                            float currentChunkLength = this.distanceMeters(previous.getLatitude(),
                                    previous.getLongitude(), current.getLatitude(), current
                                            .getLongitude());
                            chunkLength += currentChunkLength;
                            totalLength += currentChunkLength;
                        }

                        sharedFeedItem.add(current);
                    } else {
                        // In an unqualified segment the note waits in the buffer while its
                        // distance from the previous note is counted. The segment qualifies at 500
                        // m or at a note with content, and then the whole buffer, starting note
                        // included, is flushed in order.
                        notChunked.add(current);
                        float currentChunkLength = this.distanceMeters(previous.getLatitude(), previous
                                        .getLongitude(), current.getLatitude(),
                                current.getLongitude());
                        chunkLength += currentChunkLength;
                        totalLength += currentChunkLength;
                        chunkStarted = chunkLength >= 500.0F || current.hasFeedItem();
                        if (chunkStarted) {
                            Note note;
                            while ((note = notChunked.poll()) != null) {
                                sharedFeedItem.add(note);
                            }
                        }
                    }

                    previous = current;
                } while (cursor.moveToNext());

                // A trailing segment that never qualified does not count toward the total length.
                if (valid && !chunkStarted) {
                    totalLength -= chunkLength;
                }

                // The track passes only if some note had content and the qualified segments cover
                // at least 500 m together. An empty cursor leaves valid false.
                valid &= totalLength >= 500.0F;
            }

            if (!valid) {
                throw new InsufficientContentException(
                        "A shared track must be at least 500m long and must not be void of content.");
            }
        } finally {
            cursor.close();
        }

        // The single item is wrapped in a list and tagged with this device's id before
        // serialisation.
        FeedVO sharedFeed = new FeedVO(Collections.singletonList(sharedFeedItem));
        sharedFeed.setDeviceId(deviceInfo.getDeviceId());
        return sharedFeed;
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0]. Only that slot is
     * allocated, so no bearings are returned.
     */
    private float distanceMeters(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }


    @Override
    public void markAsShared(FeedItem localItem) {
        // The image list is computed and stored in one transaction, so a failure before
        // setTransactionSuccessful rolls back the feed_item update.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        db.beginTransaction();

        try {
            List<String> images = this.collectFiles(localItem, db);
            // The item object is updated first, and its getImageList value is what gets written to
            // the image_list column, so the object and the row match.
            localItem.setImages(images.toArray(new String[images.size()]));
            ContentValues values = new ContentValues();
            values.put("image_list", localItem.getImageList());
            BelmeVoDatabaseHelper.updateById(db, "feed_item", values, localItem
                    .getLocalId());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Falls back in three steps and stops at the first that yields anything: the track's own
     * images, then every image of the item's tour, then up to five images gathered across the
     * city's tours. A tour or city id of -1 skips that step, so an item with no track images and
     * neither id returns an empty list.
     */
    @Override
    public List<String> collectFiles(FeedItem feedItem, SQLiteDatabase db) {
        List<String> images = new ArrayList<>();
        this.addTrackImages(db, images, feedItem.getLocalId());
        if (images.isEmpty()) {
            long tourId = feedItem.getTourId();
            if (tourId != -1L) {
                this.addTourImages(db, (Collection<String>) images, tourId);
            }

            if (images.isEmpty()) {
                long cityId = feedItem.getCityId();
                if (cityId != -1L) {
                    this.collectTourImages(db, images, cityId);
                }
            }
        }

        return images;
    }

    /**
     * Pass number index takes the index-th image of each tour in row order. With tours T1 [a, b]
     * and T2 [c], pass 0 adds a and c, pass 1 adds b, and passes 2 to 4 add nothing, giving [a, c,
     * b]. The limit of five counts entries already in imageUris.
     */
    public void collectTourImages(SQLiteDatabase db, List<String> imageUris, long cityId) {
        Cursor cursor = db.query("tour", MEDIA_COLUMNS, "city=" + cityId, null, null, null,
                null);

        try {
            if (cursor.moveToFirst()) {
                int index = 0;

                // Takes the index-th image of every tour in turn until five are found.
                while (imageUris.size() < 5 && index < 5) {
                    do {
                        try {
                            JSONTokener tokener = new JSONTokener(cursor.getString(0));
                            Object entry = tokener.nextValue();
                            JSONArray imageRefs = (JSONArray) entry;
                            if (index < imageRefs.length()) {
                                imageUris.add(Resource.ResourceType.FACTORY.toUri(imageRefs
                                        .getString(index)));
                            }
                        } catch (JSONException ignored) {
                            ;
                        }
                    } while (imageUris.size() < 5 && cursor.moveToNext());

                    ++index;
                    // Rewinds so the next pass starts again at the first tour.
                    cursor.moveToFirst();
                }
            }
        } finally {
            cursor.close();
        }

    }

    /**
     * Adds every image of one tour, in array order, converted with the FACTORY resource type. A
     * missing tour row or unparsable media adds nothing, apart from images added before an entry
     * that fails.
     */
    public void addTourImages(SQLiteDatabase db, Collection<String> imageUris, long tourId) {
        Cursor cursor = BelmeVoDatabaseHelper.queryById(db, "tour", tourId,
                MEDIA_COLUMNS);

        try {
            if (cursor.moveToFirst()) {
                try {
                    JSONTokener tokener = new JSONTokener(cursor.getString(0));
                    Object entry = tokener.nextValue();
                    JSONArray imageRefs = (JSONArray) entry;
                    int count = imageRefs.length();

                    for (int i = 0; i < count; ++i) {
                        imageUris.add(Resource.ResourceType.FACTORY.toUri(imageRefs.getString(i)));
                    }
                } catch (JSONException ignored) {
                    ;
                }
            }
        } finally {
            cursor.close();
        }

    }

    /**
     * Converts refs with the FEED resource type, unlike the tour methods, which use FACTORY. Refs
     * are added exactly as split, without the empty check that collectMediaPaths applies.
     */
    public void addTrackImages(SQLiteDatabase db, Collection<String> imageUris, long localId) {
        // Only rows with bit 8 set in flags are read.
        String selection = "feed_item=" + localId + " AND (flags&8)>0";
        Cursor cursor = db
                .query("tracklog_item", IMAGE_REF_COLUMNS, selection, null, null, null, "idx");

        try {
            if (cursor.moveToFirst()) {
                do {
                    if (!cursor.isNull(0)) {
                        String tmp_imageRefs = cursor.getString(0);
                        String[] imageRefs = PermissionUtil.splitList(tmp_imageRefs);
                        int index = 0;
                        int count = imageRefs.length;

                        while (index < count) {
                            String imageRef = imageRefs[index];
                            imageUris.add(Resource.ResourceType.FEED.toUri(imageRef));
                            ++index;
                        }
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

    }

    /**
     * Any language other than "hu" falls back to "en", so a German locale gets the /en/feeds path.
     */
    public void appendShareUrl(StringBuilder builder, String language, String uuid) {
        builder.append("http://tourcompanion.example/");
        builder.append("hu".equals(language) ? "hu" : "en");
        builder.append("/feeds?uuid=");
        builder.append(uuid);
    }

    @Override
    public void shareWith(Activity activity, FeedItem feedItem) {
        // The body is HTML-style text: the item's comment, a share link in the activity's
        // language, then a sent-via line. PermissionUtil.sendEmail receives it together with a
        // subject taken from resources.
        StringBuilder text = new StringBuilder();
        text.append(this.buildComment(feedItem));
        text.append("<br/>");
        Resources res = activity.getResources();
        // The language comes from the activity's own resources, not the injected ones, so the link
        // follows the activity's current locale.
        String lang = res.getConfiguration().locale.getLanguage();
        this.appendShareUrl(text, lang, feedItem.getUuid());
        text.append("<br/><br/>");
        text.append("<br/>");
        text.append(res.getString(R.string.sent_via));
        text.append(" <a href=\"http://www.tourcompanion.example\">TourCompanion</a>");
        text.append("<br/>");
        text.append("http://www.tourcompanion.example");
        PermissionUtil.sendEmail(activity, res.getString(R.string.feed_item_email_subject), text
                .toString());
    }

    public String buildComment(FeedItem feedItem) {
        // Falls back in order: the item's own comment, a tour text with the tour name, a city text
        // with the city name, then a generic text. A step is skipped when its id is -1 or the
        // looked-up name is empty.
        String comment = feedItem.getComment();
        if (TextUtils.isEmpty(comment)) {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            long tourId = feedItem.getTourId();
            if (-1L != tourId) {
                String tourName = BelmeVoDatabaseHelper.getStringById(db, "tour", tourId,
                        TOUR_NAME_COLUMNS);
                if (!TextUtils.isEmpty(tourName)) {
                    comment = resources.getString(R.string.feed_item_track_default_comment_tour,
                            tourName);
                }
            }

            if (TextUtils.isEmpty(comment)) {
                long cityId = feedItem.getCityId();
                if (-1L != cityId) {
                    String cityName = BelmeVoDatabaseHelper.getStringById(db, "city", cityId,
                            CITY_NAME_COLUMNS);
                    if (!TextUtils.isEmpty(cityName)) {
                        comment = resources.getString(R.string.feed_item_track_default_comment_city,
                                cityName);
                    }
                }

                if (TextUtils.isEmpty(comment)) {
                    comment = resources.getString(R.string.feed_item_track_default_comment);
                }
            }
        }

        return comment;
    }

    /**
     * Deletes the item in order: the remote copy when the item is not local, then its rows, then
     * its media files. If the remote delete throws, nothing local is removed.
     */
    @Override
    public void writeGpx(FeedItem item) throws IOException {
        if (!item.isLocal()) {
            remoteClient.deleteFeedItem(item.getUuid());
        }

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        db.beginTransaction();
        List<String> mediaPaths;

        try {
            long localId = item.getLocalId();
            // Media paths must be read before the rows are deleted, because they come from those
            // rows; reading them afterwards would find nothing.
            mediaPaths = this.collectMediaPaths(localId, db);
            this.deleteFeedItemRows(db, localId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // These run only after the transaction ends without an exception, so files are not deleted
        // when the row deletion failed.
        databaseHelper.notifyChanged(ProviderContract.feedItemUri);
        fileStore.deleteChildren(mediaDirectory, mediaPaths);
    }

    private void deleteFeedItemRows(SQLiteDatabase db, long localId) {
        // The child tracklog rows go first, then the feed_item row itself. Both deletes run inside
        // the caller's transaction.
        db.delete("tracklog_item", "feed_item=" + localId, null);
        db.delete("feed_item", "_id=" + localId, null);
    }
}
