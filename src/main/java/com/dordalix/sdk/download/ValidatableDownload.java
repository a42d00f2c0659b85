/*
 * A download that also reports whether it received new data.
 */
package com.dordalix.sdk.download;

public interface ValidatableDownload extends Download {

    boolean isDownloaded();

}
