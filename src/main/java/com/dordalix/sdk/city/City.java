/*
 * Immutable city record built from the current row of a database cursor, read by column name
 * through CursorReader. The external shop URL is parsed once in the constructor. Any
 * pg_campaigns_bl query parameter is split into the campaign blacklist set and removed from the
 * URL that getExternalShopUrl returns. Equality and hash code depend only on the id, so City
 * objects read from different queries of the same row compare equal.
 */
package com.dordalix.sdk.city;

import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.model.GeoPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class City implements Identifiable {

    private final boolean importFromStore;
    private final String externalShopUrl;
    private final Set<String> campaignBlacklist;
    private final String mapId;
    private final long id;
    private final String name;
    private final GeoPoint coordinates;
    private final int radius;
    private final boolean html;
    private final List<String> languages;
    private final boolean htmlDetails;

    /**
     * Reads only the row the cursor is on. The blacklist must be parsed before externalShopUrl is
     * assigned, because the URL is rebuilt only when the blacklist is non-empty.
     */
    public City(Cursor data) {
        CursorReader reader = new CursorReader(data);
        this.id = reader.getLong("_id");
        this.name = reader.getString("name");
        this.coordinates = reader.getLatLng("lat", "lon");
        this.html = reader.getBoolean("html", false);
        String externalShopUrlString = reader.getString("externalShopUrl");
        Uri externalShopUri = parseUri(externalShopUrlString);
        campaignBlacklist = parseCampaignBlacklist(externalShopUri);
        // Example: for a URL whose query is a=1&pg_campaigns_bl=3,7 the blacklist is {3, 7} and
        // the stored URL keeps only a=1. With no such parameter the string is kept exactly as
        // read, including null or empty.
        this.externalShopUrl = campaignBlacklist.isEmpty() ? externalShopUrlString : buildUrlWithoutCampaigns(externalShopUri);
        this.radius = reader.getInt("radius");
        this.languages = reader.getStringList("languages");
        reader.getString("languages");
        this.htmlDetails = reader.getBoolean("htmlDetails", false);
        this.importFromStore = reader.getBoolean("shouldBeImportedFromStore", false);
        this.mapId = reader.getString("mapId");
    }

    /**
     * Copies every query parameter except pg_campaigns_bl onto a copy of the URI with its query
     * cleared, keeping each repeated value of a name. Values are decoded by getQueryParameters and
     * encoded again by appendQueryParameter.
     */
    private String buildUrlWithoutCampaigns(Uri uri) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String paramName: uri.getQueryParameterNames()) {
            if (!"pg_campaigns_bl".equals(paramName)) {
                for (String paramValue: uri.getQueryParameters(paramName)) {
                    builder.appendQueryParameter(paramName, paramValue);
                }
            }
        }
        return builder.build().toString();
    }

    @Nullable
    private Uri parseUri(String uriString) {
        // A null or empty string gives null, which parseCampaignBlacklist treats as no blacklist.
        return TextUtils.isEmpty(uriString) ? null : Uri.parse(uriString);
    }

    /**
     * Returns an immutable empty set when the URI is null or the parameter is missing or empty.
     * Otherwise it returns the comma-separated entries as written, with duplicates collapsed.
     */
    private Set<String> parseCampaignBlacklist(Uri externalShopUri) {
        if (externalShopUri != null) {
            String campaigns = externalShopUri.getQueryParameter("pg_campaigns_bl");
            if (!TextUtils.isEmpty(campaigns)) {
                return new HashSet<>(Arrays.asList(campaigns.split(",")));
            }
        }
        return Collections.emptySet();
    }

    public boolean isHtml() {
        return html;
    }

    public String getMapId() {
        return mapId;
    }

    public long getCityId() {
        return id;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GeoPoint getCoordinates() {
        return coordinates;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id is compared, which matches hashCode below.
        return o instanceof City && id == ((City)o).id;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    public String getExternalShopUrl() {
        return externalShopUrl;
    }

    public int getRadius() {
        return radius;
    }

    public Uri getUri() {
        return ProviderContract.buildCityUri(id);
    }

    public List<String> getLanguages() {
        return languages;
    }

    public boolean isImportFromStore() {
        return importFromStore;
    }

    public Set<String> getCampaignBlacklist() {
        return campaignBlacklist;
    }
}
