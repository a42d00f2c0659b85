/*
 * Stand-in for the Optimizely SDK's session stopwatch (classic Android SDK, not available): the
 * two errors the session tracker reports when no session, or no session start, is known.
 */
package com.optimizely.events;

public class Stopwatch {

    public static class NoSessionException extends Exception {
    }

    public static class NoSessionStartException extends Exception {
    }
}
