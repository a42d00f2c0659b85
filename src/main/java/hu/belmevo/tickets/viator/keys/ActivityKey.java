/*
 * Wraps an Activity in a holder object; FormController posts one on its event bus.
 */
package hu.belmevo.tickets.viator.keys;

import android.app.Activity;

public class ActivityKey {

    private Activity activity;

    public ActivityKey(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
