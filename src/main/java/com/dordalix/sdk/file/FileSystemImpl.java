/*
 * Implements FileSystem on java.io.File and Android APIs, with the directories supplied at
 * injection and filesDir taken from the Context. Writing or creating a file first calls
 * ensureNoMediaFile on the parent directory, which creates that directory and an empty .nomedia
 * file if they are absent. Space checks read StatFs for external storage. ensureSpace combines
 * that reading with freeSpaceAfterClearing, which empties cacheDir and fbMediaDir before measuring
 * again. deleteRecursively is shared by the cleanup of the cache, media, package and files
 * directories.
 */
package com.dordalix.sdk.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import com.dordalix.sdk.download.error.DownloadSizeException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FileSystemImpl implements FileSystem {

    private final File packageDir;
    private final File cacheDir;
    private final File filesDir;
    private final File factoryDir;
    private final File fbMediaDir;

    @Inject
    FileSystemImpl(Context context, @Named("PACKAGE_PATH") File packageDir, @Named("CACHE_PATH") File cacheDir,
                   @Named("FACTORY_PATH") File factoryDir, @Named("FB_MEDIA_PATH") File fbMediaDir) {
        this.packageDir = packageDir;
        this.cacheDir = cacheDir;
        this.factoryDir = factoryDir;
        this.fbMediaDir = fbMediaDir;
        filesDir = context.getFilesDir();
    }

    /**
     * Does nothing when the marker already exists; otherwise mkdirs runs first because
     * createNewFile fails if the directory is missing. The result of createNewFile is ignored.
     */
    public void ensureNoMediaFile(File directory) throws IOException {
        File noMediaFile = getNoMediaFile(directory);
        if (!exists(noMediaFile)) {
            mkdirs(directory);
            noMediaFile.createNewFile();
        }
    }

    @Override
    public File getNoMediaFile(File directory) {
        return resolveChild(directory, ".nomedia");
    }

    @Override
    public void deleteChildren(File directory, Collection<String> childNames) {
        for (String name : childNames) {
            delete(resolveChild(directory, name));
        }
    }

    /**
     * All child lookups in this class go through this overridable method.
     */
    protected File resolveChild(File directory, String childName) {
        return new File(directory, childName);
    }

    @Override
    public void deleteRecursively(File file) {
        // Children are deleted before their parent because File.delete removes a directory only
        // when it is empty.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                // listFiles returns null on an I/O error, and the delete of the directory itself
                // is still attempted.
                if (children != null) {
                    for (File child : children) {
                        deleteRecursively(child);
                    }
                }
            }
            delete(file);
        }
    }

    public long getAvailableSpace() {
        // -1 is below any non-negative request, so an unreadable volume makes ensureSpace clear
        // directories and then throw.
        long availableSpace = -1L;
        try {
            StatFs stat = createStatFs(getExternalStorageDir().getAbsolutePath());
            // The cast makes the multiplication long, so large volumes do not overflow int:
            // 2,000,000 blocks of 4096 bytes give 8,192,000,000, beyond the int range.
            availableSpace = stat.getAvailableBlocks() * (long) stat.getBlockSize();
        } catch (Exception e) {
            // space stays -1 when it can't be read
        }
        return availableSpace;
    }

    protected StatFs createStatFs(String path) {
        return new StatFs(path);
    }

    // Clears the cache and media folders, then measures again.
    private long freeSpaceAfterClearing() {
        deleteRecursively(cacheDir);
        deleteRecursively(fbMediaDir);
        return getAvailableSpace();
    }

    @Override
    public void ensureSpace(long neededBytes) throws DownloadSizeException {
        // Example: with neededBytes 100 and 50 available, cache and media are deleted; if 80 is
        // then available, DownloadSizeException(100) is thrown, and if 120 is available, the call
        // returns.
        if (getAvailableSpace() < neededBytes) {
            if (freeSpaceAfterClearing() < neededBytes) {
                throw new DownloadSizeException(neededBytes);
            }
        }
    }

    @Override
    public boolean delete(File file) {
        return file.delete();
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public long length(File file) {
        return file.length();
    }

    @Override
    public boolean mkdirs(File file) {
        return file.mkdirs();
    }

    @Override
    public File resolveInFilesDir(String child) {
        return resolveChild(filesDir, child);
    }

    @Override
    public boolean rename(File source, File destination) {
        // The destination is removed first and stays removed even when renameTo then fails; the
        // result reflects renameTo only.
        delete(destination);
        return source.renameTo(destination);
    }

    @Override
    public OutputStream openOutputStream(File file) throws IOException {
        // With append false, an existing file is truncated.
        return openOutputStream(file, false);
    }

    @Override
    public OutputStream openOutputStream(File file, boolean append) throws IOException {
        // The parent's .nomedia marker is ensured before the stream opens, which also creates the
        // parent directory.
        ensureNoMediaFile(file.getParentFile());
        return new FileOutputStream(file, append);
    }

    @Override
    public InputStream openInputStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public ZipFile openZipFile(File file) throws ZipException, IOException {
        return new ZipFile(file);
    }

    @Override
    public ZipInputStream openZipInputStream(File file) throws FileNotFoundException {
        // Buffering sits under the ZipInputStream, and closing the zip stream also closes the file
        // stream.
        return new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    private File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    @Override
    public void deletePackageDir() {
        deleteRecursively(packageDir);
    }

    @Override
    public void deleteFilesDir() {
        deleteRecursively(filesDir);
    }

    @Override
    public boolean createFile(File file) throws IOException {
        ensureNoMediaFile(file.getParentFile());
        return file.createNewFile();
    }

    @Override
    public File resolveInExternalStorage(String child) {
        return resolveChild(getExternalStorageDir(), child);
    }

    @Override
    public File[] listFiles(File directory, FileFilter filter) {
        return directory.listFiles(filter);
    }

    @Override
    public File[] listChildren(File directory) {
        return directory.listFiles();
    }

    @Override
    public boolean isRegularFile(File file) {
        return file.isFile();
    }

    @Override
    public Bitmap decodeBitmap(String uri) {
        // The string is handed to BitmapFactory.decodeFile as a file path, and the result is null
        // when it cannot be decoded.
        return BitmapFactory.decodeFile(uri);
    }
}
