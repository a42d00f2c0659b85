/*
 * Parses a URL string, opens it through java.net and returns it wrapped as an HTTP connection.
 */
package javax.microedition.http;

import java.io.IOException;
import java.net.URL;

public class ConnectionFactory
{
    public static Connection open(String name) throws IOException
    {
        // A malformed string throws MalformedURLException here, before any connection is opened.
        URL url = new URL(name);

        return new HttpConnection(url.openConnection());
    }
}
