/*
 * Maps batches to files in the archive folder and lists or deletes those files through the
 * injected file system. A batch's file name is its UUID plus .gz, and listing returns only regular
 * files with that suffix.
 */
package hu.belmevo.analytics.batch;

import com.dordalix.sdk.file.FileSystem;

import java.io.File;
import java.io.FileFilter;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.util.ObjectUtils;

public class BatchFolder {

    private static final File[] EMPTY_FILES = new File[0];

    private final File folder;
    private final FileSystem fileStore;
    /**
     * The filter reads fileStore each time it runs, so it depends on the constructor having set
     * that field before any listing.
     */
    private final FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return fileStore.isRegularFile(file) && file.getName().endsWith(".gz");
        }
    };

    @Inject
    public BatchFolder(FileSystem fileStore, @Named("ANALYTICS_ARCHIVE_PATH") File folder) {
        this.fileStore = fileStore;
        this.folder = folder;
    }

    public File fileFor(EventLogBatch batch) {
        // Example: a batch with id U maps to the file U.gz inside the folder.
        return new File(folder, batch.getBatchUuid() + ".gz");
    }

    public File[] listBatchFiles() {
        File[] files = fileStore.listFiles(folder, fileFilter);
        // A null or empty result becomes the shared empty array, so callers never get null.
        return ObjectUtils.isEmpty(files) ? EMPTY_FILES : files;
    }

    public boolean deleteBatch(File file) {
        return fileStore.delete(file);
    }

}
