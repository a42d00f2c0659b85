/*
 * An immutable POI built from the current row of a database Cursor. The constructor reads every
 * column once through CursorReader, resolves the voice resource and the deal through the
 * ResourceFactory, and keeps the CitySelection for the offline and reset operations. It implements
 * Poi, MediaItem and Resettable, so the same object is used by list rows, the detail fragment and
 * TourAwareLockCheck. Equality and hashing depend only on the row id.
 */
package com.dordalix.sdk.poi;

import android.database.Cursor;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.deal.DealImpl;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.Resettable;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;

import java.util.List;

public class PoiRecord implements MediaItem, Resettable, Poi {

  private final long id;
  private final String title;
  private final String desc;
  private final Poi.PoiCategory category;
  private final GeoPoint location;
  private final Integer radius;
  private final Resource voiceResource;
  private final long cityId;
  private final String address;
  private final boolean roaming;
  private final String marker;
  private final String icon;
  private final Deal igp;
  private final List<String> images;
  private final boolean unlocked;
  private final int rank;
  private final CitySelection city;

  public PoiRecord(CitySelection cs, ResourceFactory rf, Cursor cursor) {
    this.city = cs;
    CursorReader reader = new CursorReader(cursor);
    this.id = reader.getId();
    // Falls back to -1 here, which isTopRanked treats as not top-ranked.
    this.rank = reader.getInt("rank", -1);
    // An unknown key leaves category null. isAttraction then returns false, and the lock check
    // never treats the POI as an attraction.
    this.category = Poi.PoiCategory.fromKey(reader.getString("category"));
    this.marker = reader.getStringOrNull("marker");
    this.location = new GeoPoint(reader.getDouble("lat"), reader.getDouble("lon"));
    this.icon = reader.getStringOrNull("icon");
    this.title = reader.getStringOrNull("title");
    this.desc = reader.getStringOrNull("desc");
    this.radius = reader.getInt("radius", 0);
    this.roaming = reader.getBoolean("roaming");
    String voiceRef = reader.getStringOrNull("voiceRef");
    // isAvailable treats a null result as no voice, and isDownloaded treats it as nothing left to
    // fetch.
    this.voiceResource = rf.getResource(voiceRef, Resource.ResourceType.FACTORY);
    this.cityId = reader.getLong("city", -1L);
    this.address = reader.getStringOrNull("address");
    this.images = reader.getStringList("images");
    String igpUrl = reader.getStringOrNull("igpUrl");
    String igpLabel = reader.getStringOrNull("igpBtn");
    String igpAudioRef = reader.getStringOrNull("igpAudio");
    // The deal receives this record before the constructor finishes, and unlocked is assigned only
    // afterwards.
    this.igp = new DealImpl(rf, igpLabel, igpUrl, igpAudioRef, this);
    // The column stores the opposite flag, so locked = true gives unlocked = false.
    this.unlocked = !reader.getBoolean("locked");
  }

  public String getMarker() {
    return marker;
  }

  public String getIcon() {
    return icon;
  }

  public long getPoiId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return title;
  }

  public String getDesc() {
    return desc;
  }

  public int getRank() {
    return rank;
  }

  @Override
  public Poi.PoiCategory getCategory() {
    return category;
  }

  @Override
  public Resource getResourceItem() {
    return voiceResource;
  }

  @Override
  public Poi getPoiItem() {
    return asSelf();
  }

  @Override
  public GeoPoint getLocation() {
    return location;
  }

  @Override
  public List<String> getImages() {
    return images;
  }

  @Override
  public String getFirstImage() {
    // An empty list gives "" rather than null or an IndexOutOfBoundsException.
    if (images.isEmpty()) {
      return "";
    }
    return images.get(0);
  }

  public int getRadius() {
    return radius;
  }

  public boolean isAvailableOffline() {
    // Only attractions can be offline, and the check passes this POI's own id to the city
    // selection.
    return isAttraction() && city.isCitySelected(id);
  }

  @Override
  public void reset() {
    // Resetting removes this POI's id from the shared city selection. It does not change this
    // record.
    city.removeCity(id);
  }

  @Override
  public boolean isAvailable() {
    return voiceResource != null;
  }

  @Override
  public boolean equals(Object o) {
    // Only the row id is compared, matching hashCode. Two records loaded separately for the same
    // row are equal.
    return o instanceof PoiRecord && this.id == ((PoiRecord) o).id;
  }

  @Override
  public int hashCode() {
    return Long.valueOf(id).hashCode();
  }

  @Override
  public long getId() {
    // Returns the city id read from the "city" column, which is -1 if absent, not the POI's row
    // id. Use getPoiId for the row id.
    return cityId;
  }

  public String getAddress() {
    return address;
  }

  public PoiRecord asSelf() {
    return this;
  }

  public boolean isAttraction() {
    return Poi.PoiCategory.Attraction == category;
  }

  @Override
  public boolean isDownloaded() {
    // A POI with no voice resource counts as downloaded, because there is no file to fetch.
    return voiceResource == null || voiceResource.hasFile();
  }

  @Override
  public Uri getUri() {
    return ProviderContract.buildPoiUri(id);
  }

  @Override
  public Deal getIgpItem() {
    return igp;
  }

  public boolean isRoaming() {
    return roaming;
  }

  @Override
  public boolean isUnlocked() {
    return unlocked;
  }

  public boolean isTopRanked() {
    // Ranks 1 to 10 count as top. For example, 10 is true, while 11, 0 and the -1 default are
    // false.
    return rank > 0 && rank < 11;
  }
}
