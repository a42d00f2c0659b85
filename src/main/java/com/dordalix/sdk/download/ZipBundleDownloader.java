/*
 * Downloads a zipped web bundle into the app cache, unpacks it, and builds a file URL to its start
 * page with campaign and bundle query parameters. download has a DownloadFactory task fetch the
 * zip. extractZip then writes the entries into a sibling "_tmp" directory and renames the folder
 * named after the bundle into place. The zip is deleted afterwards whether extraction succeeds or
 * not. The cancel condition stored by download is polled while unpacking, and listeners set
 * beforehand receive download-start and unpack-progress updates. getPath reads saved preferences
 * and the bundle DAO on every call.
 */
package com.dordalix.sdk.download;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.util.ResultIterable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipBundleDownloader implements ZippedWebPage {
    private final DownloadFactory taskFactory;
    private final File tempDir;
    private final File zipFile;
    private final File bundleDir;
    private final FileSystem fileSystem;
    private final String baseName;
    /**
     * Replaced by each download call and read by checkCancelled during extraction; it stays null
     * until the first download.
     */
    private Condition cancelCondition;
    /**
     * Both listeners default to NO_OP, so download and extraction can run before any setter is
     * called.
     */
    private IntListener startListener = IntListener.NO_OP;
    private IntListener progressListener = IntListener.NO_OP;
    private Condition existsCondition;
    private final boolean localized;
    private final String name;
    private final BundleDao bundleDao;
    private final SharedPreferences preferences;

    ZipBundleDownloader(FileSystem fileSystem, DownloadFactory taskFactory, String idPrefix, String name, boolean isLocalized, BundleDao bundleDao, SharedPreferences preferences) {
        this.fileSystem = fileSystem;
        this.taskFactory = taskFactory;
        this.name = name;
        this.localized = isLocalized;
        this.bundleDao = bundleDao;
        this.preferences = preferences;
        File cacheDir = fileSystem.getCacheDir();
        bundleDir = new File(cacheDir, name);
        // A sibling of bundleDir rather than a child: for name "city" it is cache/city_tmp.
        // Deleting bundleDir therefore never touches it, and the final rename stays inside the
        // cache directory.
        tempDir = new File(bundleDir + "_tmp");
        zipFile = new File(cacheDir, name + ".zip");
        baseName = idPrefix + name;
        // Satisfied while either the unpacked bundle or the downloaded zip is on disk; it is
        // handed to the download task.
        existsCondition = new Condition() {
            @Override
            public boolean isSatisfied() {
                return fileSystem.exists(bundleDir) || fileSystem.exists(zipFile);
            }
        };
    }

    @Override
    public void setDownloadListener(IntListener startListener) {
        this.startListener = startListener;
    }

    @Override
    public void setUnpackListener(IntListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public String getUrl() {
        return name;
    }

    @Override
    public boolean isAvailable() {
        // The bundle counts as present only once start.html exists, not merely its directory.
        return fileSystem.exists(getStartPage());
    }

    private void extractZip() throws IOException, InterruptedException {
        // The old bundle is removed before unpacking, so a failed extraction leaves no bundle at
        // all.
        fileSystem.deleteRecursively(bundleDir);
        byte[] buffer = new byte[1024 * 1024];
        ZipFile zipFile = fileSystem.openZipFile(this.zipFile);
        try {
            int fileCount = zipFile.size();
            // Reports the total and zero first; fileIndex then climbs to fileCount, one step per
            // entry.
            progressListener.update(fileCount, 0);
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            int fileIndex = 0;
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                // directory entries are counted for progress but not written
                if (!zipEntry.isDirectory()) {
                    // Backslash separators become '/', so nested names resolve to subdirectories.
                    String entryName = zipEntry.getName().replace('\\', '/');
                    File outFile = resolveEntry(entryName);
                    InputStream is = zipFile.getInputStream(zipEntry);
                    try {
                        try {
                            OutputStream os = fileSystem.openOutputStream(outFile);
                            try {
                                int read;
                                while ((read = is.read(buffer)) >= 0) {
                                    // Checked once per buffer read. The InterruptedException is
                                    // not caught below, but the outer finally still wipes tempDir.
                                    checkCancelled();
                                    os.write(buffer, 0, read);
                                }
                            } finally {
                                os.close();
                            }
                        } catch (IOException e) {
                            // Removes the partly written file before rethrowing the IOException.
                            fileSystem.delete(outFile);
                            throw e;
                        }
                    } finally {
                        is.close();
                    }
                }
                progressListener.update(fileCount, ++fileIndex);
            }
            // Expects the archive to hold a top-level folder named like the bundle; that folder's
            // contents become bundleDir.
            fileSystem.rename(new File(tempDir, getUrl()), bundleDir);
        } finally {
            // Runs on success and on failure alike, discarding the temp tree and anything left in
            // it.
            fileSystem.deleteRecursively(tempDir);
            zipFile.close();
        }
    }

    /**
     * Canonical paths resolve ".." and links. The trailing separator stops a sibling such as
     * "city_tmp2" from passing the prefix test. An entry "../x" resolves outside tempDir and
     * throws.
     */
    private File resolveEntry(String entryName) throws IOException {
        File outFile = new File(tempDir, entryName);
        String basePath = tempDir.getCanonicalPath() + File.separator;
        if (!outFile.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Zip entry outside target directory: " + entryName);
        }
        return outFile;
    }

    @Override
    public boolean download(Condition cancelCondition, String lastUpdated, String lang) throws IOException, InterruptedException, DownloadSizeException {
        this.cancelCondition = cancelCondition;
        ValidatableDownload task = createTask(lastUpdated, lang);
        task.download();
        boolean downloaded = task.isDownloaded();
        // Extraction also runs when no new download happened but a zip is already on disk. The
        // return value still reports only the fresh download.
        if(downloaded || fileSystem.exists(zipFile)) {
            try {
                extractZip();
            } finally {
                // The zip is deleted even if extraction throws.
                fileSystem.delete(zipFile);
            }
        }
        return downloaded;
    }

    private ValidatableDownload createTask(String lastUpdated, String language) {
        // Example: idPrefix "x", name "city", lastUpdated "v3" gives "xcity_v3.zip"; when
        // localized with lang "de", the second name is "xcity_de.zip".
        StringBuilder sb = new StringBuilder(baseName).append("_");
        int builderLength = sb.length();
        sb.append(lastUpdated).append(".zip");
        String remoteFileName = sb.toString();
        ValidatableDownload task;
        if (localized) {
            sb.setLength(builderLength);
            // A null language falls back to the "en" archive.
            if (language == null) {
                sb.append("en.zip");
            } else {
                sb.append(language).append(".zip");
            }
            task = taskFactory.createNamedValidatableDownload(zipFile, remoteFileName, sb.toString(), startListener, existsCondition, cancelCondition);
        } else {
            task = taskFactory.createValidatableDownload(zipFile, remoteFileName, startListener, existsCondition, cancelCondition);
        }
        return task;
    }

    @Override
    public boolean download(Condition cancelCondition, String lastUpdated) throws IOException, InterruptedException, DownloadSizeException {
        return download(cancelCondition, lastUpdated, null);
    }

    @Override
    public String getPath() {
        // With campaign "spring" and bundle ids 4 and 7, the URL ends in
        // start.html?c=spring&b=4&b=7; with neither, no '?' is appended.
        return getStartPage().toURI().toString() + buildQuery();
    }

    private String buildQuery() {
        return joinQuery(buildCampaignParam(), buildBundleParams());
    }

    private String joinQuery(String campaignParams, String bundleParams) {
        boolean hasCampaign = !TextUtils.isEmpty(campaignParams);
        boolean hasBundles = !TextUtils.isEmpty(bundleParams);
        if (!hasCampaign && !hasBundles) {
            return "";
        }
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("?");
        if (hasCampaign) {
            queryBuilder.append(campaignParams);
        }
        if (hasBundles) {
            if (hasCampaign) {
                queryBuilder.append("&");
            }
            queryBuilder.append(bundleParams);
        }
        return queryBuilder.toString();
    }

    /**
     * Walks the iterable once, joining each id as "b=<id>" with '&' between ids and none after the
     * last.
     */
    private String buildBundleParams() {
        ResultIterable<String> bundleIds = bundleDao.getVisibleBundleIds();
        if (!bundleIds.hasNext()) {
            return "";
        }
        StringBuilder queryBuilder = new StringBuilder();
        do {
            queryBuilder.append("b=" + bundleIds.next());
            if (bundleIds.hasNext()) {
                queryBuilder.append("&");
            } else {
                break;
            }
        } while (true);
        return queryBuilder.toString();
    }

    private String buildCampaignParam() {
        // A missing or empty preference yields no campaign parameter.
        String campaign = preferences.getString("CURRENT_CAMPAIGN", "");
        return TextUtils.isEmpty(campaign) ? "" : "c=" + campaign;
    }

    public File getStartPage() {
        return new File(bundleDir, "start.html");
    }

    /**
     * Turns the stored cancel condition into an InterruptedException, so extraction stops
     * mid-entry.
     */
    private void checkCancelled() throws InterruptedException {
        if (cancelCondition.isSatisfied()) {
            throw new InterruptedException();
        }
    }
}
