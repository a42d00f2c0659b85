/*
 * Queues metric events in an event store as small JSON strings and later uploads them together in
 * one HTTP POST. sendMetric and sendTimedMetric only enqueue. sendPendingEvents and
 * sendPendingEventsWithResult fetch the pending events asynchronously and pass them to sendBatch,
 * which folds them into a meters array and a timers object and starts one SendTask. The
 * currentTask field is shared state that keeps at most one upload in flight: sendBatch sets it and
 * onPostExecute clears it. Events leave the store only after a 2xx response, so a failed batch
 * stays stored for a later send.
 */
package com.optimizely.events;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.net.ParseException;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.optimizely.OptimizelySdk;
import com.optimizely.VersionUtils;
import com.optimizely.core.NameUtils;
import com.optimizely.k.d;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores metric events and sends them in batches, together with
 * device info, to the time series events endpoint.
 */
public class TimeSeriesEventsManager {

    /**
     * Each constant carries the wire name stored as the metric value, and toString returns that
     * name, so a payload holds StartSuccess rather than START_SUCCESS.
     */
    public enum EventType {
        START_FAILED("StartTimedOut"),
        NO_RUNNING_EXP("NoRunningExp"),
        START_SUCCESS("StartSuccess"),
        VISITOR_EVENT("VisitorEvent"),
        EXPERIMENT_ACTIVATED("ExperimentActivated"),
        WAIT_FOR_DATA_FILE("WaitForDataFile"),
        ERROR_OCCURRED("ErrorOccurred"),
        LOCK_CONFLICT("ExperimentLockConflict");
        @NonNull
        private final String name;

        EventType(@NonNull String key){
            this.name = key;
        }

        @Override
        @NonNull
        public String toString() {
            return name;
        }
    }

    /**
     * Shared serializer that turns custom tags and running experiments into JSON text for the
     * device info.
     */
    @NonNull
    private static final com.google.gson.Gson gson = new com.google.gson.Gson();

    @NonNull
    private final OptimizelySdk client;

    @NonNull
    private final EventStore eventQueue;

    @NonNull
    private final String endpoint;

    /**
     * Counts successful, non-empty fetches in sendPendingEvents and is capped at 64; it throttles
     * sends there, and sendPendingEventsWithResult never reads or changes it.
     */
    private int sendCount;

    /**
     * The upload in progress, or null; sendBatch sets it and onPostExecute clears it, which stops
     * a second batch from starting while one runs.
     */
    private SendTask currentTask;

    public TimeSeriesEventsManager(@NonNull OptimizelySdk client, @NonNull EventStore eventStore) {

        this.client = client;
        this.eventQueue = eventStore;
        this.endpoint = "https://events.mobile.optimizely.com/";
        sendCount = 0;
    }

