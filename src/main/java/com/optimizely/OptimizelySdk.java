package com.optimizely;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.JsonObject;
import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.core.ExperimentManager;
import com.optimizely.core.KeyValueStore;
import com.optimizely.core.ListenerManager;
import com.optimizely.core.NameUtils;
import com.optimizely.core.StoreFactory;
import com.optimizely.core.ViewModuleProvider;
import com.optimizely.debug.SdkDebugger;
import com.optimizely.editor.EditorBinder;
import com.optimizely.events.ErrorReporter;
import com.optimizely.events.EventStore;
import com.optimizely.events.EventsManager;
import com.optimizely.events.Result;
import com.optimizely.events.TimeSeriesEventsManager;
import com.optimizely.integration.GoalTracker;
import com.optimizely.integration.IntegrationInfo;
import com.optimizely.integration.IntegrationListener;
import com.optimizely.integration.IntegrationManager;
import com.optimizely.integration.PluginLoaderTask;
import com.optimizely.network.Callback;
import com.optimizely.network.ConnectionManager;
import com.optimizely.network.KillSwitch;
import com.optimizely.network.NetworkDebugInterceptor;
import com.optimizely.tracking.EventQueue;
import com.optimizely.tracking.EventQueueListener;
import com.optimizely.tracking.UserManager;
import com.optimizely.k.b_2;
import com.optimizely.k.d;
import com.optimizely.k.e;
import com.optimizely.util.DataFileLoader;
import com.optimizely.value.ConfigValue;
import com.optimizely.value.FeatureManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OptimizelySdk {

    boolean pollEnabled = true;
    String projectId;
    String apiToken;
    Context context;
    @Nullable
    public Application application;
    // Logging
    boolean verboseLogging;
    private static boolean crashReportingEnabled = true;
    private static Logger logger = Logger.getLogger("Optimizely Logging");
    private static boolean robolectricChecked = false;
    private static boolean isRobolectric = false;
    // Network stuff
    private Handler pollHandler;
    private long downloadIntervalMs = 1000 * 120;
    private Handler timerHandler;
    private int timeout = 2000;
    @NonNull
    TimeSeriesEventsManager statusTracker;
    EventsManager dataManager;
    private ErrorReporter errorReporter;
    EventStore eventDispatcher;
    ConnectionManager connectionManager;
    @Nullable
    private NetworkDebugInterceptor interceptor;
    OkHttpClient httpClient;
    private boolean refreshEnabled = true;
    /**
     * Controls if this instance is paused.
     */
    private boolean paused = false;
    /**
     * Status metrics and error reports are sent in every mode. Tracked events are sent only in
     * NORMAL mode, and the queue is flushed only when not paused and refresh is enabled.
     */
    @NonNull
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // send our pending metrics.
            if (statusTracker != null) {
                statusTracker.sendPendingEvents();
            }
            // send any errors.
            if (errorReporter != null) {
                errorReporter.sendPendingReports();
            }
            if (getMode() == Mode.NORMAL) {
                // send any pending events
                if (dataManager != null) {
                    dataManager.trySendEvents();
                }
                if (!paused && refreshEnabled) {
                    flushEvents();
                }
            }
        }
    };
    /**
     * Control if the sdk is functional or not. DO NOT REFERENCE THIS VARIABLE DIRECTLY.
     * Use {@link OptimizelySdk#isSdkEnabled()}.
     */
    private boolean sdkEnabled = true;
    /**
     * Whether tracking is allowed. DO NOT REFERENCE THIS VARIABLE DIRECTLY.
     * Use {@link OptimizelySdk#isTrackingAllowed()}.
     */
    private boolean trackingAllowed = true;
    private boolean experimentsEnabled = true;
    /**
     * If true, we're bypassing a kill switch response from our server.
     */
    private boolean killSwitchBypassed = false;
    /**
     * If true, is in debug mode.
     */
    private boolean debugMode = false;
    @Nullable
    UserManager userManager;
    @Nullable
    b_2 logListener;
    @Nullable
    EditorListener editorModule;
    @Nullable
    ViewModule viewModule;
    EventQueue eventQueue;
    @Nullable
    ViewModuleProvider viewModuleProvider;
    @Nullable
    String userId;
    /**
     * A mode value describing the current mode this SDK is running in.
     */
    Mode mode = Mode.NORMAL;
    /**
     * The current state of the Optimizely SDK.
     */
    State state = State.NOT_STARTED;
    private ListenerManager listeners;
    ExperimentManager experimentManager;
    @NonNull
    FeatureManager featureManager;
    @NonNull
    EditorBinder editorBinder;
    /**
     * The singleton.
     */
    @Nullable
    static OptimizelySdk instance;
    @NonNull
    IntegrationManager integrationManager;
    @NonNull
    private GoalTracker goalTracker;

    OptimizelySdk() {
        this.listeners = new ListenerManager(this);
        this.experimentManager = new ExperimentManager(this, listeners);
        editorBinder = new EditorBinder(this);
        featureManager = new FeatureManager(this);
        integrationManager = new IntegrationManager(this);
        goalTracker = new GoalTracker(this);
    }

    /**
     * Sends all pending events
     */
    public static void syncAll() {
        // Does nothing unless the SDK is started, which includes STARTING and RESTARTING.
        OptimizelySdk optimizely = getInstance();
        if (!optimizely.isStarted()) {
            return;
        }
        if (optimizely.statusTracker != null) {
            optimizely.statusTracker.sendPendingEventsWithResult();
        }
        // attempt to send error reports
        if (optimizely.errorReporter != null) {
            optimizely.errorReporter.sendPendingReports();
        }
        if (getMode() == Mode.NORMAL) {
            if (optimizely.dataManager != null) {
                optimizely.dataManager.sendPendingEvents();
            }
        }
    }

    /**
     * Get the mode this SDK is running in.
     *
     * @return A mode such as {@link Mode#NORMAL}
     */
    public static Mode getMode() {
        return getInstance().mode;
    }

    /**
     * Set the mode this SDK is running in.
     *
     * @param mode A mode such as {@link Mode#NORMAL}
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Obtain the current state of Optimizely.
     *
     * @return The {@link State}.
     */
    @NonNull
    public static State getState() {
        return getInstance().state;
    }

    /**
     * Set the current state of Optimizely.
     *
     * @param state The {@link State}.
     */
    public void setState(State state) {
        this.state = state;
    }

    /**
     * Gets the singleton instance.
     *
     * @return The {@link OptimizelySdk}.
     */
    @NonNull
    synchronized static OptimizelySdk getInstance() {
        if (instance != null) {
            return instance;

        } else {
            instance = new OptimizelySdk();
            return instance;
        }
    }

    /**
     * Start Optimizely based on the token format "ABC~123".
     *
     * @param token       The project token.
     * @param application The {@link Application}.
     * @param listener    The {@link IntegrationListener}.
     */
    public static void initialize(
            @NonNull String token, @NonNull Application application, IntegrationListener listener) {
        if (listener != null) {
            registerModule(listener);
        }
        getInstance().initialize(token, application, false);
    }

    /**
     * Provides purely a list of the running experiments.
     *
     * @return A {@link Map} of {@link IntegrationInfo}.
     */
    @NonNull
    public static Map<String, IntegrationInfo> getRunningExperiments() {
        Map<String, IntegrationInfo> activeList = new HashMap<>();
        ExperimentManager experimentManager = getInstance().getExperimentManager();
        if (experimentManager != null) {
            Map<String, OptimizelyExperiment> expMap = experimentManager.getExperiments();
            Set<String> expIds = expMap.keySet();
            for (String expId : expIds) {
                OptimizelyExperiment exp = expMap.get(expId);
                if (exp == null) {
                    continue;
                }
                IntegrationInfo expInfo = IntegrationManager.getExperimentInfo(experimentManager, exp);
                // Inactive experiments and those whose state is
                // "optimizelyExperimentDataStateDisabled" are left out of the result.
                if (!expInfo.active || expInfo.state.equals("optimizelyExperimentDataStateDisabled")) {
                    continue;
                }
                activeList.put(expId, expInfo);
            }
        }
        return activeList;
    }

    /**
     * Track a custom attribute for the current running experiment.
     * <p/>
     * This will appear in the category Custom Attributes in the goals section of the results dashboard.
     *
     * @param trackEvent          The name of the track call.
     * @param customAttributeName The name of the custom attribute you want to track. (I.e "gender", "age", etc.)
     */
    public static void trackAttribute(String trackEvent, String customAttributeName) {
        // The attribute is tracked only in NORMAL or PREVIEW mode and only while NOT_STARTED or
        // RESTARTING.
        if ((getInstance().mode == Mode.NORMAL || getInstance().mode == Mode.PREVIEW)
                && (getInstance().state == State.NOT_STARTED
                || getInstance().state == State.RESTARTING)) {
            getInstance().experimentManager.trackAttribute(trackEvent, customAttributeName);
        }
    }

    /**
     * Get the feature flag {@link ConfigValue} with a type of boolean.
     *
     * @param flagName The name of the feature flag.
     * @return The {@link ConfigValue} of the feature flag.
     */
    @NonNull
    public static ConfigValue<Boolean> getFeatureFlag(@NonNull String flagName, @NonNull Boolean defaultValue) {
        return getInstance().getFeatureManager().getFlag(flagName, defaultValue, null);
    }

    /**
     * Tracks a custom event. In edit mode the event is also sent to the editor.
     *
     * @param displayStringEvent The event to track.
     */
    public static void trackEvent(String displayStringEvent) {
        if (displayStringEvent == null) {
            return;
        }
        final OptimizelySdk sdk = getInstance();
        // In edit mode the event goes to the editor first, even if the SDK is not started.
        if (sdk.isEditMode() && sdk.editorModule != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("action", "trackEvent");
            jsonObject.addProperty("description", displayStringEvent);
            sdk.editorModule.sendObjectImmediate(jsonObject);
        }
        if (sdk.isStarted() && sdk.dataManager != null) {
            sdk.getDataManager().trackCustomEvent(displayStringEvent).addHandler(new Result.Handler<Long>() {
                @Override
                public void onResult(boolean success, Long response) {
                    // check for dry run
                    if (!NameUtils.isDryRun(sdk.getContext())) {
                        syncAll();
                    } // no else, we just want to sync
                }
            });
        } else {
            sdk.logIfEnabled(true, "Optimizely Logging", "Warning! Optimizely.trackEvent called before" +
                    "Optimizely.startOptimizely. This event will not be tracked.");
        }
    }

    /**
     * Set a custom attribute value that will appear on the result dashboard.
     * <p/>
     * This will appear in the category Custom Attributes in the goals section of the results dashboard.
     *
     * @param attribute The name of the the attribute you are tracking. This will be the name you see in the dashboard.
     * @param value     The value of this attribute.
     */
    public static void setAttribute(@NonNull String attribute, @Nullable String value) {
        OptimizelySdk optimizely = getInstance();
        if (optimizely.experimentManager != null) {
            optimizely.experimentManager.setAttribute(attribute, value);
        }
    }

    /**
     * Flush our queue of events and sends them immediately.
     */
    public static void flushEvents() {
        OptimizelySdk optimizely = getInstance();
        if (optimizely.experimentManager != null) {
            optimizely.experimentManager.flushEvents();
        }
    }

    /**
     * Provides a way for you to define your own integration.
     *
     * @param listener The {@link IntegrationListener} that will listen to our activate and conversion events.
     */
    public static void registerModule(@NonNull IntegrationListener listener) {
        getInstance().integrationManager.addListener(listener);
    }

    /**
     * Tracks a view goal even if it has not been defined in our editor.
     *
     * @param viewGoalTitle The title of the view goal.
     */
    public static void trackViewGoal(String viewGoalTitle) {
        OptimizelySdk sdk = getInstance();
        // View goals are tracked only in STARTED; STARTING is not enough.
        if (!getState().equals(State.STARTED)) {
            sdk.logIfEnabled(false, "Optimizely Logging",
                    "Trying to track view goal before starting optimizely.");
            return;
        }
        ViewModule module = sdk.getViewModule();
        if (module != null) {
            module.trackViewGoal(viewGoalTitle);
        } else {
            sdk.logIfEnabled(false, "Optimizely Logging",
                    "Are you using selective modules? Tried to track View goal " +
                            "without editor and view modules included.");
        }
    }

    private static void logError(String error) {
        Log.e("Optimizely Logging", error);
        if (isRobolectric()) {
            logger.log(Level.SEVERE, error);
        }
    }

    private static void logDebug(String log) {
        Log.d("Optimizely Logging", log);
        if (isRobolectric()) {
            logger.log(Level.INFO, log);
        }
    }

    /**
     * The probe runs once and its result is cached in static fields; a class found only by another
     * class loader does not count.
     */
    static boolean isRobolectric() {
        if (!robolectricChecked) {
            try {
                Class.forName("org.robolectric.Robolectric", false, ClassLoader.getSystemClassLoader());
                isRobolectric = true;
            } catch (ClassNotFoundException e) {
                isRobolectric = false;
            }
            robolectricChecked = true;
        }
        return isRobolectric;
    }

    /**
     * Check if the SDK is paused.
     *
     * @return True if paused, false otherwise.
     */
    public static boolean isPaused() {
        return getInstance().paused;
    }

    /**
     * Pause or resume the SDK.
     *
     * @param paused True to pause, false otherwise.
     */
    public static void setPaused(boolean paused) {
        OptimizelySdk sdk = getInstance();
        // The timer is started only when going from running to paused; resuming or pausing twice
        // does not post again.
        if (!sdk.paused && paused) {
            sdk.startNetworkTimer();
        }
        sdk.paused = paused;
    }

    /**
     * Provides the current user's Id for organizing experiment data by user.
     *
     * @param context The {@link Context}.
     * @return The user's id as a string.
     */
    @NonNull
    public static String getUserId(@NonNull Context context) {
        return getInstance().resolveUserId(context);
    }

    @NonNull
    public EditorBinder getEditorBinder() {
        return editorBinder;
    }

    @NonNull
    public FeatureManager getFeatureManager() {
        return featureManager;
    }

    /**
     * Logs an error.
     *
     * @param isDryRun Whether it will submit or not.
     */
    public void reportError(boolean isDryRun, @NonNull String tag, @NonNull String format,
                            @NonNull String logMessage, @NonNull Object... objects) {
        // The message is formatted here with the objects, and the raw format is formatted again in
        // logIfEnabled, so a literal "%" has to be escaped.
        String fullMessage = String.format("[%1$s] %2$s", tag, String.format(logMessage, objects));
        assert fullMessage != null;
        if (isStarted()) {
            if (errorReporter != null) {
                errorReporter.report(format, fullMessage, isDryRun);
            }
            // The error metric needs statusTracker, which exists only after initServices.
            if (mode == Mode.NORMAL) {
                statusTracker.sendMetric(TimeSeriesEventsManager.EventType.ERROR_OCCURRED);
            }
        }
        logIfEnabled(true, tag, "(ERROR) " + logMessage, objects);
    }

    /**
     * Logs a message and adds it to the log buffer.
     *
     * @param tag The tag
     * @param format  The format
     */
    public void logMessage(@NonNull String tag, @NonNull String format, @NonNull Object... objects) {
        /* log all messages to buffer. */
        String fullMessage = String.format(format, objects);
        if (logListener != null) {
            logListener.b(String.format("[%s] %s", tag, fullMessage));
        }
        logIfEnabled(false, tag, format, objects);
    }

    public void logVerbose(@NonNull String tag, @NonNull String format, @NonNull Object... object) {
        logIfEnabled(false, tag, format, object);
    }

    /**
     * Log info or error messages to logcat if we are opted-in or running in Preview Mode.
     *
     * @param error If we are to log at the error level
     * @param tag       The sub-package, component, class, or context of this message.
     * @param logMessage The format.
     * @param objects   The objects for the format.
     */
    public void logIfEnabled(boolean error, @NonNull String tag, @NonNull String logMessage, @NonNull Object... objects) {
        // Nothing reaches logcat or the log buffer unless verbose logging is on or the mode is
        // PREVIEW; only errors are added to the buffer.
        if (verboseLogging || getMode() == Mode.PREVIEW) {
            String fullMessage = String.format("[%1$s] %2$s", tag, String.format(logMessage, objects));
            if (error) {
                logError(fullMessage);
                if (logListener != null) {
                    logListener.a(fullMessage);
                }
            } else {
                logDebug(fullMessage);
            }
        }
    }

    @TargetApi(11)
    protected boolean initialize(@NonNull String token, @NonNull Application application,
                                 boolean linkModules) {
        this.application = application;
        context = application;
        if (!isApiSupported()) {
            Log.e("Optimizely Logging", "Not initializing OptimizelySDK as this Android API Version is not supported.");
            return false;
        }

        // Only NOT_STARTED and RESTARTING proceed; any other state returns true at once, so a
        // repeated initialize call while starting, started or stopped does nothing.
        if (state == State.NOT_STARTED || state == State.RESTARTING) {
            // The token must split on "~" into exactly two parts; the second part becomes the
            // project ID. For example "ABC~123" gives project ID "123", while "ABC" or "A~B~C" is
            // rejected and the state is left unchanged.
            String[] tokenParts = token.split("~");
            if (!isValidToken(tokenParts)) {
                return false;
            }
            this.apiToken = token;
            projectId = tokenParts[1];
        } else {
            return true;
        }

        // A restart reuses the modules and services built by the first start, so plugin loading,
        // module linking and initServices run only on a first start.
        if (state != State.RESTARTING) {
            loadViewModule();

            loadEditorModule();
            linkModules();

            initServices();
        }
        if (mode == Mode.PREVIEW && editorModule != null) {
            editorModule.replayPreviewSettings();
        }
        // A restart skips the data file download, kill switch and crash checks, re-enters edit or
        // preview setup, and goes straight to STARTED.
        if (state == State.RESTARTING) {
            experimentManager.flushEvents();
            if (mode == Mode.EDIT && editorModule != null) {
                editorModule.setupEditMode();
            } else if (mode == Mode.PREVIEW && editorModule != null) {
                editorModule.setupPreviewMode();
            }
            state = State.STARTED;
            return true;
        }
        // STARTING is set before the data file load so that isStarted() is already true while the
        // asynchronous load is in progress.
        state = State.STARTING;
        if (!NameUtils.isDryRun(application)) {
            // skipped in dry run
            DataFileLoader.load(getProjectId(), VersionUtils.getFullVersion(), this);
        }

        if (mode == Mode.EDIT && editorModule != null) {
            editorModule.setupEditMode();
        } else {
            if (mode == Mode.PREVIEW && editorModule != null) {
                editorModule.setupPreviewMode();
            } else {
                new PluginLoaderTask(this)
                        .setShouldLoadPlugins(true)
                        .executeOnExecutor(d.a());
            }

            // clear user id
            if (getInstance().experimentManager.shouldResetUserId()) {
                getInstance().userId = null;
                StoreFactory.getStore(getContext()).remove("OptimizelyUserId");
            }

            startNetworkTimer();

            final Long startTime = System.currentTimeMillis();

            // The kill switch check runs after the network timer is started; stop() then cancels
            // that timer and moves the state to STOPPED.
            if (!killSwitchBypassed && !KillSwitch.isStartAllowed(this)) {
                logIfEnabled(false, "Optimizely Logging", "Start was cancelled by action endpoint check");
                stop();
                integrationManager.notifyStartFailed("Optimizely start was cancelled by the kill switch");
                return false;
            }

            // A crash block returns the state to NOT_STARTED rather than STOPPED, so a later
            // initialize call can try again.
            if (NameUtils.isDisabledByCrash(this, new e(this))) {
                state = State.NOT_STARTED;
                logIfEnabled(true, "Optimizely Logging", "Optimizely is disabled for this version on " +
                        "this device because of a crash.");
                return false;
            }

            // Preview mode always links modules when preparing and loading the data file, whatever
            // the caller passed.
            if (mode == Mode.PREVIEW) {
                linkModules = true;
            }

            // try fetching a data snapshot.
            final Result<String> result = new Result<>();
            getExperimentManager().prepareDataFile(result, linkModules);
            getExperimentManager().loadDataFile(result, new Callback<String>() {
                // The wait time is measured from just before the kill switch check to the data
                // file callback, and is sent only in NORMAL mode.
                @Override
                public void onSuccess(String o) {
                    if (mode == Mode.NORMAL) {
                        getStatusTracker().sendTimedMetric(
                                TimeSeriesEventsManager.EventType.WAIT_FOR_DATA_FILE,
                                (System.currentTimeMillis() - startTime)
                        );
                    }
                    onDataFileLoaded(true);
                }

                @Override
                public void onError(int msg) {
                    // On a load error, start still counts as successful if the prepared result
                    // succeeded, unless the error code is 3585.
                    onDataFileLoaded(result.awaitSuccess() && msg != 3585);
                }
            }, linkModules);
        }
        return true;
    }

    @TargetApi(11)
    void loadViewModule() {
        // first load view module
        AsyncTask<Void, Void, Void> task = new PluginLoaderTask(this).setShouldLoadViews(true)
                .executeOnExecutor(d.a());
        // task.get() blocks the calling thread until the plugin loader finishes, so the view
        // module is set, or known to be absent, before it is registered below.
        try {
            task.get();
        } catch (InterruptedException | ExecutionException e) {
            logIfEnabled(false, "Optimizely Logging", "Unable to load view module");
        }
        if (viewModule != null) {
            listeners.addViewModule(viewModule);
            experimentManager.setViewModule(viewModule);
        }
    }

    @TargetApi(11)
    void loadEditorModule() {
        // next, edit module
        AsyncTask<Void, Void, Void> task = new PluginLoaderTask(this).setShouldLoadEditor(true)
                .executeOnExecutor(d.a());
        // This also blocks until the editor plugin loader finishes; linkModules() relies on both
        // loads having completed first.
        try {
            task.get();
        } catch (InterruptedException | ExecutionException e) {
            logIfEnabled(false, "Optimizely Logging", "Unable to load editor module");
        }
        if (editorModule != null) {
            editorBinder.bind(editorModule);
            featureManager.setEditorModule(editorModule);
            listeners.addEditorModule(editorModule);
            editorModule.start();
        }
    }

    /**
     * Modules are linked only when both are present; with one missing neither gets a reference to
     * the other.
     */
    void linkModules() {
        if (editorModule != null && viewModule != null) {
            viewModule.setEditorModule(editorModule);
            editorModule.setViewModule(viewModule);
        }
    }

    /**
     * When an attempt to load a new data file is completed.
     *
     * @param succeeded True if this attempt to load up a new data file succeeded.
     */
    void onDataFileLoaded(boolean succeeded) {
        // Loading is cleared before the branches so it is reset for success and failure alike.
        getExperimentManager().setLoading(false);
        if (succeeded) {
            // A data file with no running experiments leaves the state at STARTING; start-failed
            // listeners are notified but stop() is not called.
            if (getExperimentManager().hasRunningExperiments() == false) {
                if (mode == Mode.NORMAL) {
                    getStatusTracker().sendMetric(TimeSeriesEventsManager.EventType.NO_RUNNING_EXP);
                }
                logVerbose("Optimizely Logging",
                        "Optimizely is not starting because there are no " + "running experiments.");
                integrationManager.notifyStartFailed("Optimizely is not starting because there are" +
                        " no running experiments.");
                if (!verboseLogging) {
                    logVerboseHint();
                }
            } else {
                // all good
                state = State.STARTED;
                logVerbose("Optimizely Logging", "Optimizely SDK version "
                        + VersionUtils.getFullVersion()
                        + " started");
                // log the current operating mode
                logVerbose("Optimizely Logging", String.format("Running in %s mode.", mode));
                if (!verboseLogging) {
                    logVerbose("Optimizely Logging",
                            "Set verboseLogging(true) to see debug output");
                }
                if (mode == Mode.NORMAL) {
                    getStatusTracker().sendMetric(TimeSeriesEventsManager.EventType.START_SUCCESS);
                }
                integrationManager.notifyStarted();
                // Goals and events queued before start are replayed only after the state reaches
                // STARTED.
                getGoalTracker().trackPendingEvents();
                getGoalTracker().trackPendingGoals();
            }
        } else {
            if (mode == Mode.NORMAL) {
                getStatusTracker().sendMetric(TimeSeriesEventsManager.EventType.START_FAILED);
            }
            logIfEnabled(true, "Optimizely Logging", "Optimizely failed to start because it could not" +
                    " download the data file.");
            integrationManager.notifyStartFailed("Optimizely failed to start because it could not download the " +
                    "data file.");
            if (!verboseLogging) {
                logVerboseHint();
            }

            // After a failed load, one more download is requested before stop(), which sets
            // STOPPED and cancels the timers.
            getExperimentManager().downloadDataFile(null, false);
            stop();
        }
    }

    private void logVerboseHint() {
        logIfEnabled(true, "Optimizely Logging",
                "Set verboseLogging(true) to see debug output");
    }

    private boolean isApiSupported() {

        boolean supportedAPI = false;
        try {
            // API level 14 (ICE_CREAM_SANDWICH) is the lowest supported level; an exception while
            // checking counts as unsupported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                supportedAPI = true;
            }

        } catch (Exception e) {
        }
        return supportedAPI;
    }

    /**
     * Stop Optimizely.
     * <p/>
     * This stops the view module and any polling timers.
     */
    public void stop() {
        // STOPPED is set before any cleanup, so timers and polling see it even if a later step
        // throws. All cleanup shares one try block, so a failure skips the steps after it.
        state = State.STOPPED;
        try {
            if (viewModule != null) {
                viewModule.stopViewModule();
            }
            eventDispatcher.getStorage().close();
            if (pollHandler != null) {
                pollHandler.removeCallbacksAndMessages(null);
            }
            timerHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            logIfEnabled(true, "Stop Optimizely", "Failed to stop with error %s",
                    e.getLocalizedMessage());
        }

    }

    private boolean isValidToken(@NonNull String[] tokenParts) {
        if (tokenParts.length != 2) {
            logVerbose("Optimizely Logging", "Invalid Optimizely API Token");
            return false;
        }

        return true;
    }

    void initServices() {
        // new Handler() throws on a thread without a Looper; in that case a Looper is prepared for
        // the current thread and the Handler is created again.
        try {
            pollHandler = new Handler();
        } catch (RuntimeException e) {
            Looper.prepare();
            pollHandler = new Handler();
        }

        // An already-set client is kept. A new one prefers HTTP/2 over HTTP/1.1, and the debug
        // interceptor is added only when one is set.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    .build();
            if (interceptor != null) {
                httpClient = httpClient.newBuilder()
                        .addInterceptor(interceptor)
                        .build();
            }
        }

        // All three trackers share one EventStore, which stop() closes.
        eventDispatcher = new EventStore(this, true);
        connectionManager = new ConnectionManager(this);
        statusTracker = new TimeSeriesEventsManager(this, eventDispatcher);
        dataManager = new EventsManager(this, eventDispatcher, d.a());
        errorReporter = new ErrorReporter(this, eventDispatcher, d.a());

        if (editorModule != null) {
            editorModule.initialize();
        }

        if (viewModule != null) {
            viewModule.initialize(httpClient);
        }
        userManager = new UserManager(this, StoreFactory.getStore(getContext()),
                getViewModuleHelper());
        eventQueue = new EventQueue(this, new EventQueueListener(this));
        // crashReportingEnabled is static, so it affects every instance created in this process.
        if (crashReportingEnabled) {
            SdkDebugger.attach(this);
        }
    }

    /**
     * Each call posts one run after downloadIntervalMs (120000 ms, two minutes by default).
     * Nothing is posted when the interval is 0 or less, or once the SDK is STOPPED.
     */
    private void startNetworkTimer() {
        if (timerHandler == null) {
            timerHandler = new Handler();
        }

        if (downloadIntervalMs > 0 && !getState().equals(State.STOPPED)) {
            timerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getMode() == Mode.NORMAL) {
                        logIfEnabled(false, "Optimizely Network Timer",
                                     "Downloading data file from CDN");
                        getExperimentManager().downloadDataFile(null, false);
                        // The runnable posts itself again only while paused, after clearing all
                        // other pending timer callbacks. When not paused the download happens
                        // once.
                        if (isPaused()) {
                            timerHandler.removeCallbacksAndMessages(null);
                            timerHandler.postDelayed(this, downloadIntervalMs);
                        }
                    }
                }
            }, downloadIntervalMs);
        }
    }

    /**
     * Polling runs 5000 ms after the last call, because each call removes any pending run before
     * posting a new one.
     */
    public void schedulePolling() {
        if (this.pollEnabled) {
            if (pollHandler != null && !getState().equals(State.STOPPED)) {
                pollHandler.removeCallbacks(pollRunnable);
                pollHandler.postDelayed(pollRunnable, 5000);
            }
        }
    }

    /**
     * Provides the current project ID.
     *
     * @return The project's ID as a string.
     */
    @NonNull
    public String getProjectId() {
        // Before initialize, an empty string is returned instead of null.
        if (projectId == null) {
            logIfEnabled(true, "Optimizely Logging", "Tried to access project ID while " +
                    "Optimizely was not initialized. Returning dummy id");
            return "";
        }
        return projectId;
    }

    /**
     * Provides the current API token.
     *
     * @return The API token as a string.
     */
    @NonNull
    public String getApiToken() {
        if (apiToken == null) {
            logIfEnabled(true, "Optimizely Logging", "Tried to access API token while " +
                    "Optimizely was not initialized. Returning dummy token");
            return "";
        }
        return apiToken;
    }

    /**
     * Provides access to the {@link ExperimentManager}.
     *
     * @return {@link ExperimentManager}.
     */
    @NonNull
    public ExperimentManager getExperimentManager() {
        return experimentManager;
    }

    /**
     * Provides access to the metric tracker for tracking system events.
     *
     * @return The {@link TimeSeriesEventsManager}.
     */
    @NonNull
    public TimeSeriesEventsManager getStatusTracker() {
        return statusTracker;
    }

    /**
     * Provides access to the data manager that tracks conversions.
     *
     * @return The {@link EventsManager}.
     */
    @NonNull
    public EventsManager getDataManager() {
        return dataManager;
    }

    /**
     * Provides access to the integration manager that helps you integrate with other SDKs.
     *
     * @return The {@link IntegrationManager}.
     */
    @NonNull
    public IntegrationManager getIntegrationManager() {
        return integrationManager;
    }

    /**
     * Provides direct access to the {@link EventStore}.
     *
     * @return The {@link EventStore}.
     */
    @NonNull
    public EventStore getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Provides the current user id for organizing experiment results by user.
     * <p>
     * User Ids are stored on the device.
     * </p>
     *
     * @param context The {@link Context}.
     * @return The user id. If no context was provided, null will be returned.
     * If no ppid was found, a stored or newly generated uuid is returned instead.
     */
    @NonNull
    public String resolveUserId(@NonNull Context context) {
        // Despite the NonNull annotation, a null context returns null.
        if (context == null) {
            logIfEnabled(true, "User ID", "Context can't be null.");
            return null;
        }

        // check in memory
        if (userId != null) {
            return userId;
        }
        // check for ppid first.
        String userId = getPpid(context);

        if (userId == null) {
            userId = loadOrCreateUserId(context);
        }

        this.userId = userId;
        return userId;
    }

    /**
     * Grabs the persistent id that we reference for some third-party integrations.
     *
     * @param context The {@link Context}.
     * @return The ppid if it exists, null otherwise. If the {@link Context} was null, we return null.
     */
    @Nullable
    public String getPpid(Context context) {
        if (context == null) {
            logIfEnabled(true, "PPID", "Context can't be null.");
            return null;
        }
        KeyValueStore store = StoreFactory.getStore(context);
        return store.getString("OptimizelyPPID", null);
    }

    /**
     * Attempts to pull a user id from the disk, if none was found, we generate a new one here and store it.
     *
     * @param context The {@link Context}.
     * @return The user id or a new uuid we generated.
     */
    @Nullable
    public String loadOrCreateUserId(Context context) {
        if (context == null) {
            logIfEnabled(true, "User ID", "Context can't be null.");
            return null;
        }
        KeyValueStore store = StoreFactory.getStore(context);
        String userId = store.getString("OptimizelyUserId", null);
        // A new UUID is created and stored only when none is stored, so the ID stays the same
        // across launches until it is reset.
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            store.putString("OptimizelyUserId", userId);
        }
        return userId;
    }

    /**
     * Provides access to the {@link UserManager}.
     *
     * @param context The {@link Context}.
     * @return The {@link UserManager}.
     */
    @NonNull
    public UserManager getUserManager(@NonNull Context context) {
        if (userManager == null) {
            userManager = new UserManager(this, StoreFactory.getStore(context), getViewModuleHelper());
        }
        return userManager;
    }

    /**
     * Returns the {@link ViewModuleProvider}, creating it if needed.
     *
     * @return The {@link ViewModuleProvider}.
     */
    @NonNull
    public ViewModuleProvider getViewModuleHelper() {
        if (viewModuleProvider == null) {
            viewModuleProvider = new ViewModuleProvider(this);
        }
        return viewModuleProvider;
    }

    /**
     * Provides the {@link Context}.
     *
     * @return The {@link Context}.
     */
    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public Boolean isEditMode() {
        return mode == Mode.EDIT;
    }

    /**
     * A dry run disables the SDK even when sdkEnabled is true.
     */
    public boolean isSdkEnabled() {
        return sdkEnabled && !NameUtils.isDryRun(getContext());
    }

    public boolean isTrackingAllowed() {
        return trackingAllowed;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Provides the {@link Application}.
     *
     * @return The {@link Application}.
     */
    @Nullable
    public Application getApplication() {
        return application;
    }

    /**
     * Check if start was called and initialization began.
     *
     * @return True if start was called, false otherwise.
     */
    public boolean isStarted() {
        // STARTING, STARTED and RESTARTING all count as started.
        return this.state != State.NOT_STARTED && this.state != State.STOPPED;
    }

    /**
     * Provides the {@link ConnectionManager}.
     *
     * @return The {@link ConnectionManager}.
     */
    @NonNull
    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    @NonNull
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    @NonNull
    public GoalTracker getGoalTracker() {
        return goalTracker;
    }

    /**
     * Gets the buffer of log messages from this session.
     *
     * @return The {@link b_2}, or null if none is set.
     */
    @Nullable
    public b_2 getLogListener() {
        return logListener;
    }

    public EventQueue getEventQueue() {
        return eventQueue;
    }

    /**
     * Gets our implementation of the {@link EditorListener}.
     *
     * @return The {@link EditorListener} or null if we didn't find it in the classpath.
     */
    @Nullable
    public EditorListener getEditorModule() {
        return editorModule;
    }

    /**
     * Gets our implementation of the {@link ViewModule}.
     *
     * @return The {@link ViewModule} or null if we didn't find it in the classpath.
     */
    @Nullable
    public ViewModule getViewModule() {
        return viewModule;
    }

    public void setEditorModule(@NonNull EditorListener editorModule) {
        this.editorModule = editorModule;
    }

    public void setViewModule(@NonNull ViewModule viewModule) {
        this.viewModule = viewModule;
    }

    /**
     * The mode the Optimizely SDK plays in on a per app/project basis.
     */
    public enum Mode {
        /**
         * The normal running mode.
         */
        NORMAL("Normal"),
        /**
         * Mode used to load the editor.
         */
        EDIT("Edit"),
        /**
         * Mode used to preview changes.
         */
        PREVIEW("Preview");

        @NonNull
        private final String label;

        Mode(@NonNull String name) {
            this.label = name;
        }

        @Override
        @NonNull
        public String toString() {
            return label;
        }
    }

    /**
     * The current state of the Optimizely SDK.
     */
    public enum State {
        /**
         * The SDK is not started or configured.
         */
        NOT_STARTED,
        /**
         * The SDK is in the process of initializing.
         */
        STARTING,
        /**
         * Start has been called.
         */
        STARTED,
        /**
         * The state of the Optimizely SDK is stopped indefinitely by a call to {@link OptimizelySdk#stop()}.
         */
        STOPPED,
        /**
         * Used for initialization when the SDK was already running.
         */
        RESTARTING
    }
}
