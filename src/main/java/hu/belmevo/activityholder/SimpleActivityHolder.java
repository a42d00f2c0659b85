/*
 * A concrete WeakActivityHolder that adds nothing, so the abstract holder can be created directly.
 */
package hu.belmevo.activityholder;

import android.app.Activity;

public class SimpleActivityHolder extends WeakActivityHolder
{

    public SimpleActivityHolder(final Activity activity)
    {
        super(activity);
    }
}
