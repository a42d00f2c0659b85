/*
 * Thin pass-through that implements FlurrySessionApi on top of the static FlurryAgent API. Event
 * logging, session start and session end each forward their arguments to FlurryAgent unchanged. It
 * holds no state, so separate instances behave identically.
 */
package hu.belmevo.log.flurry;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.Map;

import javax.inject.Inject;

public class FlurryAdapter implements FlurrySessionApi {

    @Inject
    public FlurryAdapter() {
    }

    @Override
    public void logEvent(final String eventName, final Map<String, String> parameters) {
        FlurryAgent.logEvent(eventName, parameters);
    }

    @Override
    public void logEvent(final String content) {
        FlurryAgent.logEvent(content);
    }

    @Override
    public void startSession(final Context context, final String apiKey) {
        FlurryAgent.onStartSession(context, apiKey);
    }

    @Override
    public void endSession(final Context context) {
        FlurryAgent.onEndSession(context);
    }
}
