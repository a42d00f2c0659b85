/*
 * Groups the file operations the SDK needs behind one interface: path resolution under app and
 * external directories, stream and zip opening, deletion, listing, bitmap decoding and a
 * free-space check. In FileSystemImpl, writing or creating a file first puts a .nomedia marker in
 * its directory.
 */
package com.dordalix.sdk.file;

import android.graphics.Bitmap;

import com.dordalix.sdk.download.error.DownloadSizeException;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public interface FileSystem {
    boolean mkdirs(File file);

    boolean createFile(File file) throws IOException;

    File resolveInFilesDir(String child);

    File resolveInExternalStorage(String child);

    File getCacheDir();

    void deletePackageDir();

    void deleteFilesDir();

    boolean exists(File file);

    boolean delete(File file);

    long length(File file);

    boolean rename(File source, File destination);

    OutputStream openOutputStream(File file) throws FileNotFoundException, IOException;

    OutputStream openOutputStream(File file, boolean append) throws FileNotFoundException, IOException;

    InputStream openInputStream(File file) throws FileNotFoundException;

    ZipFile openZipFile(File file) throws ZipException, IOException;

    ZipInputStream openZipInputStream(File file) throws FileNotFoundException;

    void deleteRecursively(File file);

    /**
     * childNames are resolved as children of directory, not as full paths.
     */
    void deleteChildren(File directory, Collection<String> childNames);

    /**
     * Throws DownloadSizeException when requiredSpace bytes are not available; FileSystemImpl
     * first clears its cache and media directories and measures again.
     */
    void ensureSpace(long requiredSpace) throws DownloadSizeException;

    File[] listFiles(File directory, FileFilter filter);

    File[] listChildren(File directory);

    boolean isRegularFile(File file);

    File getNoMediaFile(File directory);

    Bitmap decodeBitmap(String uri);
}
