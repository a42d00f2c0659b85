/*
 * Declares what sharing code needs for each feed item: exporting, GPX writing, uploading, sharing
 * from an activity, collecting its files from a database, and marking it shared.
 */
package hu.belmevo.feed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import hu.belmevo.feed.model.FeedItem;

import java.io.IOException;
import java.util.List;

public interface FeedItemExporter {
    void export(FeedItem feedItem) throws IOException;

    void shareWith(Activity owner, FeedItem feedItem);

    void upload(FeedItem feedItem) throws IOException, UploadException;

    void writeGpx(FeedItem item) throws IOException;

    List<String> collectFiles(FeedItem feedItem, SQLiteDatabase database);

    void markAsShared(FeedItem feedItem);
}
