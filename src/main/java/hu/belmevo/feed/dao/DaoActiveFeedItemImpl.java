/*
 * Keeps the active feed item in the feed_item table, where an item counts as active while its
 * flags column is 0. Starting a new item inserts a roaming, locally visible row at the last known
 * location and closes the previous item in the same transaction. Binding to a city or tour writes
 * the reference column plus an image list, which the FeedItemExporter gathers using the same
 * transaction's database handle. Writes post a change on ProviderContract.feedItemUri through the
 * DatabaseProvider.
 */
package hu.belmevo.feed.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.BelmeVoDatabaseHelper;
import com.dordalix.sdk.db.table.FeedItemTable;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.model.DeviceInfo;

import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.FeedItemType;
import hu.belmevo.feed.model.Visibility;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

public class DaoActiveFeedItemImpl implements DaoActiveFeedItem {

    /**
     * get() is called each time a new item is created, not once at construction.
     */
    private final Provider<LocationSelector> locationHolderProvider;
    private final DatabaseProvider databaseProxy;
    private final FeedItemExporter feedController;
    /**
     * Read once in the constructor and stamped as device owner on every item this instance
     * creates.
     */
    private final String deviceId;

    @Inject
    public DaoActiveFeedItemImpl(Provider<LocationSelector> locationHolderProvider, DeviceInfo deviceInfo,
                                 DatabaseProvider databaseProxy, FeedItemExporter feedController) {
        this.locationHolderProvider = locationHolderProvider;
        this.databaseProxy = databaseProxy;
        this.feedController = feedController;
        this.deviceId = deviceInfo.getDeviceId();
    }

    @Override
    public FeedItem loadActiveFeedItem() {
        // No order is given, so if several rows have flags=0, the one returned is whichever SQLite
        // yields first.
        Cursor c = databaseProxy.getWritableDatabase().query("feed_item", FeedItemTable.PROJECTION, "flags=0",
                null, null, null, null, null);
        try {
            if (c.moveToFirst()) {
                return new FeedItem(c);
            } else {
                return null;
            }
        } finally {
            // Closed in finally so the cursor is released even when the FeedItem constructor
            // throws.
            c.close();
        }
    }

    @Override
    public FeedItem closeFeedItemAndStartNew(FeedItem oldItem) {
        FeedItem newItem = createFeedItem();
        ContentValues cv = newItem.toContentValues((ContentValues) null);
        SQLiteDatabase db = databaseProxy.getReadableDatabase();
        // The insert and the close share one transaction. If either throws, endTransaction rolls
        // both back and the database keeps the old item active.
        db.beginTransaction();
        try {
            long feedItemId = db.insertOrThrow("feed_item", null, cv);
            // The id from insertOrThrow becomes the new item's local id, which updateById later
            // uses when the item is closed or bound.
            newItem.setLocalId(feedItemId);
            // A null oldItem is skipped, so a first item can be started with nothing to close.
            closeFeedItem(db, oldItem);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Posted after endTransaction, in addition to the notification closeFeedItem already
        // posted for the old item.
        databaseProxy.notifyChanged(ProviderContract.feedItemUri);
        return newItem;
    }

    private FeedItem createFeedItem() {
        FeedItem fi = new FeedItem();
        fi.setCreationTime(System.currentTimeMillis());
        // getLastLocation must return a location here; a null result throws NullPointerException
        // on the next line and no item is created.
        Location lastLocation = locationHolderProvider.get().getLastLocation();
        fi.setLat(lastLocation.getLatitude());
        fi.setLon(lastLocation.getLongitude());
        fi.setDeviceOwner(deviceId);
        fi.setType(FeedItemType.roaming);
        fi.setVisibility(Visibility.LOCAL);
        // Upper-casing with Locale.ENGLISH keeps the UUID text independent of the device's default
        // locale.
        fi.setUuid(UUID.randomUUID().toString().toUpperCase(Locale.ENGLISH));
        return fi;
    }

    private void closeFeedItem(SQLiteDatabase db, FeedItem fi) {
        if (fi != null) {
            ContentValues cv = new ContentValues();
            int flags = fi.getFlags();
            // set the closed bit; active items have flags=0
            flags |= 1;
            // For example, flags 4 becomes 5, and an item already at 1 stays 1, so closing the
            // same item twice changes nothing.
            cv.put("flags", flags);
            // The in-memory item is updated before the row, so it reads as closed even if
            // updateById then throws.
            fi.setFlags(flags);
            BelmeVoDatabaseHelper.updateById(db, "feed_item", cv, fi.getLocalId());
            databaseProxy.notifyChanged(ProviderContract.feedItemUri);
        }
    }

    @Override
    public void closeFeedItem(FeedItem fi) {
        // Runs outside any transaction; a null item is ignored and posts no notification.
        closeFeedItem(databaseProxy.getReadableDatabase(), fi);
    }

    @Override
    public void bindFeedItemToCity(long cityId, FeedItem fi) {
        ContentValues cv = new ContentValues();
        // The city id is set on fi before the transaction starts, so it stays set on the object
        // even if the update rolls back.
        fi.setCityId(cityId);
        cv.put("city", cityId);
        SQLiteDatabase db = databaseProxy.getReadableDatabase();
        db.beginTransaction();
        try {
            // collectFiles gets this same db handle, so its reads run inside the transaction. The
            // returned list is stored on fi and then serialized through getImageList into the
            // image_list column.
            List<String> images = feedController.collectFiles(fi, db);
            fi.setImages(images.toArray(new String[images.size()]));
            cv.put("image_list", fi.getImageList());
            BelmeVoDatabaseHelper.updateById(db, "feed_item", cv, fi.getLocalId());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        databaseProxy.notifyChanged(ProviderContract.feedItemUri);
    }

    @Override
    public void bindFeedItemToTour(long tourId, FeedItem fi) {
        ContentValues cv = new ContentValues();
        fi.setTourId(tourId);
        cv.put("tour", tourId);
        // Only a roaming item is promoted to a tour item. An item of any other type keeps its type
        // and only gets the tour id and a refreshed image list.
        if (FeedItemType.roaming == fi.getType()) {
            fi.setType(FeedItemType.tour);
            // Types are stored by enum ordinal, so reordering the FeedItemType constants would
            // change what stored rows mean.
            cv.put("type", FeedItemType.tour.ordinal());
        }
        SQLiteDatabase db = databaseProxy.getReadableDatabase();
        db.beginTransaction();
        try {
            // Same image collection as bindFeedItemToCity, written in one transaction together
            // with the tour and type columns.
            List<String> images = feedController.collectFiles(fi, db);
            fi.setImages(images.toArray(new String[images.size()]));
            cv.put("image_list", fi.getImageList());
            BelmeVoDatabaseHelper.updateById(db, "feed_item", cv, fi.getLocalId());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        databaseProxy.notifyChanged(ProviderContract.feedItemUri);
    }
}