    /**
     * Only enqueues a record such as {"metric":"StartSuccess"}, and nothing is sent until a
     * pending-events send runs; on a JSON error the event is not enqueued.
     */
    public void sendMetric(@NonNull EventType metric) {
        
        JSONObject payload = new JSONObject();
        
        try {
            payload.put("metric", metric.toString());
            eventQueue.addEvent(payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the value under timer, and the presence of that key is what makes sendBatch put the
     * event into timers instead of meters.
     */
    public void sendTimedMetric(@NonNull EventType metric, long value) {

        JSONObject payload = new JSONObject();

        try {
            payload.put("metric", metric.toString());
            payload.put("timer", value);
            eventQueue.addEvent(payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares a json object with the info needed for each event.
     *
     * @return a non-null json object containing the device info
     */
    @NonNull
    private JSONObject buildDeviceInfo() {
        final Context context = client.getContext();
        final JSONObject deviceInfo = new JSONObject();

        // If any put fails, the later keys are skipped and the object is returned with only the
        // keys added before the failure.
        try {
            deviceInfo.put("android_version", NameUtils.getAndroidVersion());
            deviceInfo.put("bundle_identifier", NameUtils.getBundleIdentifier(context));
            deviceInfo.put("code_revision", client.getExperimentManager().getCodeRevision());
            // Custom tags and, below, running experiments are stored as JSON text strings produced
            // by Gson, not as nested JSON objects.
            deviceInfo.put("custom_tags", gson.toJson(client.getExperimentManager().getCustomTags()));
            deviceInfo.put("device", NameUtils.getDeviceName());
            deviceInfo.put("is_appstore", NameUtils.isAppStoreBuild(context));
            deviceInfo.put("project_id", client.getProjectId());
            deviceInfo.put("sdk_version", VersionUtils.getFullVersion());

            //running experiments info
            deviceInfo.put("experiments", gson.toJson(OptimizelySdk.getRunningExperiments()));

        } catch (JSONException jsonE) {
            jsonE.printStackTrace();
        }

        return deviceInfo;
    }

    /**
     * Sends the pending events from the event queue
     */
    public void sendPendingEvents() {
        eventQueue.getPendingEvents().addHandler(
                new Result.Handler<ArrayList<Pair<Long, String>>>() {
                    @Override
                    public void onResult(boolean success, @Nullable ArrayList<Pair<Long, String>> payloads) {
                        // Failed or empty fetches return early and do not advance the counter.
                        if (!success || payloads == null || payloads.size() == 0) {
                            return;
                        }

                        // Send only when the call counter is zero or a power of two greater than one
                        boolean isReady = sendCount != 1 && (sendCount & (sendCount - 1)) == 0;

                        // Traced from zero, fetches with the counter at 0, 2, 4, 8, 16 and 32 send
                        // and those in between do not; once the counter reaches 64 the cap holds
                        // it there, so every later fetch sends.
                        if (isReady) {
                            sendBatch(payloads);
                        }

                        // Cap the call counter
                        final int maxFactor = 6;
                        // The counter also advances when sendBatch returns null because a task is
                        // already running, and the cap keeps it from overflowing while leaving it
                        // on a power of two.
                        sendCount = Math.min(sendCount + 1, 1 << maxFactor);
                    }
                }
        );
    }

    /**
     * Sends the batch of pending events.
     * @return a result holding the task that sends the events, or null if no task was started.
     */
    @NonNull
    public Result<AsyncTask> sendPendingEventsWithResult() {
        // The handler fills this in later, so callers must wait for the result instead of reading
        // it right after this returns.
        final Result<AsyncTask> result = new Result<>();

        eventQueue.getPendingEvents().addHandler(
                new Result.Handler<ArrayList<Pair<Long, String>>>() {
                    @Override
                    public void onResult(boolean success, @Nullable ArrayList<Pair<Long, String>> payloads) {

                        // No counter throttle applies here, and a successful fetch reports success
                        // with a null task when the list is empty or an upload is already running.
                        if (!success || payloads == null) {
                            // error
                            result.setResult(false, null);
                        } else {
                            // return the task responsible for sending the events
                            result.setResult(true, sendBatch(payloads));
                        }
                    }
                }
        );

        return result;
    }

    @Nullable
    private SendTask sendBatch(@NonNull ArrayList<Pair<Long, String>> payloads){

        if (currentTask != null) {
            // don't start more than 1 task
            return null;
        }

        // construct events payload
        if (payloads.size() == 0) {
            // nothing to do
            return null;
        }

        // Timed events become metric-to-value entries in timers, where a repeated metric keeps
        // only its last value, while plain events are appended to meters, which keeps duplicates;
        // for example, two WaitForDataFile timers of 100 and 250 give {"WaitForDataFile":250}.
        JSONArray meters = new JSONArray();
        JSONObject timers = new JSONObject();

        List<Long> sentEventIds = new ArrayList<>();
        for (Pair<Long, String> pair : payloads) {

            String eventStr = pair.second;

            try {
                JSONObject eventObj = new JSONObject(eventStr);

                if(eventObj.has("timer"))
                    timers.put(eventObj.getString("metric"), eventObj.getLong("timer"));
                else
                    meters.put(eventObj.getString("metric"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The id is recorded even when the event failed to parse, so that event is removed
            // with the rest of the batch once the send succeeds.
            sentEventIds.add(pair.first);
        }

        // The task is stored before it starts, so calls made during the upload see it and return
        // null.
        currentTask = new SendTask(meters,timers,sentEventIds);
        currentTask.executeOnExecutor(d.a());

        return currentTask;
    }

    /**
     * One upload of a batch: the JSON body is built up front in the constructor, and the task
     * carries the ids to delete from the store on success.
     */
    class SendTask extends AsyncTask<Void, Void, Void> {

        @NonNull
        final String payload;

        private final List<Long> eventIds;

        /**
         * Frees the single-upload slot so the next sendBatch can start a task.
         */
        void clearCurrentTask(Void _null) {
            TimeSeriesEventsManager.this.currentTask = null;
        }

        public SendTask(JSONArray meters, JSONObject timers, @NonNull List<Long> eventIds) {

            this.eventIds = eventIds;

            // Builds a body shaped as {"param1":{"meters":[...],"timers":{...},"tags":{device
            // info},"user":id}}, reading the device info and user id at construction time on the
            // calling thread.
            JSONObject param1 = new JSONObject();
            JSONObject data = new JSONObject();

            try {

                param1.put("meters", meters);
                param1.put("timers", timers);
                param1.put("tags", buildDeviceInfo());

                String userId = client.loadOrCreateUserId(client.getContext());
                param1.put("user", userId);
                data.put("param1", param1);
            } catch (JSONException e) {
                // The error is only logged and whatever was built so far is still sent; if it
                // strikes before param1 is attached, the body is an empty object.
                client.logIfEnabled(true,"OptimizelyTimeSeriesEventsManager", "Error converting to JSON");
            }

            this.payload = data.toString();

        }

    @Nullable
        @Override
        protected Void doInBackground(Void... _voids) {

        int code;

        try {

            // Runs on a background thread and blocks on the HTTP call, using the client held by
            // the SDK.
            OkHttpClient httpClient = TimeSeriesEventsManager.this.client.getHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), this.payload);

            Response response = httpClient.newCall(new Request.Builder().url(endpoint).post(body).build()).execute();

            if (response != null) {
                // assume default 400 is a safe value indicating an error (4xx)
                code = response.code();
                response.close();
            } else {
                code = 400;
            }

            // Only a 2xx status deletes the batch; any other status, a missing response or an
            // exception leaves the events stored for a later send.
            if (code >= 200 && code < 300) {
                // successful event sent. remove batch.
                eventQueue.removeEvents(this.eventIds);
            } else {
                // sending event(s) failed. will try again in next batch.
                client.logIfEnabled(true,
                        "OptimizelyTimeSeriesEventsManager",
                                "Error sending log to server. Got status code " + "%1$d",
                                code
                        );
            }
        } catch (ParseException parseEx) {
            // Both exceptions are logged and swallowed, so the task completes normally and
            // onPostExecute still runs.
            client.logIfEnabled(true,"OptimizelyTimeSeriesEventsManager", "Error parsing server response; " + "%1$s", parseEx.getLocalizedMessage());
        } catch (IOException ioEx) {
            client.logIfEnabled(true,"OptimizelyTimeSeriesEventsManager", "Error reading server response; " + "%1$s", ioEx.getLocalizedMessage());
        }

        return null;
    }

        @Override
        protected void onPostExecute(Void _null) {

            // Runs after doInBackground whatever the outcome, so a failed upload also frees the
            // slot.
            clearCurrentTask(_null);
        }
    }
}
