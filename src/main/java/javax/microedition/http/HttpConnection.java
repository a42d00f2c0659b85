/*
 * Thin adapter over HttpURLConnection that exposes request setup, body and response through a
 * small API. Callers set the method and headers first, then open the output stream, then read the
 * response code or input stream.
 */
package javax.microedition.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Wraps a java.net HTTP connection.
 */

public class HttpConnection
    implements Connection
{
    protected HttpURLConnection  connection;

    protected HttpConnection(URLConnection connection)
    {
        // The cast throws ClassCastException when the URL scheme does not yield an
        // HttpURLConnection.
        this.connection = (HttpURLConnection)connection;
    }

    public int getResponseCode()
        throws IOException
    {
        // HttpURLConnection sends the request here if it has not been sent yet.
        return connection.getResponseCode();
    }

    public InputStream openInputStream()
        throws IOException
    {
        return connection.getInputStream();
    }

    public OutputStream openOutputStream()
        throws IOException
    {
        return connection.getOutputStream();
    }

    public void setMethod(String method)
        throws IOException
    {
        // POST is chosen by enabling output rather than naming the method: HttpURLConnection turns
        // a GET into a POST once doOutput is set and the output stream is opened.
        if ("POST".equals(method))
        {
            connection.setDoOutput(true);
        }
        else
        {
            connection.setRequestMethod(method);
        }
    }

    public void setHeader(String header, String value)
    {
        connection.setRequestProperty(header, value);
    }

    public String getHeader(String header)
    {
        // This reads a request header set earlier, not a response header.
        return connection.getRequestProperty(header);
    }

    public void disconnect()
    {
        connection.disconnect();
    }
}
