/*
 * Static factory for Condition objects. It holds shared constants for true, false and minimum SDK
 * levels, combinators over other conditions, and live checks on an AsyncTask or Activity. The SDK
 * constants read the device version once, when the class is initialised. whenCancelled and
 * whenFinishing query their object on every call.
 */
package com.dordalix.sdk.condition;

import android.app.Activity;
import android.os.AsyncTask;

public abstract class Conditions {
    private Conditions() {
        // prevent instances of this class
    }

    public static final Condition ALWAYS = new ConstantCondition(true);
    public static final Condition NEVER = new ConstantCondition(false);

    /**
     * Each constant holds whether SDK_INT on the running device is at least the given level.
     */
    public static final Condition API_14 = new SdkVersionCondition(14);
    public static final Condition API_16 = new SdkVersionCondition(16);
    public static final Condition API_17 = new SdkVersionCondition(17);
    public static final Condition API_19 = new SdkVersionCondition(19);

    public static Condition fromBoolean(boolean value) {
        return value ? ALWAYS : NEVER;
    }

    public static Condition anyOf(Condition... condition) {
        return new AnyCondition(condition);
    }

    public static Condition allOf(Condition... conditions) {
        return new AllConditions(conditions);
    }

    public static Condition whenCancelled(final AsyncTask<?, ?, ?> task) {
        return new Condition() {
            @Override
            public boolean isSatisfied() {
                return task.isCancelled();
            }
        };
    }

    public static Condition whenFinishing(final Activity activity) {
        return new Condition() {
            @Override
            public boolean isSatisfied() {
                return activity.isFinishing();
            }
        };
    }

}
