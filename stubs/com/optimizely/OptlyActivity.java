/*
 * Stand-in for the Optimizely SDK's base activity (classic Android SDK, not available): the
 * SDK's preview screens extend it.
 */
package com.optimizely;

import android.app.Activity;

public class OptlyActivity extends Activity {
}
