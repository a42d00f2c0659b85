/*
 * Becomes satisfied once more than durationMillis has passed since construction or the last
 * restart.
 */
package com.dordalix.sdk.condition;

public class TimeoutCondition implements Condition {
    private final int durationMillis;
    private long expiresAt;

    public TimeoutCondition(int durationMillis) {
        super();
        this.durationMillis = durationMillis;
        restart();
    }

    public void restart() {
        this.expiresAt = System.currentTimeMillis() + durationMillis;
    }

    @Override
    public boolean isSatisfied() {
        // Uses wall-clock time, so a change to the system clock moves the deadline. For example,
        // with 500 ms and a restart at time 1000, this returns true from 1501 on.
        return System.currentTimeMillis() > expiresAt;
    }

}
