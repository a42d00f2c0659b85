// Stands in for the AdWords conversion-tracking SDK's InstallReceiver (the install referrer
// broadcast receiver); a plain stand-in that writes the referrer to the Android log.
package com.google.ads.conversiontracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ConversionTracking", "install referrer: " + intent.getStringExtra("referrer"));
    }
}
