package com.optimizely.events;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.annotation.TargetApi;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyGoal;
import com.optimizely.OptimizelySdk;
import com.optimizely.events.payload.ExperimentEventPayload;
import com.optimizely.events.payload.VisitorEventPayload;
import com.optimizely.k.d;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used internally to manage goal events and send them to the optimizely servers.
 */
public class EventsManager {
    long sessionTimeoutMs = 30 * 1000l;
    private int retryCount;

    public enum GoalType {
        CUSTOM_EVENT("CUSTOM_EVENT"),
        MOBILE_TAP("MOBILE_TAP"),
        MOBILE_VIEW("MOBILE_VIEW"),
        REVENUE("REVENUE"),
        MOBILE_SESSION("MOBILE_SESSION");

        private final String label;

        GoalType(@NonNull String label) {
            this.label = label;
        }

        @NonNull
        @Override
        public String toString() {
            return this.label;
        }
    }

    /**
     * Sends each stored (id, JSON) pair as a GET request with the event fields in the query. It
     * then removes the events that succeeded from the store.
     */
    private class EventSendTask extends AsyncTask<Pair<Long, String>, Void, Void> {
        @Nullable
        @SafeVarargs
        protected final Void doInBackground(@NonNull Pair<Long, String>... events) {
            OkHttpClient http = client.getHttpClient();
            List<Object> ids = new ArrayList<>();

            for(Pair<Long, String> event : events) {
                @Nullable ResponseBody body = null;
                try {
                    Uri.Builder builder = new Uri.Builder();
                    // Each project posts to its own host, built as
                    // "<projectId>.log.optimizely.com".
                    builder.scheme("https")
                            .authority(client.getProjectId() + ".log.optimizely.com")
                            .appendPath("event");
                    // If the stored string isn't valid JSON, appendEventParams adds nothing, and
                    // the request goes out with no query parameters.
                    appendEventParams(event.second, builder);
                    String urlString = builder.build().toString();

                    final Response response = http.newCall(new Request.Builder().url(urlString).build()).execute();
                    body = response.body();
                    int status = response.code();
                    if (status >= 200 && status < 300) {
                        // Only events that got a 2xx response are removed from the store. Failed
                        // events stay pending and are sent again on a later attempt.
                        ids.add(event.first);
                        // Any single 2xx response resets the send schedule in trySendEvents, even
                        // if other events in the same batch failed.
                        retryCount = 0;
                    } else {
                        client.logIfEnabled(true, "OptimizelyEventsManager", "Error sending log to server. Got status code %1$d", status);
                    }
                } catch (IOException e) {
                    client.logIfEnabled(true, "OptimizelyEventsManager", "Error receiving server response while sending event. Please check your network connection: " + e.getLocalizedMessage());
                } catch (ParseException e) {
                    client.logIfEnabled(true, "OptimizelyEventsManager", "Error parsing server response while sending event: " + e.getLocalizedMessage());
                } finally {
                    // Closes the response body on every path, including errors, so the connection
                    // is released.
                    if (body != null)
                        body.close();
                }
            }

            // Runs once after the whole batch, including when the id list is empty.
            if (!EventsManager.this.eventStore.removeEvents(ids).awaitSuccess())
                client.logIfEnabled(true, "OptimizelyEventsManager", "Error clearing events that were sent to the server");

            client.logVerbose("OptimizelyEventsManager", "Sent %d events.", ids.size());

            return null;
        }

        protected void onPostExecute(Void result) {
            // Clears sendTask on the main thread once the batch finishes, so sendPendingEvents and
            // trySendEvents can start a new task.
            clearSendTask(result);
        }

        /**
         * Clean up the {@link EventSendTask} reference after it has been sent.
         *
         * @param result The result of the operation
         */
        protected void clearSendTask(Void result) {
            sendTask = null;
        }
    }

    @NonNull
    private final OptimizelySdk client;
    @NonNull
    private final EventStore eventStore;
    @NonNull
    private final HandlerThread dispatchThread = new HandlerThread("Events Dispatch");
    @NonNull
    private final Handler handler;
    @NonNull
    private ExecutorService executor;

    @Nullable
    private EventSendTask sendTask;
    @Nullable
    private Runnable sessionEndTask;

    @NonNull
    private SessionTracker sessionTracker;

