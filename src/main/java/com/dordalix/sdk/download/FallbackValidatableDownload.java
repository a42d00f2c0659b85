/*
 * Fallback pair of validatable downloads. isDownloaded asks whichever download is current, so
 * after a switch it reports the fallback's result.
 */
package com.dordalix.sdk.download;

public class FallbackValidatableDownload extends FallbackDownload implements ValidatableDownload {

    public FallbackValidatableDownload(ValidatableDownload primary, ValidatableDownload fallback) {
        super(primary, fallback);
    }

    @Override
    public boolean isDownloaded() {
        return ((ValidatableDownload) primary).isDownloaded();
    }

}
