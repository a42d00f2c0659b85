/*
 * Declares the session start and end calls on top of event logging.
 */
package hu.belmevo.log.flurry;

import android.content.Context;

import hu.belmevo.log.EventLogger;

public interface FlurrySessionApi extends EventLogger {
	void endSession(Context context);

	void startSession(Context context, String apiKey);
}
