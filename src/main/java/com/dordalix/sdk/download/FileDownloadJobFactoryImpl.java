/*
 * Builds download jobs from four collaborators that are injected once and shared by every job.
 * There are plain cached downloads, validatable downloads that check a condition, and fallback
 * pairs that try a second URL. The convenience variants set the validator to a check that the
 * destination file exists and then call createValidatableDownload, so each validatable result is a
 * ConditionalDownload or a FallbackValidatableDownload wrapping two of them.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates download jobs.
 */
@Singleton
public class FileDownloadJobFactoryImpl implements DownloadFactory {

    private final NetworkProxy networkClient;
    private final InternetAvailable internetAvailable;
    private final FileSystem fileSystem;
    private final FileTagStore tagStore;

    @Inject
    public FileDownloadJobFactoryImpl(NetworkProxy networkClient, InternetAvailable internetAvailable,
            FileSystem fileSystem, FileTagStore tagStore) {
        this.networkClient = networkClient;
        this.internetAvailable = internetAvailable;
        this.fileSystem = fileSystem;
        this.tagStore = tagStore;
    }

    @Override
    public Download createDownload(File destinationFile, String url, IntListener listener,
            Condition cancelCondition) {
        // Plain downloads get only the file system and network client: no connectivity check, tag
        // store or validator.
        return new CachedFileDownload(fileSystem, networkClient, destinationFile, url, listener,
                cancelCondition);
    }

    @Override
    public ValidatableDownload createConditionalDownload(File destinationFile, String url,
            IntListener listener, Condition cancelCondition) {
        // Here validity means the destination file exists at the moment the condition is asked,
        // checked through the injected file system.
        return createValidatableDownload(destinationFile, url, listener, new FileExistsCondition(destinationFile),
                cancelCondition);
    }

    @Override
    public ValidatableDownload createValidatableDownload(File destinationFile, String url,
            IntListener listener, Condition validator, Condition cancelCondition) {
        // Each call builds a new job object, while the collaborators passed in are the same ones
        // for every job this factory creates.
        return new ConditionalDownload(fileSystem, networkClient, destinationFile, url, listener,
                internetAvailable, tagStore, validator, cancelCondition);
    }

    @Override
    public ValidatableDownload createNamedDownload(File destinationFile, String primaryUrl,
            String fallbackUrl, IntListener listener, Condition cancelCondition) {
        return createNamedValidatableDownload(destinationFile, primaryUrl, fallbackUrl, listener,
                new FileExistsCondition(destinationFile), cancelCondition);
    }

    @Override
    public ValidatableDownload createNamedValidatableDownload(File destinationFile, String primaryUrl,
            String fallbackUrl, IntListener listener, Condition validator, Condition cancelCondition) {
        // primaryUrl must be non-null because the equality check below calls equals on it.
        ValidatableDownload primary = createValidatableDownload(destinationFile, primaryUrl, listener, validator,
                cancelCondition);
        // No fallback is needed when both URLs are the same
        if (primaryUrl.equals(fallbackUrl)) {
            return primary;
        }
        // Both jobs write to the same destination and share the listener, validator and cancel
        // condition; only the URL differs.
        return new FallbackValidatableDownload(primary,
                createValidatableDownload(destinationFile, fallbackUrl, listener, validator, cancelCondition));
    }

    /**
     * Inner, non-static class so isSatisfied can use the enclosing factory's fileSystem; the check
     * runs again on every call instead of being cached.
     */
    private final class FileExistsCondition implements Condition {
        private final File file;

        private FileExistsCondition(File file) {
            this.file = file;
        }

        @Override
        public boolean isSatisfied() {
            return fileSystem.exists(file);
        }
    }

}
