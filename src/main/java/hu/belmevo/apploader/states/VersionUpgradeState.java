/*
 * Runs one-off migrations when the app version rises, and keeps the stored map URLs up to date.
 * The constructor reads the saved version and registers each upgrade whose version is above it.
 * enter runs those upgrades in ascending version order on the calling thread, saving each version
 * as it succeeds, then records URL changes. complete stores the target version. Any throwable
 * becomes onFailure.
 */
package hu.belmevo.apploader.states;

import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.AppLoader;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.io.File;
import java.util.Arrays;

public class VersionUpgradeState extends LoaderState {

	private static final File osmdroidDir = new File(Environment.getExternalStorageDirectory(), "osmdroid");
	private static final File tilesDir = new File(osmdroidDir, "tiles");

	// app settings
	private final SettingsStore settings;

	private final FileSystem fileManager;

	// app version
	private final int targetVersion;
	private final boolean freshInstall;
	private final Resources resources;
	private final String mapUrl;
	private final FileTagStore fileMigrator;
	private final PreferredLanguage languageSettings;

	private int savedVersion;
	private final SparseArray<Runnable> upgradeTasks = new SparseArray<Runnable>(8);
	private final boolean upgradeNeeded;
	private final String customMapUrl;

	public VersionUpgradeState(AppLoader appLoader, EventBus eventBus, SettingsStore settings, FileSystem fileMgr,
			final int targetVersion, final boolean freshInstall, final Resources resources, final String mapUrl,
			final FileTagStore fileMigrator, final PreferredLanguage languageSettings, final String customMapUrl) {
		super(appLoader, eventBus, 5);
		this.settings = settings;
		this.fileManager = fileMgr;

		this.targetVersion = targetVersion;
		this.freshInstall = freshInstall;
		this.resources = resources;
		this.mapUrl = mapUrl;
		this.fileMigrator = fileMigrator;
		this.languageSettings = languageSettings;
		// A fresh install defaults to Integer.MAX_VALUE, so no upgrade is registered and
		// upgradeNeeded is false. An existing install with no saved value defaults to 0 and gets
		// every upgrade.
		savedVersion = settings.getInt("SAVED_APP_VERSION", freshInstall ? Integer.MAX_VALUE : 0);
		this.customMapUrl = customMapUrl;
		upgradeNeeded = targetVersion > savedVersion;

		// add all tasks
		addUpgrade(114, new TileDirectorySetup());
		addUpgrade(132, new LanguageFallback2());

	}

	private void addUpgrade(final int version, final Runnable runnable) {
		// Example: a saved version of 120 skips version 114 and registers 132. SparseArray keeps
		// its keys sorted, so upgrades run by version regardless of call order.
		if (savedVersion < version) {
			upgradeTasks.append(version, runnable);
		}
	}

	@Override
	public void enter() {
		try {
			super.enter();

			if (upgradeNeeded) {
				awaitTasks();
			}

			runAfterTasks();

			complete();

		} catch (Throwable e) {
			onFailure(e);
		}
	}

	private void runAfterTasks() {
		saveUrlIfChanged("SAVED_MAP_URL", mapUrl);
		saveUrlIfChanged("SAVED_CUSTOM_MAP_URL", customMapUrl);
	}

	private void saveUrlIfChanged(final String key, final String url) {
		final String saved = settings.getString(key);
		// A null url throws here. The throw is caught in enter() and reported as a failure.
		if (!url.equals(saved)) {
			if (!TextUtils.isEmpty(saved)) {
				// Tagged files are renamed from the old URL to the new one only when an old URL
				// was stored. A first run just stores the URL.
				fileMigrator.renameUri(saved, url);
			}
			settings.putString(key, url);
		}
	}

	private void awaitTasks() {
		final int len = upgradeTasks.size();
		for (int i = 0; i < len; ++i) {
			runUpgrade(i);
		}

	}

	private void runUpgrade(final int index) {
		final int version = upgradeTasks.keyAt(index);

		try {
			upgradeTasks.valueAt(index).run();

		} catch (Exception e) {
			// The version in the message names the step that failed. Earlier upgrades in the loop
			// have already saved their versions.
			throw new RuntimeException("Failed to upgrade to v" + version, e);
		}

		saveVersion(version);
	}

	private boolean isLanguageSupported(final PreferredLanguage languageSettings) {
		return Arrays.asList(resources.getStringArray(R.array.language_codes)).contains(languageSettings.getLanguage());
	}

	@Override
	protected void complete() {
		// Example: saved 120, target 140. Upgrade 132 saves 132, and this step then saves 140. A
		// run with no upgrade that is not a fresh install leaves the stored version unchanged.
		if (freshInstall || upgradeNeeded) {
			saveVersion(targetVersion);
		}

		super.complete();
	}

	private void saveVersion(final int version) {
		// Skips the write when the version is unchanged, and keeps the in-memory copy in step with
		// the stored one.
		if (savedVersion != version) {
			settings.putString("SAVED_APP_VERSION", String.valueOf(version));
			savedVersion = version;
		}
	}

	/** Removes the cached map tiles directory. */
	private final class TileDirectorySetup implements Runnable {

		public TileDirectorySetup() {
		}

		@Override
		public void run() {
		    fileManager.deleteRecursively(tilesDir);
		}
	}

	/** Clears the loaded bundle if its language is not supported. */
	private final class LanguageFallback2 implements Runnable {

		public LanguageFallback2() {
		}

		@Override
		public void run() {

			if (!isLanguageSupported(languageSettings)) {
				languageSettings.setLanguage(null);
			}
		}
	}
}
