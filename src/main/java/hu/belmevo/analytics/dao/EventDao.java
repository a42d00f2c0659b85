package hu.belmevo.analytics.dao;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.util.ResultIterable;

import hu.belmevo.analytics.PGAEvent;
import hu.belmevo.analytics.batch.RawEvent;

public interface EventDao extends DatabaseInitializer {

    /**
     * Delete events by ids
     * @param ids ids of events to delete
     * @return number of deleted events
     */
    int deleteEvents(Long... ids);

    /**
     * Returns up to count stored events, oldest first.
     */
    ResultIterable<RawEvent> queryEvents(int count);

    /**
     * Save PGAEvent to the disk
     *
     * @param event PGAEvent object
     * @param archivingMode 2 requests instant archiving
     * @return row id of the stored event, or -1 if it could not be serialized
     */
    long insertEvent(PGAEvent event, int archivingMode);

}
