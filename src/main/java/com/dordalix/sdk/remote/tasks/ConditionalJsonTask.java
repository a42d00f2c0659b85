/*
 * Base step that fetches JSON from a URL with a conditional request and hands the body to a
 * subclass. The stored ETag for the URL is sent as If-None-Match. On a 304 nothing is read;
 * otherwise the server is verified, parseBody consumes the stream, the new version tag is saved,
 * and onParsed runs. The parser, the stream and then the connection are closed in nested finally
 * blocks.
 */
package com.dordalix.sdk.remote.tasks;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.provisioning.steps.Step;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class ConditionalJsonTask implements Step
{
    private final NetworkProxy networkClient ;
    private final FileTagStore etagStore ;
    private final String url ;
    private final JsonFactory jsonFactory ;
    protected final EventBus eventBus ;

    public ConditionalJsonTask( JsonFactory jsonFactory, String url,
            FileTagStore etagStore, NetworkProxy networkClient, EventBus eventBus )
    {
        this.jsonFactory = jsonFactory ;
        this.url = url ;
        this.etagStore = etagStore ;
        this.networkClient = networkClient ;
        this.eventBus = eventBus ;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        HttpURLConnection conn = networkClient.openConnection( url ) ;
        try
        {
            // A null or empty stored tag sends no header, so the first fetch is unconditional.
            String etag = etagStore.getTag( url ) ;
            if ( !TextUtils.isEmpty( etag ) )
            {
                conn.setRequestProperty( "If-None-Match", etag ) ;
            }

            // a 304 answer means the stored copy is still current
            if ( conn.getResponseCode() != HttpURLConnection.HTTP_NOT_MODIFIED )
            {
                networkClient.verifyServer( url, conn ) ;
                InputStream inputStream = new BufferedInputStream( conn.getInputStream() ) ;
                try
                {
                    JsonParser jp = jsonFactory.createParser( inputStream ) ;
                    try
                    {
                        // getContentLength returns -1 when the server sends no length; subclasses
                        // receive the value as given.
                        parseBody(conn.getContentLength(), jp);

                        // Saved only after parseBody returns, so a failed parse keeps the old tag
                        // and the next run fetches the body again.
                        String newEtag = extractEtag( conn ) ;
                        saveEtag( newEtag ) ;
                        onParsed();
                    }
                    finally
                    {
                        jp.close();
                    }
                }
                finally
                {
                    inputStream.close();
                }
            }
        }
        finally
        {
            conn.disconnect() ;
        }
    }

    private void saveEtag( String newEtag )
    {
        if ( !TextUtils.isEmpty( newEtag ) )
        {
            etagStore.putTag( url, newEtag ) ;
        }
    }

    /**
     * Overridable; by default the version is read from the connection by the network client.
     */
    protected String extractEtag( HttpURLConnection conn )
    {
        return networkClient.readVersion( conn ) ;
    }

    protected abstract void parseBody(int length, JsonParser jp) throws InterruptedException, IOException;

    protected abstract void onParsed();
}
