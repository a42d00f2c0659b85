package hu.belmevo.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.download.map.MapDownloadSizeEvent;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.map.value.Flag;
import com.dordalix.sdk.map.value.TimeValue;
import com.dordalix.sdk.ramp.IntListener;

import de.greenrobot.event.EventBus;

import hu.belmevo.SplashActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.map.skobbler.Scout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * IntentService for downloading map files.
 */
public class MapDownloadService extends IntentService {

  @Inject
  NotificationManager notificationManager;

  @Inject
  EventBus eventBus;

  private static final String logTag = MapDownloadService.class.getCanonicalName();

  /**
   * factory for making downloads
   */
  @Inject
  DownloadFactory downloaderFactory;

  /**
   * map file base URL
   */
  @Inject
  @Named("MAP_ROOT_URL")
  String mapRootUrl;

  @Inject
  @Named("MAP_CUSTOM_ROOT_URL")
  String customMapRootUrl;

  /**
   * city file root folder
   */
  @Inject
  @Named("CITY_PATH")
  File cityRootFolder;

  /** city access */
  @Inject
  CityDao daoCity;

  /** bundle access */
  @Inject
  BundleDao daoBundle;

  /** scout map lib */
  @Inject
  Scout scout;

  /** scout initialization indicator */
  private boolean scoutActive = false;

  /** file access */
  @Inject
  FileTagStore daoFile;

  /** file system access */
  @Inject
  FileSystem fileSystem;

  /** notification content intent opening the app */
  private Intent mainIntent;

  /** service intent used for retry */
  private Intent serviceIntent;

  /** currently downloaded city */
  private City currentCity;

  /** buffer for transferring data */
  private byte[] buffer;

  /** set once an existing map file was found */
  private boolean fileExists;

  /** if true, the download is an update */
  private boolean isUpdate;

  /** result of the whole download process */
  private Boolean resultSuccess;

  /**
   * Create new download service
   */
  public MapDownloadService() {
    super("MapDownloadService");
  }

  /**
   * @return pending intent depending on activity
   */
  private PendingIntent createContentIntent(boolean makeActivity) {
    // Both PendingIntents use request code 0 and flags 0. Later calls for the same target
    // therefore return the existing PendingIntent.
    return makeActivity ? PendingIntent.getActivity(this, 0, mainIntent, 0)
      : PendingIntent.getService(this, 0, serviceIntent, 0);
  }

  /**
   * Downloads the offline map for a certain city.
   *
   * @param cityId map id of the city
   * @param progressListener listener which should be notified of the progress
   * @throws IOException
   * @throws FileNotFoundException
   * @throws InterruptedException
   * @throws HttpStatusException
   * @throws DownloadSizeException
   */
  private void downloadMap(final String cityId, ProgressNotifier progressListener)
    throws IOException, FileNotFoundException, InterruptedException, HttpStatusException,
    DownloadSizeException {

    performDownload(cityId, progressListener);
  }

  /**
   * Performs the download of maps.
   *
   * @param cityId used for determining the map file name
   * @param progressListener listener being notified of the progress
   * @throws IOException
   * @throws FileNotFoundException
   * @throws InterruptedException
   * @throws HttpStatusException
   * @throws DownloadSizeException
   */
  private void performDownload(final String cityId, ProgressNotifier progressListener)
    throws IOException, FileNotFoundException, InterruptedException, HttpStatusException,
    DownloadSizeException {

    // open target
    final File targetMap = new File(cityRootFolder, cityId + ".skm");

    String mapUrl = buildMapUrl(cityId);
    String originalTag = daoFile.getTag(mapUrl);

    // whether a tag is already stored for the map URL
    final boolean hasTag = !TextUtils.isEmpty(originalTag);
    // fileExists is never reset in this class, so one city with an existing file makes every later
    // city in this service instance count as an update.
    isUpdate = hasTag || fileExists;

    // The first condition reports whether a tag was stored. The second polls Thread.interrupted(),
    // which also clears the flag, so a cancel is seen only once. Every download reuses the shared
    // buffer.
    downloaderFactory.createValidatableDownload(targetMap, mapUrl,
      progressListener, new Condition() {
        @Override
        public boolean isSatisfied() {
          return hasTag;
        }
      }, new Condition() {
        @Override
        public boolean isSatisfied() {
          return Thread.interrupted();
        }
      }).download(buffer);

    // Scout reinstalls the package only when the .skm file is present after the download.
    if (fileSystem.exists(targetMap)) {
      scout.reinstallOfflinePackage(cityRootFolder.getPath(), cityId);
    }
  }

