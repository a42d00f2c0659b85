/*
 * Starts the SKMaps library in the background and lets other code wait until it is ready. The
 * constructor posts an InitializationTask to the handler. That task checks storage permission and
 * compares a stored version file with a threshold. When needed it wipes the map resources
 * directory on the executor, then calls initializeSKMaps with itself as listener. Its callback
 * saves the version, sets the connectivity mode and releases initLatch, which awaitInitialized and
 * reinstallOfflinePackage block on; later NetworkStatus events reapply the connectivity mode.
 */
package hu.belmevo.map.skobbler;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.util.PermissionUtil;
import com.skobbler.ngx.SKMaps;
import com.skobbler.ngx.SKMapsInitSettings;
import com.skobbler.ngx.SKMapsInitializationListener;
import com.skobbler.ngx.map.SKMapViewStyle;
import com.skobbler.ngx.navigation.SKAdvisorSettings;
import com.skobbler.ngx.packages.SKPackageManager;

import de.greenrobot.event.EventBus;
import hu.belmevo.model.AppVersion;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class Scout {
  private static final String logTag = Scout.class.getCanonicalName();

  /**
   * Count of one, released only by a successful onLibraryInitialized, so a failed or unfinished
   * initialization leaves waiters to time out.
   */
  private final CountDownLatch initLatch;

  private final Application application;

  private final Condition networkRestriction;

  private final File mapResourcesDir;

  private final ScheduledExecutorService executor;

  private final ObjectMapper mapper;

  private final int appVersionCode;

  private final File versionFile;

  private final Handler handler;

  private final FileSystem fileManager;

  @Inject
  Scout(Application application, @Named("ROOT_PATH") File rootPath, EventBus eventBus,
      @Named("NETWORK_RESTRICTION") Condition networkRestriction, Handler handler,
      ScheduledExecutorService executor, FileSystem fileManager, ObjectMapper mapper,
      @Named("APP_VERSION_CODE") int appVersionCode) {
    this.initLatch = new CountDownLatch(1);
    this.application = application;
    this.networkRestriction = networkRestriction;
    // All map data sits under rootPath/SKMaps, and this whole directory is deleted when the stored
    // version is missing or outdated.
    this.mapResourcesDir = new File(rootPath, "SKMaps/");
    this.executor = executor;
    this.mapper = mapper;
    this.appVersionCode = appVersionCode;
    this.versionFile = new File(mapResourcesDir, "pg-version.json");
    this.handler = handler;
    this.fileManager = fileManager;
    // Registration makes the bus deliver NetworkStatus events to onEventMainThread; that can
    // happen before initialization finishes, which is why that method checks the library state
    // itself.
    eventBus.register(this);

    // Initialization runs later on the handler's thread rather than inside the constructor.
    handler.post(new InitializationTask());
  }

  /**
   * Returns true once initLatch is released, and false after 13 seconds of waiting (also recording
   * a non-fatal Crashlytics exception) or when the waiting thread is interrupted.
   */
  public boolean awaitInitialized() {
    try {
      boolean result = initLatch.await(13, TimeUnit.SECONDS);
      if (!result)
        Crashlytics.logException(new Exception("Scout is still not initialized"));
      return result;
    } catch (InterruptedException e) {
      return false;
    }
  }

  /**
   * Logs under the tag Scout and also sends the message to Crashlytics as a non-fatal exception.
   */
  protected void logError(String msg) {
    Log.e("Scout", msg);
    Crashlytics.getInstance().core.logException(new Exception(msg));
  }

  /**
   * Blocks until initialized, throwing if that takes more than 13 seconds, so it must not run on
   * the handler's thread that performs the initialization.
   */
  public void reinstallOfflinePackage(String packagePath, String packageName) {
    if (!awaitInitialized())
      throw new IllegalStateException("Could not initialize Scout");
    try {
      // Any existing package with this name is removed first, then the package at packagePath is
      // added under that name.
      SKPackageManager packageManager = SKPackageManager.getInstance();
      packageManager.deleteOfflinePackage(packageName);
      packageManager.addOfflinePackage(packagePath, packageName);
    } catch (Exception e) {
      // failures are logged and passed on to the caller
      logError("Could not install offline package " + packageName + ": " + e);
      throw new RuntimeException(e);
    } finally {
      onInstallComplete();
    }
  }

  /**
   * Empty here and called from reinstallOfflinePackage's finally block, so an override runs after
   * both success and failure.
   */
  public void onInstallComplete() {}

  /**
   * Events before initialization are ignored; onLibraryInitialized applies the mode itself once
   * the library is ready.
   */
  public void onEventMainThread(NetworkStatus status) {
    if (SKMaps.getInstance().isSKMapsInitialized())
      applyConnectivityMode();
  }

  private void applyConnectivityMode() {
    // The mode value is 2 when networkRestriction is satisfied and 1 otherwise.
    byte libMode = (byte) (networkRestriction.isSatisfied() ? 2 : 1);

    SKMaps.getInstance().setConnectivityMode(libMode);
  }

  /**
   * One object is both the Runnable posted to the handler and the listener passed to
   * initializeSKMaps, so a retry re-posts this same instance.
   */
  private class InitializationTask implements SKMapsInitializationListener, Runnable {

    /**
     * Set in run before initialization and read in onLibraryInitialized to decide whether to write
     * the version file; if the library was already initialized when run started, it is still false
     * there.
     */
    private boolean versionUpToDate;

    @Override
    public void run() {
      final SKMaps lib = SKMaps.getInstance();
      if (lib.isSKMapsInitialized())
        onLibraryInitialized(true);
      else if (PermissionUtil.checkSelfPermission(application,
          Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        Log.d("Scout", "WRITE_EXTERNAL_STORAGE is granted, trying to initialize Scout");
        // Builds settings from paths under mapResourcesDir (day style, preinstalled maps, advisor
        // config with English text-to-speech) and starts initialization; it runs either directly
        // or after the directory has been wiped.
        final Runnable runnable = new Runnable() {
          @Override
          public void run() {
            // initialize the library
            final SKMapsInitSettings initSettings = new SKMapsInitSettings();
            final String mapResourcesDirPath = mapResourcesDir.getAbsolutePath();
            initSettings.setMapResourcesPath(mapResourcesDirPath);
            SKMapViewStyle mapViewStyle = new SKMapViewStyle(mapResourcesDirPath + "/daystyle/",
                "daystyle.json");
            initSettings.setCurrentMapViewStyle(mapViewStyle);
            initSettings.setPreinstalledMapsPath(mapResourcesDirPath + "/PreinstalledMaps");

            SKAdvisorSettings advisorSettings = new SKAdvisorSettings();
            advisorSettings.setAdvisorConfigPath(mapResourcesDirPath + "/Advisor");
            advisorSettings.setResourcePath(mapResourcesDirPath + "/Advisor/Languages");
            advisorSettings.setLanguage(SKAdvisorSettings.SKAdvisorLanguage.LANGUAGE_EN);
            advisorSettings.setAdvisorVoice("en");
            advisorSettings.setAdvisorType(SKAdvisorSettings.SKAdvisorType.TEXT_TO_SPEECH);
            initSettings.setAdvisorSettings(advisorSettings);
            lib.initializeSKMaps(application, InitializationTask.this, initSettings);
          }
        };

        versionUpToDate = isStoredVersionCurrent();

        // Deletion runs on the executor so file work does not hold the handler thread, and the
        // runnable is posted back afterwards, so initializeSKMaps is called from the handler's
        // thread on both paths.
        if (versionUpToDate)
          runnable.run();
        else {
          // the stored version is missing or outdated: delete the map resources before initializing
          executor.execute(new Runnable() {
            @Override
            public void run() {
              fileManager.deleteRecursively(mapResourcesDir);
              Log.i("Scout", "Deleted map resources");
              handler.post(runnable);
            }
          });
        }
      } else {
        // Without the permission nothing is touched and the whole check repeats after one second,
        // with no limit on retries.
        Log.d("Scout", "WRITE_EXTERNAL_STORAGE is denied, retrying in 1sec");
        scheduleRetry();
      }
    }

    private boolean isStoredVersionCurrent() {
      boolean result = false;

      try {
        // True only when the file exists, parses, and holds a version above 185: a stored 186
        // counts as current, while 185, a missing file or an unreadable one do not.
        if (fileManager.exists(versionFile)) {
          AppVersion version = mapper.readValue(versionFile, AppVersion.class);
          result = version.version > 185;
        }
      } catch (Exception e) {
        Log.e("Scout", "Could not load app version from " + versionFile);
      }

      return result;
    }

    private void scheduleRetry() {
      // Re-posts this task after 1000 ms, which reruns the permission and version checks from the
      // start.
      handler.postDelayed(this, 1000L);
    }

    @Override
    public void onLibraryInitialized(boolean isInitialized) {
      if (isInitialized) {
        // Writes appVersionCode to pg-version.json for the next start to check; a write failure is
        // only logged, and that start wipes the resources again unless the file holds a value
        // above 185.
        if (!versionUpToDate) {
          AppVersion version = new AppVersion();
          version.version = appVersionCode;

          try {
            mapper.writeValue(versionFile, version);
            Log.i("Scout", "Saved app version to " + versionFile);
          } catch (IOException e) {
            Log.i("Scout", "Failed to save app version", e);
          }
        }

        applyConnectivityMode();
        // Released only after the connectivity mode is set, so any waiter that wakes finds the
        // mode already applied.
        initLatch.countDown();
        Log.d(logTag, "Scout initialized");
      } else {
        // The failure is reported and the whole task is retried after one second.
        logError("Scout reported initialization failure");
        scheduleRetry();
      }
    }
  };

}
