/*
 * Step that downloads a URL into a file through a Download built by DownloadFactory, using a
 * progress listener taken from the RangeSplitter and the given conditions. The caller's byte
 * buffer is passed to download.
 */
package com.dordalix.sdk.remote.tasks;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.Download;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.ramp.RangeSplitter;

import java.io.File;
import java.io.IOException;

public class DownloadAndWriteTask implements Step
{
    private final DownloadFactory downloader ;
    private final String url ;
    private final byte[] buffer ;
    private final File file ;
    private final RangeSplitter settings ;
    private final Condition conditions ;

    public DownloadAndWriteTask( DownloadFactory downloader, String url,
            File file, byte[] buffer, RangeSplitter settings, Condition conditions )
    {
        this.downloader = downloader ;
        this.url = url ;
        this.file = file ;
        this.buffer = buffer ;
        this.settings = settings ;
        this.conditions = conditions ;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        // nextMapper is called on every execute, so a rerun asks the splitter for another
        // listener.
        Download download = downloader.createDownload( file, url, settings.nextMapper(), conditions ) ;
        download.download( buffer ) ;
    }
}