  /**
   * build the correct URL for the city
   *
   * @param cityId id of the city
   * @return the url for the file
   */
  private String buildMapUrl(String cityId) {
    String cityUrl = "";
    // Ids ending in eight underscore-separated digit groups, with optional minus signs, use the
    // custom root. For example, "x_19_05_-47_49_19_10_-47_52" matches and "budapest" does not.
    boolean isCustom =
      cityId
        .matches("^.*\\-?\\d+_\\d+_\\-?\\d+_\\d+_\\-?\\d+_\\d+_\\-?\\d+_\\d+$");
    if (isCustom) {
      cityUrl = this.customMapRootUrl;
    }
    else {
      cityUrl = this.mapRootUrl;
    }

    // No separator is inserted. Root "maps/" and id "x" give "maps/x.skm", so each root must end
    // with its own separator.
    return cityUrl + cityId + ".skm";
  }

  @Override
  public IBinder onBind(Intent intent) {
    // not supported
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // inject members
    SdkInjectors.getInjector(this).inject(this);

    // One 1,048,576-byte buffer serves every download. IntentService handles intents one at a time
    // on a single worker thread.
    buffer = new byte[1024 * 1024];
    this.mainIntent = new Intent(getApplicationContext(), SplashActivity.class);
    this.serviceIntent = new Intent(getApplicationContext(), MapDownloadService.class);
    // ACTION_MAIN plus CATEGORY_LAUNCHER make a tap on the notification act like a launcher start.
    this.mainIntent.setAction(Intent.ACTION_MAIN);
    this.mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    try {
      // if URI with city id is passed, handle single city
      long cityId = parseCityId(intent);
      // ContentUris.parseId throws on a non-numeric last path segment; the outer catch logs it.
      if (cityId >= 0) {
        downloadCity(cityId);
      }
      else {
        // otherwise, handle update all action for all defined cities
        Long[] cityIds = daoBundle.findCompletedBundleIds();
        // Download errors are caught inside downloadCity, so one failed city does not stop the
        // loop. Errors before the download starts end the loop through the outer catch.
        for (Long cid : cityIds) {
          downloadCity(cid);
        }
      }

      // Scout is stopped once after all cities, not per city.
      stopScoutIfActive();

      if (this.fileExists) {
        // A null resultSuccess counts as false.
        Flag mapStatus = resultSuccess != null && resultSuccess ? Flag.TRUE : Flag.FALSE;
        this.eventBus.post(mapStatus);
      }
    }
    catch (Exception error) {
      // Everything is caught so that one bad intent is only logged and later queued intents still
      // run.
      Log.w(logTag, "Failed to handle intent: " + intent, error);
    }
  }

  /**
   * Stop the scout initializer if it was active
   */
  private void stopScoutIfActive() {
    if (scoutActive) {
      scout.onInstallComplete();
      scoutActive = false;
    }
  }

  /**
   * Parses the intent, if the content get parameters denotes a city id
   *
   * @param intent triggering intent
   * @return the parsed city id or -1 if no data is set
   */
  private long parseCityId(Intent intent) {
    // figure out city id from data supplied with intent
    Uri data = intent.getData();
    return data != null ? ContentUris.parseId(data) : -1;
  }

  /**
   * downloads the map for the city and notifies about results
   *
   * @param cityId
   *          download city map
   */
  private void downloadCity(final long cityId) {
    this.loadCity(cityId);

    // check whether a map file exists already
    final File targetMap = new File(cityRootFolder, cityId + ".mar");
    final boolean exists = fileSystem.exists(targetMap);
    if (exists) {
      this.fileExists = true;
    }

    String status;
    boolean downloadSuccess = false;
    int smallIcon = android.R.drawable.stat_sys_warning;
    String title = getString(R.string.city_map, getString(R.string.app_name), currentCity.getName());

    closeStream(targetMap, exists);

    // foreground info
    ProgressNotifier progressNotifier = null;
    // City 5 gets id 20005. The int cast truncates ids outside the int range.
    final int notificationId = (int) (cityId + 20000);
    progressNotifier = createProgressListener(title, notificationId);
    try {
      // download map
      downloadMap(currentCity.getMapId(), progressNotifier);

      smallIcon = android.R.drawable.stat_sys_download_done;
      status = getString(isUpdate ? R.string.map_update_complete : R.string.map_download_complete);
      downloadSuccess = true;
      // The existing .mar file is deleted only after a successful download.
      removeFile(targetMap, exists);
      downloadSuccess = true;
    }
    catch (DownloadSizeException e) {
      status =
        getString(R.string.not_enough_space_map, Formatter.formatShortFileSize(this, e.getSize()));
      Log.i(logTag, "Not enough space for city map " + cityId);
    }
    catch (Throwable t) {
      status = getString(isUpdate ? R.string.update_map_error : R.string.download_map_error);
      // Cancellation is logged without a stack trace but still reported with the error status.
      if (t instanceof InterruptedException) {
        Log.i(logTag, "Map download cancelled! cityId=" + cityId);
      }
      else {
        Log.e(logTag, "Map download failed! cityId=" + cityId, t);
      }
    }

    // clear the sticky progress event
    this.eventBus.removeStickyEvent(DownloadProgressEvent.class);

    // show notification only if there was progress involved or download failed
    if (progressNotifier.isStarted() || !downloadSuccess) {
      // The result latches to false. The first outcome is stored, and afterwards only failures
      // overwrite it, so cities [ok, fail, ok] leave false.
      if (resultSuccess == null || !downloadSuccess) {
        // set result
        resultSuccess = downloadSuccess;
      }
      if (downloadSuccess) {
        // notify download listeners
        this.eventBus.post(new TimeValue(cityId));
      }
      else {
        this.eventBus.post(new MapDownloadSizeEvent(cityId));
      }

      // foreground has gone, completed
      this.stopForeground(true);

      Notification notification =
        buildNotification(title, smallIcon, status, downloadSuccess);
      notificationManager.notify(notificationId, notification);
    }
  }

