/*
 * Callbacks the archiver states use to ask for a switch to the other state.
 */
package hu.belmevo.analytics.archiver;

public interface ArchiverCallbacks {

    void archiveBatch();

    void archiveInstant();

}
