/*
 * Remote zipped page that can be downloaded for a language, with or without a compatibility
 * filter, under a cancel condition. It reports download and unpack progress through separate
 * listeners and exposes its URL, path and availability.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.ramp.IntListener;

import java.io.IOException;

public interface ZippedWebPage {

    String getUrl();

    void setDownloadListener(IntListener downloadListener);

    boolean download(Condition cancelCondition, String language) throws IOException, InterruptedException, DownloadSizeException;

    boolean download(Condition cancelCondition, String language, String compatibilityFilter) throws IOException, InterruptedException, DownloadSizeException;

    void setUnpackListener(IntListener unpackListener);

    boolean isAvailable();

    String getPath();
}
