/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the HTTP transport of the API calls, over HttpURLConnection. The app's
 * LocaleIOHandler extends it to add a locale to every request.
 */
package fi.jalbevia.foursquare.api.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class IOHandler {

  private static final int TIMEOUT = 30000;

  /**
   * The answer's body is read whatever its status, since the API explains an error in the body.
   * A request that gets no answer gives a Response with no content.
   */
  public Response fetchData(String url, Method method) {
    HttpURLConnection connection = null;
    try {
      connection = open(url);
      connection.setRequestMethod(method.name());
      return read(connection);
    } catch (IOException e) {
      return new Response(null, -1, e.getMessage());
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /**
   * POSTs the parameters as multipart/form-data parts, each with its content type.
   */
  public Response fetchDataMultipartMime(String url, MultipartParameter... parameters) {
    String boundary = "----fsq" + Long.toHexString(System.nanoTime());
    HttpURLConnection connection = null;
    try {
      connection = open(url);
      connection.setRequestMethod(Method.POST.name());
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
      OutputStream out = connection.getOutputStream();
      try {
        for (MultipartParameter parameter : parameters) {
          out.write(("--" + boundary + "\r\n"
              + "Content-Disposition: form-data; name=\"" + parameter.getName() + "\"; filename=\""
              + parameter.getName() + "\"\r\n"
              + "Content-Type: " + parameter.getContentType() + "\r\n\r\n").getBytes("UTF-8"));
          out.write(parameter.getContent());
          out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
      } finally {
        out.close();
      }
      return read(connection);
    } catch (IOException e) {
      return new Response(null, -1, e.getMessage());
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private HttpURLConnection open(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setConnectTimeout(TIMEOUT);
    connection.setReadTimeout(TIMEOUT);
    return connection;
  }

  private Response read(HttpURLConnection connection) throws IOException {
    int code = connection.getResponseCode();
    InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
    String content = null;
    if (in != null) {
      try {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          body.write(buffer, 0, n);
        }
        content = body.toString("UTF-8");
      } finally {
        in.close();
      }
    }
    return new Response(content, code, connection.getResponseMessage());
  }
}