    public EventsManager(@NonNull OptimizelySdk client, @NonNull EventStore eventStore, @NonNull ExecutorService executor) {
        this.client = client;
        this.eventStore = eventStore;
        this.executor = executor;
        dispatchThread.start();
        handler = new Handler(dispatchThread.getLooper());
        sessionTracker = new SessionTracker(client);
    }

    // Event tracking methods

    /**
     * Finds the goal associated with this event or custom event description.
     *
     * @param elementIdOrEvent The generated id of the element or the custom event description
     * @param goalType         The {@link GoalType} to search for
     * @return The {@link OptimizelyGoal} representing this event or null if one does not exist
     */
    @Nullable
    private OptimizelyGoal findGoal(@Nullable String elementIdOrEvent, @NonNull GoalType goalType) {
        List<OptimizelyGoal> goals = client.getExperimentManager().getGoals();
        if (goals.isEmpty())
            return null;
        final String typeString = goalType.toString();
        for(OptimizelyGoal goal : goals) {
            // Skips goals of another type. When an id or event name is given, it also skips goals
            // with no element ids, which keeps the get(0) lookup below from failing on an empty
            // list.
            if (!typeString.equals(goal.getType()) ||
                    (elementIdOrEvent != null && goal.getElementIds().isEmpty()))
                continue;
            switch (goalType) {
                /* Returns the goal if any experiment status is ACTIVE or more
                 * then one experiment status is ACTIVE. */
                case CUSTOM_EVENT:
                    // A custom event goal matches only on its first element id. Tap and view goals
                    // match any id in the list.
                    if (goal.getElementIds().get(0).equals(elementIdOrEvent)) {
                        // Returns the first matching goal, even when it has no active experiment.
                        // Later goals that would match are never checked.
                        return (hasActiveExperiment(goal, elementIdOrEvent)) ? goal : null;
                    }
                    break;
                case MOBILE_TAP:
                    if (goal.getElementIds().contains(elementIdOrEvent)) {
                        return (hasActiveExperiment(goal, elementIdOrEvent)) ? goal : null;
                    }
                    break;
                case MOBILE_VIEW:
                    if (goal.getElementIds().contains(elementIdOrEvent)) {
                        return (hasActiveExperiment(goal, elementIdOrEvent)) ? goal : null;
                    }
                    break;
                case REVENUE:
                case MOBILE_SESSION:
                    // Revenue and session goals ignore the id, so the first goal of that type is
                    // the one used.
                    return (hasActiveExperiment(goal, elementIdOrEvent)) ? goal : null;
                default:
                    client.logIfEnabled(true, "OptimizelyEventsManager",
                            "Tried to retrieve goals data for invalid type %s",typeString);
            }
        }
        return null;
    }

    private boolean hasActiveExperiment(OptimizelyGoal goal, String elementIdOrEvent) {
        Map<String, OptimizelyExperiment> experiments = client.getExperimentManager().getExperiments();
        // Returns true as soon as any listed experiment exists and is active. Missing ids are
        // logged and skipped.
        for (String expId : goal.getExperimentIds()) {
            OptimizelyExperiment exp = experiments.get(expId);
            if (exp != null && exp.isActive()) {
                return true;
            }
            else if (exp == null) {
                client.logIfEnabled(true, "OptimizelyEventsManager",
                        "Received goal with non-existent experiment id %1$s", expId);
            }
            else {
                client.logVerbose("OptimizelyEventsManager",
                        "Got %1$s goal for elementIdOrEvent %2$s and experiment %3$s but " +
                                "the experiment is not active.",
                        goal.getType(), elementIdOrEvent, exp.getExperimentId());
            }
        }

        return false;
    }

    /**
     * Method for tracking touch events on a view
     *
     * @param elementId The id of the element that triggered the touch event
     */
    @NonNull
    public Result<Long> trackTouchEvent(@NonNull String elementId) {
        // Edit mode records no tap conversions.
        if (OptimizelySdk.getMode() == OptimizelySdk.Mode.EDIT)
            return Result.failed;

        final OptimizelyGoal goal = findGoal(elementId, GoalType.MOBILE_TAP);
        // A goal without an id can't be encoded into the payload, so nothing is stored.
        if (goal == null || goal.getId() == null)
            return Result.failed;

        // Build event and add to dispatch queue
        ExperimentEventPayload event = new ExperimentEventPayload(client,
                Long.toString(goal.getId()), goal.getEvent());
        client.logMessage("OptimizelyEventsManager", "Touch event conversion with description: %1$s",
                goal.getEvent());

        // Attempt to post conversion to registered integrations
        client.getIntegrationManager().postConversion(
                String.format("Touch Event: %s", goal.getEvent()),
                event.buildExperimentEvents());

        // The event is queued locally. It is sent later by sendPendingEvents or trySendEvents.
        return eventStore.addEvent(event.toJsonString());
    }

