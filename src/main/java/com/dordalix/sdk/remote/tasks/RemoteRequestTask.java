/*
 * Step that downloads a zipped web page through ZippedWebPageFactory, configured by a nested
 * Builder. The builder holds the required factory, URL, progress splitter and conditions plus an
 * optional content type and checksum. build wraps the builder itself, so the task reads these
 * fields when execute runs.
 */
package com.dordalix.sdk.remote.tasks;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.ZippedWebPage;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.ramp.RangeSplitter;

import java.io.IOException;

public class RemoteRequestTask implements Step
{
    public static class Builder
    {
        private final ZippedWebPageFactory requestFactory ;
        private final String url ;
        private final RangeSplitter settings ;
        private final Condition conditions ;
        private String contentType ;
        private String checksum ;
        /**
         * Passed to createPage as the cache flag; it starts true.
         */
        private boolean allowCache = true ;

        public Builder( ZippedWebPageFactory requestFactory, String url, RangeSplitter settings,
                Condition conditions )
        {
            this.requestFactory = requestFactory ;
            this.url = url ;
            this.settings = settings ;
            this.conditions = conditions ;
        }

        public RemoteRequestTask build()
        {
            // The task keeps a reference to this builder, so with-calls made after build still
            // change what the built task sends.
            return new RemoteRequestTask( this ) ;
        }

        public Builder withContentType( String contentType )
        {
            this.contentType = contentType ;

            return this ;
        }

        public Builder withChecksum( String checksum )
        {
            this.checksum = checksum ;

            return this ;
        }
    }

    private final Builder builder ;

    private RemoteRequestTask( Builder builder )
    {
        this.builder = builder ;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        ZippedWebPage cachedPage = builder.requestFactory.createPage( builder.url, builder.allowCache ) ;
        // Without a splitter no listeners are set; with one, two listeners are taken in order, the
        // first for download progress and the second for unpacking.
        if ( builder.settings != null )
        {
            cachedPage.setDownloadListener( builder.settings.nextMapper() ) ;
            cachedPage.setUnpackListener( builder.settings.nextMapper() ) ;
        }

        // Content type and checksum are null when their with-methods were not called.
        cachedPage.download( builder.conditions, builder.contentType, builder.checksum ) ;
    }
}
