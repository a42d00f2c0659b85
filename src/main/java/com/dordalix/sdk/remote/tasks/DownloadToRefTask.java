/*
 * Step that downloads a URL into a file and then publishes the download's validator string into a
 * shared AtomicReference. A later step holding the same reference can read the value once this
 * step has run.
 */
package com.dordalix.sdk.remote.tasks;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.Download;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.ramp.RangeSplitter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public class DownloadToRefTask implements Step
{
    private final DownloadFactory downloader ;
    private final String url ;
    private final byte[] buffer ;
    private final File file ;
    private final RangeSplitter settings ;
    private final AtomicReference<String> resultRef ;
    private final Condition conditions ;

    public DownloadToRefTask( DownloadFactory downloader, String url,
            File file, byte[] buffer, RangeSplitter settings, AtomicReference<String> resultRef, Condition conditions )
    {
        this.downloader = downloader ;
        this.url = url ;
        this.file = file ;
        this.buffer = buffer ;
        this.settings = settings ;
        this.resultRef = resultRef ;
        this.conditions = conditions ;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        Download download = downloader.createDownload( file, url, settings.nextMapper(), conditions ) ;
        download.download( buffer ) ;
        // A null reference only skips publishing; the download itself still runs.
        if ( resultRef != null )
        {
            // Set only after download returns, so a download that throws leaves the reference
            // unchanged.
            resultRef.set( download.getValidator() ) ;
        }
    }
}
