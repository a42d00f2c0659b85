/*
 * Destination for analytics events, sent either as a name with string parameters or as a bare
 * event string.
 */
package hu.belmevo.log;

import java.util.Map;

public interface EventLogger {
    void logEvent(String eventName, Map<String, String> parameters);

    void logEvent(String content);
}