  /**
   * Create notification. On success it opens the app, otherwise it restarts the download service.
   *
   * @param title notification title
   * @param smallIcon status bar resource id
   * @param status notification text
   * @param success launches activity on tap, otherwise it will be a retry
   * @return notification
   */
  protected Notification buildNotification(String title, int smallIcon, String status, boolean success) {
    // Auto-cancel removes the notification once it is tapped.
    return new NotificationCompat.Builder(this).setSmallIcon(smallIcon).setWhen(now())
      .setContentTitle(title).setContentText(status).setContentIntent(createContentIntent(success))
      .setAutoCancel(true).build();
  }

  /**
   * creates a new progress listener
   *
   * @param title title of progress
   * @param notificationId id to show notification
   * @return new progress listener
   */
  protected ProgressNotifier createProgressListener(String title, int notificationId) {
    return new ProgressNotifier(title, notificationId);
  }

  /**
   * opens an output stream on the file and closes it again, if the file exists
   *
   * @param fileToClose file whose stream to close if possible
   * @param exists true if the file exists
   */
  private void closeStream(final File fileToClose, boolean exists) {
    if (exists) {
      try {
        // Any failure here is ignored so the download still proceeds.
        fileSystem.openOutputStream(fileToClose, true).close();
      }
      catch (Exception e) {
      }
    }
  }

  /**
   * removes file if exists
   *
   * @param toRemove file to remove
   * @param exists <code>true</code> if the file exists
   */
  private void removeFile(final File toRemove, boolean exists) {
    if (exists) {
      try {
        // Delete failures are ignored. The success status is already fixed.
        fileSystem.delete(toRemove);
      }
      catch (Exception e) {
      }
    }

  }

  /**
   * load city from database
   *
   * @param cityId id of city to load
   */
  private void loadCity(long cityId) {
    this.currentCity = daoCity.findById(cityId);
  }

  /**
   * @return now as millis
   */
  private long now() {
    return System.currentTimeMillis();
  }

  /**
   * represents a progress listener for notification
   */
  protected class ProgressNotifier implements IntListener {

    private final int notificationId;

    private final String title;

    private NotificationCompat.Builder builder;

    private int unitsPerPercent;

    /**
     * Create new progress notifier
     *
     * @param title title of the notification
     * @param notificationId id for notification manager
     */
    ProgressNotifier(String title, int notificationId) {
      this.title = title;
      this.notificationId = notificationId;

      builder =
        new NotificationCompat.Builder(MapDownloadService.this)
          .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title)
          .setContentIntent(MapDownloadService.this.createContentIntent(true)).setOngoing(true);

    }

    /**
     * Stays false until update has stored a positive unitsPerPercent.
     */
    public boolean isStarted() {
      return unitsPerPercent > 0;
    }

    @Override
    public void update(int size, int number) {
      boolean starts = unitsPerPercent == 0;
      int percent = 0;
      if (starts) {
        // INIT CASE
        initScout();
        // For size 5,000,000, unitsPerPercent is 50,000, so number 2,500,000 later reports 50%.
        // The first call always reports 0%.
        unitsPerPercent = size / 100;
      }
      else {
        percent = number / unitsPerPercent;
      }
      String message =
              MapDownloadService.this.getString(
                      isUpdate ? R.string.updating_percent : R.string.downloading_percent, percent);

      Notification notification = builder.setWhen(now()).setContentText(message).build();
      if (starts) {
        // The first update promotes the service to the foreground. Later updates replace that
        // notification through the same id.
        startForeground(notificationId, notification);
      }
      else {
        notificationManager.notify(notificationId, notification);
      }
      
      publish(percent, title);
    }

    private void initScout() {
      if (!scoutActive) {
        // Blocks the worker thread until Scout reports it is initialized; if it does not, the
        // download fails.
        if (!scout.awaitInitialized()) {
          throw new IllegalStateException("Could not initialize Scout");
        }

        /* set flag to indicate the need to stop the initializer */
        scoutActive = true;
      }
    }

    public void publish(int progress, String title) {
      // Sticky posting keeps only the latest DownloadProgressEvent for subscribers that register
      // later.
      eventBus.postSticky(new DownloadProgressEvent(title, progress));
    }

  }

}
