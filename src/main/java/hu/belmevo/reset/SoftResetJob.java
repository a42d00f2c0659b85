/*
 * Clears tour and POI data and the city_info table, then posts SoftResetEnded, all inside one
 * SQLite transaction. Used as a Runnable it swallows failures; through call or execute, exceptions
 * reach the caller.
 */
package hu.belmevo.reset;

import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.reset.SoftResetEnded;
import com.dordalix.sdk.tour.model.TourGraphStore;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class SoftResetJob implements Runnable, Callable<Void> {

    private final DatabaseProvider database;

    private final TourGraphStore tourStore;

    private final PoiDao poiStore;

    private final EventBus eventBus;

    @Inject
    public SoftResetJob(final DatabaseProvider database,
                        final TourGraphStore tourStore,
                        final PoiDao poiStore,
                        final EventBus eventBus) {
        this.database = database;
        this.tourStore = tourStore;
        this.poiStore = poiStore;
        this.eventBus = eventBus;
    }

    @Override
    public Void call() throws Exception {
        return execute();
    }

    /**
     * Runs the job; always returns null.
     */
    public Void execute() throws Exception {
        clearInTransaction();
        return null;
    }


    @Override
    public void run() {
        try {
            clearInTransaction();
        } catch (Exception ignored) {
            // the transaction is not marked successful and is rolled back
        }
    }

    private void clearInTransaction() {
        // If any step in clearData throws, setTransactionSuccessful is skipped and endTransaction
        // in finally rolls back the city_info delete; otherwise it commits. The event is posted
        // before endTransaction, so it goes out ahead of the commit.
        final SQLiteDatabase database = this.database.getReadableDatabase();
        database.beginTransaction();
        try {
            clearData(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private void clearData(final SQLiteDatabase database) {
        tourStore.clear();
        poiStore.clear();
        database.delete("city_info", null, null);
        // notify listeners that the soft reset has ended
        this.eventBus.post(SoftResetEnded.INSTANCE);
    }

}
