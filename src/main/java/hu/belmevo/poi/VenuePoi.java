/*
 * An immutable place built from a venue database row, answering the Poi interface with fixed
 * values where a venue has no such data. Equality and hashing depend only on the venue id.
 */
package hu.belmevo.poi;

import android.database.Cursor;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.resource.Resource;

import fi.jalbevia.foursquare.api.entities.AttributeGroup;
import fi.jalbevia.foursquare.api.entities.Contact;
import fi.jalbevia.foursquare.api.entities.Phrase;
import fi.jalbevia.foursquare.api.entities.venue.Hours;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class VenuePoi implements Poi {

    private final int     complete;
    private final String  address;
    private final String  venueId;
    private final String  shortDesc;
    private final float   rating;
    private final List<String>      photos;
    private final Hours             hours;
    private final Contact           contact;
    private final PoiCategory       type;
    private final int               numOfRatings;
    private final long              cityId;
    private final String[]          tags;
    private final List<AttributeGroup>         attributes;
    private final int               price;
    private final String            url;
    private final GeoPoint          location;
    private final Date              downloadDate;
    private final List<Phrase>      phrases;
    private final String            canonicalUrl;
    private final String            name;

    public VenuePoi(String venueId, String shortDesc, String url, String name, GeoPoint location, int price,
                    float rating, List<String> photos, Hours hours, Contact contact, PoiCategory type,
                    String address, int numOfRatings, long cityId, String[] tags, List<AttributeGroup> attributes,
                    Date downloadDate, String canonicalUrl, List<Phrase> phrases, int complete) {
        this.venueId = venueId;
        this.shortDesc = shortDesc;
        this.url = url;
        this.name = name;
        this.location = location;
        this.price = price;
        this.rating = rating;
        this.address = address;
        this.attributes = attributes;
        this.downloadDate = downloadDate;
        this.canonicalUrl = canonicalUrl;

        this.phrases = phrases;
        // Wrapping with unmodifiableList means photos must not be null, since that call rejects
        // null.
        this.photos = Collections.unmodifiableList(photos);
        this.hours = hours;
        this.contact = contact;
        this.type = type;
        this.numOfRatings = numOfRatings;
        this.cityId = cityId;
        this.tags = tags;
        this.complete = complete;
    }

    public VenuePoi(Cursor cursor) {
        this(new CursorReader(cursor));
    }

    /**
     * Missing optional columns take defaults: price 2, rating 0 and rating count 0. The category
     * string is mapped through PoiCategory.fromKey, and download_time is read as epoch
     * milliseconds for the Date.
     */
    public VenuePoi(CursorReader p) {
        this(p.getString("id"),
                p.getStringOrNull("shortDesc"),
                p.getStringOrNull("url"),
                p.getStringOrNull("name"),
                p.getLatLng("lat", "lon"),
                p.getInt("price", 2),
                (float) p.getDouble("rating", 0),
                p.getStringList("photos"),
                p.getObject("hours", Hours.class),
                p.getObject("contact", Contact.class),
                PoiCategory.fromKey(p.getString("category")),
                p.getString("address"),
                p.getInt("numOfRatings", 0),
                p.getLong("city"),
                p.getObject("tags", String[].class),
                p.getList("attributes", AttributeGroup.class),
                new Date(p.getLong("download_time")),
                p.getString("canonical_url"),
                p.getList("phrases", Phrase.class),
                p.getInt("complete")
        );
    }

    /**
     * Venues carry no deal, so the shared empty value is returned instead of null.
     */
    @Override
    public Deal getIgpItem() {
        return Deal.EMPTY;
    }

    @Override
    public PoiCategory getCategory() {
        return type;
    }

    public Date getDownloadDate() {
        return downloadDate;
    }

    @Override
    public GeoPoint getLocation() {
        return location;
    }

    @Override
    public List<String> getImages() {
        return photos;
    }

    public String getVenueId() {
        return venueId;
    }

    /**
     * Returns the text after the first underscore, so "abc_123" gives "123"; with no underscore
     * indexOf is -1 and the whole id is returned.
     */
    public String getIdSuffix() {
        return venueId.substring(venueId.indexOf("_") + 1);
    }

    @Override
    public String getFirstImage() {
        List<String> images = getImages();
        // Gives an empty string, not null, when there are no photos.
        return images != null && images.size() != 0 ? images.get(0) : "";
    }

    @Override
    public String getTitle() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    /**
     * The URI is built from the venue id on each call.
     */
    @Override
    public Uri getUri() {
        return ProviderContract.buildVenueUri(venueId);
    }

    public Hours getHours() {
        return hours;
    }

    public Contact getContact() {
        return contact;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Venues have no resource item, so callers must handle null.
     */
    @Override
    public Resource getResourceItem() {
        return null;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Poi getPoiItem() {
        return this;
    }

    public boolean isRateable() {
        return true;
    }

    /**
     * Returns the stored city id.
     */
    @Override
    public long getId() {
        return cityId;
    }

    public int getNumOfRatings() {
        return numOfRatings;
    }

    /**
     * Venues always report unavailable, and isDownloaded and isUnlocked below always report true.
     */
    @Override
    public boolean isAvailable() {
        return false;
    }

    public boolean isVenue() {
        return true;
    }

    @Override
    public boolean isDownloaded() {
        // A venue has no audio to download.
        return true;
    }

    @Override
    public boolean isUnlocked() {
        return true;
    }

    /**
     * Two venues are equal only when they are the same class with equal venue ids, nulls included;
     * every other field is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VenuePoi venuePoi = (VenuePoi) o;

        return !(venueId != null ? !venueId.equals(venuePoi.venueId) : venuePoi.venueId != null);

    }


    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal venues hash alike; a null id hashes to
        // 130.
        return 130 + (venueId != null ? venueId.hashCode() : 0);
    }

    public String[] getTags() {
        return tags;
    }

    public List<AttributeGroup> getAttributes() {
        return attributes;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public List<Phrase> getPhrases() {
        return phrases;
    }

    /**
     * Any positive value of the stored flag counts as complete.
     */
    public boolean isComplete() {
        return complete > 0;
    }

}