    /**
     * Method for tracking "view" events
     *
     * @param elementId The id of the element that triggered the view event
     */
    @NonNull
    public Result<Long> trackViewEvent(@NonNull String elementId) {
        if (OptimizelySdk.getMode() == OptimizelySdk.Mode.EDIT)
            return Result.failed;

        final OptimizelyGoal goal = findGoal(elementId, GoalType.MOBILE_VIEW);
        if (goal == null || goal.getId() == null)
            return Result.failed;

        // Build event and add to dispatch queue
        ExperimentEventPayload event = new ExperimentEventPayload(client,
                Long.toString(goal.getId()), goal.getEvent());

        client.logMessage("OptimizelyEventsManager", "View event conversion with description: %1$s",
                goal.getEvent());

        // Attempt to post conversion to registered integrations
        client.getIntegrationManager().postConversion(
                String.format("View Event: %s", goal.getEvent()),
                event.buildExperimentEvents());

        return eventStore.addEvent(event.toJsonString());
    }

    /**
     * Method for tracking Custom events
     *
     * @param eventName The name of the custom event
     */
    @NonNull
    public Result<Long> trackCustomEvent(@Nullable String eventName) {
        if (eventName == null)
            return Result.failed;
        // The goal is looked up before the mode check, so edit mode still runs the lookup but only
        // logs the event.
        final OptimizelyGoal goal = findGoal(eventName, GoalType.CUSTOM_EVENT);

        if (OptimizelySdk.getMode() == OptimizelySdk.Mode.EDIT) {
            client.logMessage("OptimizelyEventsManager", "Custom event triggered with description %1$s", eventName);
        } else if (goal != null && goal.getId() != null) {
            // Build event and add to dispatch queue
            final ExperimentEventPayload event = new ExperimentEventPayload(client, Long.toString(goal.getId()), eventName);
            client.logMessage("OptimizelyEventsManager", "Custom event conversion with description %1$s", eventName);

            // Attempt to post conversion to registered integrations
            client.getIntegrationManager().postConversion(
                    String.format("Custom Event: %s", eventName),
                    event.buildExperimentEvents());

            return eventStore.addEvent(event.toJsonString());
        } else {
            client.logVerbose("OptimizelyEventsManager", "Warning: a custom event has been fired (%1$s) but is not attached to " +
                    "any experiments. In order to track this event, make sure that there is an " +
                    "experiment that will track it as a goal.", eventName);
        }

        return Result.failed;
    }

    /**
     * Method for tracking a visitor's experiment.
     *
     * @param exp The experiment to track
     */
    @NonNull
    public Result<Long> trackExperiment(@NonNull OptimizelyExperiment exp) {
        VisitorEventPayload vep = new VisitorEventPayload(client, exp);
        return eventStore.addEvent(vep.toJsonString());
    }

    /**
     * Updates session tracking when activities are <b>paused</b>.
     */
    public void onActivityPaused() {
        // Session tracking only runs in NORMAL mode.
        if (OptimizelySdk.getMode() != OptimizelySdk.Mode.NORMAL) return;

        if (!sessionTracker.isSessionActive()) {
            sessionTracker.startNewSession();
        } else if (sessionTracker.getCurrentTime() - sessionTracker.getLastTimestamp() > sessionTimeoutMs) {
            sessionTracker.startNewSession();
        }

        // Cancels the pending session-end event, so a quick return to the app keeps the same
        // session open.
        handler.removeCallbacks(sessionEndTask);
    }

