/*
 * Holds an activity only through a weak reference, so the holder does not keep the activity alive.
 * getActivity returns null once the activity has been collected.
 */
package hu.belmevo.activityholder;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WeakActivityHolder
{
    private final WeakReference<Activity> activityRef;

    public WeakActivityHolder(final Activity activity)
    {
        activityRef = new WeakReference<Activity>(activity);
    }

    public Activity getActivity()
    {
        return activityRef.get();
    }
}
