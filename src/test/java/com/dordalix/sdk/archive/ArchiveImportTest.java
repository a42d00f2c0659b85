/*
 * Exercises three file paths over a real file system rooted in temporary folders.
 * ArchiveExtractTask unpacks a zip-format .uar archive, reports progress through a RangeSplitter
 * and deletes the archive whether it succeeds or fails. ZippedJsonImporter feeds each zip entry to
 * a JsonImportStep. GZipArchiver writes a string as a gzip file. The zip helper builds every input
 * archive on disk, and read turns the extracted files back into strings.
 */
package com.dordalix.sdk.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.importer.JsonImportStep;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.ramp.RangeSplitter;
import com.dordalix.sdk.remote.tasks.ArchiveExtractTask;
import com.dordalix.sdk.util.IoUtils;
import com.fasterxml.jackson.core.JsonFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Downloaded archives: a .uar archive is unpacked into the content directory, zipped JSON is
 * imported entry by entry, and analytics batches are written gzip-compressed.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveImportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FileSystem fileSystem;

    @Before
    public void setUp() throws IOException {
        // Each test gets fresh package, cache, factory and media folders, so nothing written by
        // one test is seen by another.
        fileSystem = FileSystemImpl_Factory.newFileSystemImpl(RuntimeEnvironment.getApplication(),
                folder.newFolder("package"), folder.newFolder("cache"), folder.newFolder("factory"),
                folder.newFolder("media"));
    }

    /**
     * Arguments come in name and content pairs: an odd count throws at index i + 1. A name ending
     * in "/" with empty content makes a directory entry.
     */
    private File zip(String name, String... namesAndContents) throws IOException {
        File file = folder.newFile(name);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        for (int i = 0; i < namesAndContents.length; i += 2) {
            out.putNextEntry(new ZipEntry(namesAndContents[i]));
            out.write(namesAndContents[i + 1].getBytes("UTF-8"));
            out.closeEntry();
        }
        out.close();
        return file;
    }

    private static String read(File file) throws IOException {
        StringBuilder content = new StringBuilder();
        InputStream in = new FileInputStream(file);
        try {
            IoUtils.appendTo(content, in);
        } finally {
            in.close();
        }
        return content.toString();
    }

    @Test
    public void uarArchiveIsUnpackedIntoTargetAndRemoved() throws Exception {
        // A directory entry and a nested file are both included, so extraction has to create
        // images/ before it writes a.txt.
        File archive = zip("tour.uar", "tour.json", "{\"id\":7}", "images/", "", "images/a.txt", "image");
        File target = folder.newFolder("content");
        final List<int[]> updates = new ArrayList<>();
        // The listener records every progress update. The splitter is built with 0, 100 and 1 and
        // split into one part before the task receives it.
        RangeSplitter splitter = new RangeSplitter(new IntListener() {
            @Override
            public void update(int id, int result) {
                updates.add(new int[] {id, result});
            }
        }, 0, 100, 1);
        splitter.splitEvenly(1);

        new ArchiveExtractTask(fileSystem, archive, target, splitter).execute();

        assertEquals("{\"id\":7}", read(new File(target, "tour.json")));
        assertEquals("image", read(new File(target, "images/a.txt")));
        // The task deletes the archive once it has been unpacked.
        assertFalse(archive.exists());
        // At least one progress report must have reached the listener through the splitter.
        assertFalse(updates.isEmpty());
    }

    @Test
    public void brokenArchiveIsRemovedToo() throws Exception {
        // A download cut off in the middle of the entry's data.
        StringBuilder text = new StringBuilder();
        // This makes 8890 characters of text (10×2 + 90×3 + 900×4 + 1000×5), so halving the file
        // cuts into the entry data and also drops the zip's central directory at the end.
        for (int i = 0; i < 2000; i++) {
            text.append(i).append(',');
        }
        File archive = zip("broken.uar", "tour.json", text.toString());
        RandomAccessFile cut = new RandomAccessFile(archive, "rw");
        cut.setLength(archive.length() / 2);
        cut.close();
        RangeSplitter splitter = new RangeSplitter(IntListener.NO_OP, 0, 100, 1);
        splitter.splitEvenly(1);
        try {
            new ArchiveExtractTask(fileSystem, archive, folder.newFolder("content"), splitter).execute();
            // Reached only if the broken archive was extracted without an IOException.
            fail();
        } catch (IOException expected) {
        }
        // The archive is deleted on the failure path as well.
        assertFalse(archive.exists());
    }

    @Test
    public void zippedJsonIsImportedPerEntry() throws Exception {
        File archive = zip("pois.json.zip", "a.json", "[1,2]", "b.json", "[3]");
        final List<Integer> values = new ArrayList<>();
        // The first nextToken consumes the opening bracket. The loop then collects numbers until
        // it meets a non-numeric token, such as the closing bracket, or the end of input.
        JsonImportStep step = new JsonImportStep() {
            @Override
            public void importArray(JsonImportContext context) throws IOException {
                context.nextToken();
                // For "[1,2]" this adds 1 and 2 and stops at the closing bracket. For "[3]" it
                // adds 3.
                while (context.nextToken() != null && context.getParser().getCurrentToken().isNumeric()) {
                    values.add(context.getParser().getIntValue());
                }
            }
        };
        ZippedJsonImporter importer = new ZippedJsonImporter(new ZippedFileImporter(fileSystem), new JsonFactory());

        // With false as the last argument both entries are imported, giving 2 + 1 = 3 values.
        importer.importFile(step, IntListener.NO_OP, Conditions.NEVER, archive, false);
        assertEquals(3, values.size());

        values.clear();
        // The overload without the flag yields two values, the count that a.json alone holds.
        importer.importFile(step, IntListener.NO_OP, Conditions.NEVER, archive);
        assertEquals(2, values.size());
    }

    @Test
    public void batchIsWrittenGzipCompressed() throws Exception {
        File batch = new File(folder.getRoot(), "batch-1.json.gz");
        // The non-ASCII character checks that the text keeps its encoding through the gzip round
        // trip.
        new GZipArchiver(fileSystem).archive(batch, "{\"events\":[\"é\"]}");

        StringBuilder content = new StringBuilder();
        InputStream in = new GZIPInputStream(new FileInputStream(batch));
        try {
            IoUtils.appendTo(content, in);
        } finally {
            in.close();
        }
        assertEquals("{\"events\":[\"é\"]}", content.toString());
        assertTrue(batch.length() > 0);
    }
}