    /**
     * Updates session tracking and schedules the session end event when activities are <b>resumed</b>.
     */
    public void onActivityResumed() {
        if (OptimizelySdk.getMode() != OptimizelySdk.Mode.NORMAL) return;

        sessionTracker.resume();
        final OptimizelyGoal goal = findGoal(null, GoalType.MOBILE_SESSION);
        if (goal != null) {
            try {
                // The session event is captured when the app resumes, and it is stored only if the
                // end task later fires.
                final ExperimentEventPayload event = sessionTracker.buildSessionEvent(goal.getId());

                // Replaces the previous task reference. Only the latest one can be removed in
                // onActivityPaused.
                sessionEndTask = new Runnable() {
                    public void run() {
                        client.logVerbose("OptimizelyEventsManager", "Session ended event");
                        eventStore.addEvent(event.toJsonString());
                    }
                };

                // Post end session task
                handler.postDelayed(sessionEndTask, sessionTimeoutMs);
            } catch (Stopwatch.NoSessionException e) {
                client.logIfEnabled(true, "OptimizelyEventsManager",
                        "Stopwatch didn't have a valid session when getting snapshot");
            } catch (Stopwatch.NoSessionStartException e) {
                client.logIfEnabled(true, "OptimizelyEventsManager",
                        "Stopwatch didn't have a valid session start timestamp when getting snapshot");
            }
        }
    }

    /**
     * Initiates the background event send task returning a future that uses the supplied executor.
     *
     * @return A {@link Result} that completes with the started {@link android.os.AsyncTask}, or
     * with null if none was started.
     */
    @NonNull
    public Result<AsyncTask> sendPendingEvents() {
        final Result<AsyncTask> result = new Result<>();
        // Only one EventSendTask runs at a time. The result completes with null instead of a
        // second task.
        if (sendTask != null) {
            // A send is already in progress
            result.setResult(true, null);
            return result;
        }

        // The result completes with null when loading fails, the list is null, or there are no
        // events. Cancelling the load cancels the returned result.
        eventStore.getPendingEvents().addHandler(new Result.Handler<ArrayList<Pair<Long, String>>>() {
            @Override
            @TargetApi(11)
            public void onResult(boolean success, @Nullable ArrayList<Pair<Long, String>> events) {
                // Checked again because sendTask may have been set while the pending events were
                // being loaded.
                if (sendTask != null) {
                    result.setResult(true, null);
                } else if (success && events != null && !events.isEmpty()) {
                    sendTask = new EventSendTask();
                    //noinspection unchecked
                    sendTask.executeOnExecutor(executor, events.toArray(new Pair[events.size()]));
                    result.setResult(true, sendTask);
                } else {
                    result.setResult(true, null);
                }
            }

            @Override
            public void onCancelled() {
                result.cancel(true);
            }
        });

        return result;
    }

    /**
     * Initiates sending the event queue that has stored events. This method schedules sending events
     * on a power of two strategy.
     */
    public void trySendEvents() {
        // Returns early without changing retryCount, so a running send does not advance the
        // backoff.
        if (sendTask != null)
            return;

        eventStore.getPendingEvents().addHandler(new Result.Handler<ArrayList<Pair<Long, String>>>() {
            @Override
            @TargetApi(11)
            public void onResult(boolean success, @Nullable ArrayList<Pair<Long, String>> result) {
                // An empty or failed load returns before retryCount changes, so the backoff only
                // advances while events are waiting.
                if (!success || result == null || result.size() == 0)
                    return;

                // Sends only when retryCount is 0 or a power of two from 2 up (0, 2, 4, 8, 16, 32,
                // 64), and never at 1. The counter then climbs to 64, so the gap between send
                // attempts doubles. Once it reaches 64, every later call sends, because 64 is a
                // power of two. A successful send resets it to 0.
                final boolean shouldSend = retryCount != 1 && (retryCount & (retryCount - 1)) == 0;
                if (shouldSend) {
                    sendTask = new EventSendTask();
                    //noinspection unchecked
                    sendTask.executeOnExecutor(d.a(), result.toArray(new Pair[result.size()]));
                }
                // Caps the counter at 64, which keeps it from overflowing and keeps the final
                // attempts one call apart.
                retryCount = Math.min(retryCount + 1, 64);
            }
        });
    }

    /**
     * Appends the fields of a JSON event, plus a "tsent" timestamp in seconds, as query parameters.
     * @param param the event as a JSON object string
     * @param builder the builder that receives the query parameters
     */
    private void appendEventParams(String param, @NonNull Uri.Builder builder) {
        try {
            JSONObject json = new JSONObject(param);
            // "tsent" is the send time in whole seconds. For example, 1500 ms becomes "1". It
            // overwrites any "tsent" already in the stored event.
            json.put("tsent", Long.toString(System.currentTimeMillis()/1000));
            Iterator<String> keys = json.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString turns non-string values into text. Nested objects are sent as
                    // their JSON text.
                    builder.appendQueryParameter(key, json.getString(key));
                }
            }
        } catch (JSONException e) {
            // do nothing
        }
    }
}
