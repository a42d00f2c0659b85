// Stands in for the AdWords conversion-tracking SDK's AdWordsConversionReporter; a plain stand-in
// that writes each conversion to the Android log instead of reporting it.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public final class AdWordsConversionReporter {

    private AdWordsConversionReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
            boolean isRepeatable) {
        Log.i("ConversionTracking", conversionId + "/" + label + " value " + value
                + (isRepeatable ? " (repeatable)" : ""));
    }
}
