/*
 * Downloads the store archive for the device language and imports it, recording success as a
 * timestamp in settings. purchase builds a download to storeFile with an English fallback URL and
 * runs it. It then either does a minimal import when this download succeeded, or a full import
 * whenever store data is on disk, and finally stores the current time under STORE_LAST_MODIFIED.
 * The presence of that key drives isUpToDate, isReady, the stale condition given to the download
 * and the choice of timeouts.
 */
package com.dordalix.sdk.store;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.ValidatableDownload;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.util.TimeProvider;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Downloads and applies app content being sold in this app
 * 
 */
public class StoreImpl implements PurchaseCallback {

	private final SettingsStore settings;
	private final DownloadFactory downloader;
	private final StoreFileImporter storeFileImporter;
	private final String storeUrl;
	private final TimeProvider clock;
	private final File storeFile;
	/**
	 * Handed to the download as its stale condition; it reports true once a STORE_LAST_MODIFIED
	 * entry exists.
	 */
	private final Condition staleCondition = new Condition() {

		@Override
		public boolean isSatisfied() {
			return isUpToDate();
		}
	};

	@Inject
	public StoreImpl(SettingsStore settings, DownloadFactory downloader,
			StoreFileImporter storeFileImporter,
			@Named("STORE_DOWNLOAD_URL") String storeUrl,
			TimeProvider clock,
			@Named("STORE_JSON_PATH") File storeFile) {
		this.settings = settings;
		this.downloader = downloader;
		this.storeFileImporter = storeFileImporter;
		this.storeUrl = storeUrl;
		this.clock = clock;
		this.storeFile = storeFile;
	}

	@Override
	public void purchase(IntListener bytesProgressListener,
			IntListener importProgressListener, Condition isCancelledCondition, boolean isMinimalAndLocalized)
			throws IOException, InterruptedException, HttpStatusException,
			DownloadSizeException {
		ValidatableDownload download = createDownload(bytesProgressListener, isCancelledCondition);
		byte[] buffer = new byte[12288];
		download.download(buffer);
		boolean successfullyDownloaded = download.isDownloaded();

		if (isMinimalAndLocalized) {
			if (successfullyDownloaded) {
				storeFileImporter.importMinimal(importProgressListener, isCancelledCondition);
			}
		} else {
			// The full path also imports data left by an earlier download, and deletes store.json
			// afterwards because commitLastModified is true.
			if (storeFileImporter.hasStoreData()) {
				storeFileImporter.importStore(importProgressListener, isCancelledCondition, true
						);
			}
		}
		// An import exception propagates before this line, so no timestamp is saved for a failed
		// import.
		if (successfullyDownloaded) {
			saveLastModified(clock.currentMillis());
		}
	}

	private ValidatableDownload createDownload(IntListener listener, Condition isCancelledCondition) {
		String ISO639Language = Locale.getDefault().getLanguage();
		StringBuilder urlBuilder = new StringBuilder(storeUrl);
		urlBuilder.append("store_");
		// With storeUrl "base/" and language "de" this gives "base/store_de.v2.zip"; truncating to
		// pos then yields the fallback "base/store_en.v2.zip".
		int pos = urlBuilder.length();
		urlBuilder.append(ISO639Language);
		urlBuilder.append(".v2.zip");
		String url = urlBuilder.toString();
		urlBuilder.setLength(pos);
		String fallbackUrl = urlBuilder.append("en.v2.zip").toString();
		ValidatableDownload download = downloader.createNamedValidatableDownload(storeFile, url, fallbackUrl,
				listener, staleCondition, isCancelledCondition);
		if (!isReady()) {
			//shorter timeouts when the store has been downloaded before
			download.setConnectTimeout(5000);
			download.setReadTimeout(10000);
		}
		return download;
	}

	private void saveLastModified(long lastModified) {
		// Stored as a decimal string of the clock's millisecond value.
		settings.putString("STORE_LAST_MODIFIED", String.valueOf(lastModified));
	}

	@Override
	public boolean isReady() {
		return !isUpToDate();
	}

	protected boolean isUpToDate() {
		return settings.contains("STORE_LAST_MODIFIED");
	}
}
