package com.optimizely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import com.optimizely.network.Downloader;
import com.optimizely.network.NetworkDebugInterceptor;

import java.net.ServerSocket;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's downloads through a client that logs its requests with the debug interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDebugInterceptorTest {

    @After
    public void dropSdk() {
        OptimizelySdk.instance = null;
    }

    @Test
    public void aDownloadFromAHostThatRefusesTheConnectionReportsTheIoFailure() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new NetworkDebugInterceptor()).build();

        Pair<String, Integer> result = new Downloader<>(OptimizelySdk.getInstance(), 1000, Downloader.stringConverter)
                .download(client, "http://127.0.0.1:" + port + "/");

        assertNull(result.first);
        assertEquals(Integer.valueOf(3586), result.second);
    }
}
