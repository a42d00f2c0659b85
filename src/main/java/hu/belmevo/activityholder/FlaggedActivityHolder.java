/*
 * Keeps an activity weakly through WeakActivityHolder and adds one boolean that is fixed at
 * construction; the one-argument constructor sets it to false.
 */
package hu.belmevo.activityholder;

import android.app.Activity;

public class FlaggedActivityHolder extends WeakActivityHolder
{
    private final boolean flag;

    public FlaggedActivityHolder(final Activity activity)
    {
        this(activity, false);
    }

    public FlaggedActivityHolder(final Activity activity, final boolean flag)
    {
        super(activity);
        this.flag = flag;
    }

    public boolean getFlag()
    {
        return flag;
    }
}
