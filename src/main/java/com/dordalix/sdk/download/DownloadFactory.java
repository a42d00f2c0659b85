/*
 * Builds downloads for a destination file and a URL. Every method takes a progress listener and a
 * cancel condition. The validatable variants return downloads that also report whether new data
 * arrived, and two of them take a second condition. The named ones add a name string.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;

public interface DownloadFactory {

    Download createDownload(File destination, String url, IntListener progressListener, Condition cancelCondition);

    ValidatableDownload createValidatableDownload(File destination, String url, IntListener progressListener, Condition conditionalCondition, Condition cancelCondition);

    ValidatableDownload createNamedDownload(File destination, String url, String name, IntListener progressListener, Condition cancelCondition);

    ValidatableDownload createNamedValidatableDownload(File destination, String url, String name, IntListener progressListener, Condition conditionalCondition, Condition cancelCondition);

    ValidatableDownload createConditionalDownload(File destination, String url, IntListener progressListener, Condition cancelCondition);

}
