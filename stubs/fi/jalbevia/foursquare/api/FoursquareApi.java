/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the API calls the app makes, a venue's details and the batched explore of
 * several sections, sent as HTTP GETs through an IOHandler and parsed from the API's {meta,
 * response} JSON.
 *
 * The API's base URL comes from the app's server setting, the system property "belmevo.server"
 * (base + "foursquare/v2/"), so that a start or a test talks to the stand-in server; without the
 * setting it is the public API. The client id and secret and the version "v" go with every call as
 * query parameters (userless access).
 */
package fi.jalbevia.foursquare.api;

import fi.jalbevia.foursquare.api.entities.CompleteVenue;
import fi.jalbevia.foursquare.api.entities.Recommended;
import fi.jalbevia.foursquare.api.io.IOHandler;
import fi.jalbevia.foursquare.api.io.Method;
import fi.jalbevia.foursquare.api.io.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoursquareApi {

  private static final String SERVER_PROPERTY = "belmevo.server";
  private static final String PUBLIC_API_URL = "https://api.foursquare.com/v2/";

  private final String clientId;
  private final String clientSecret;
  private final String apiUrl;
  private final IOHandler ioHandler = new IOHandler();
  private String version;

  /**
   * The redirect URL belongs to a user's sign-in, which the app never starts; its calls are
   * userless.
   */
  public FoursquareApi(String clientId, String clientSecret, String redirectUrl) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    String server = System.getProperty(SERVER_PROPERTY);
    if (server == null) {
      apiUrl = PUBLIC_API_URL;
    } else {
      apiUrl = (server.endsWith("/") ? server : server + "/") + "foursquare/v2/";
    }
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * The complete venue (with its tips, phrases and attributes).
   */
  public Result<CompleteVenue> venue(String venueId) throws FoursquareApiException {
    try {
      JSONObject json = get("venues/" + encode(venueId), "");
      ResultMeta meta = parseMeta(json);
      if (meta.getCode() != 200) {
        return new Result<CompleteVenue>(meta, null);
      }
      CompleteVenue venue = (CompleteVenue) JSONFieldParser.parseEntity(CompleteVenue.class,
          json.getJSONObject("response").getJSONObject("venue"), false);
      return new Result<CompleteVenue>(meta, venue);
    } catch (JSONException e) {
      throw new FoursquareApiException(e);
    }
  }

  /**
   * Explores the recommended venues of each section around ll in one batched ("multi") call.
   * The i-th result answers sections[i]; each has its own meta. Zero accuracies and altitude are
   * left out, as are a null query and a radius or limit of 0.
   */
  public Result<List<Result<Recommended>>> venuesExploreMulti(String ll, double llAcc, double alt, double altAcc,
      int radius, String[] sections, String query, int limit, boolean openNow) throws FoursquareApiException {
    StringBuilder requests = new StringBuilder();
    for (String section : sections) {
      if (requests.length() > 0) {
        requests.append(',');
      }
      requests.append("/venues/explore?ll=").append(encode(ll));
      if (llAcc != 0.0) {
        requests.append("&llAcc=").append(llAcc);
      }
      if (alt != 0.0) {
        requests.append("&alt=").append(alt);
      }
      if (altAcc != 0.0) {
        requests.append("&altAcc=").append(altAcc);
      }
      if (radius > 0) {
        requests.append("&radius=").append(radius);
      }
      requests.append("&section=").append(encode(section));
      if (query != null) {
        requests.append("&query=").append(encode(query));
      }
      if (limit > 0) {
        requests.append("&limit=").append(limit);
      }
      if (openNow) {
        requests.append("&openNow=1");
      }
    }
    try {
      JSONObject json = get("multi", "requests=" + encode(requests.toString()));
      ResultMeta meta = parseMeta(json);
      if (meta.getCode() != 200) {
        return new Result<List<Result<Recommended>>>(meta, null);
      }
      JSONArray responses = json.getJSONObject("response").getJSONArray("responses");
      List<Result<Recommended>> results = new ArrayList<Result<Recommended>>(responses.length());
      for (int i = 0; i < responses.length(); i++) {
        JSONObject single = responses.getJSONObject(i);
        ResultMeta singleMeta = parseMeta(single);
        Recommended recommended = null;
        if (singleMeta.getCode() == 200) {
          recommended = (Recommended) JSONFieldParser.parseEntity(Recommended.class,
              single.getJSONObject("response"), false);
        }
        results.add(new Result<Recommended>(singleMeta, recommended));
      }
      return new Result<List<Result<Recommended>>>(meta, results);
    } catch (JSONException e) {
      throw new FoursquareApiException(e);
    }
  }

  private JSONObject get(String path, String query) throws FoursquareApiException, JSONException {
    StringBuilder url = new StringBuilder(apiUrl).append(path).append('?');
    if (!query.isEmpty()) {
      url.append(query).append('&');
    }
    url.append("client_id=").append(encode(clientId))
        .append("&client_secret=").append(encode(clientSecret));
    if (version != null) {
      url.append("&v=").append(encode(version));
    }
    Response response = ioHandler.fetchData(url.toString(), Method.GET);
    if (response.getResponseContent() == null) {
      throw new FoursquareApiException(response.getMessage());
    }
    return new JSONObject(response.getResponseContent());
  }

  private static ResultMeta parseMeta(JSONObject json) throws JSONException {
    JSONObject meta = json.getJSONObject("meta");
    return new ResultMeta(meta.getInt("code"), meta.optString("errorType", null), meta.optString("errorDetail", null));
  }

  private static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
