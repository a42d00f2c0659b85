/*
 * Describes a point of interest as an identifiable media item that has a location, a content Uri,
 * a category, a title, images and an unlock flag. The nested PoiCategory enum maps the string keys
 * stored with each POI to the drawable and string resources used to show that category.
 */
package com.dordalix.sdk.poi;

import android.net.Uri;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.model.GeoPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Poi extends Identifiable, MediaItem {

  public static enum PoiCategory {
    Attraction("poicategory.attraction", R.drawable.poi_attr, R.drawable.pin_normal,
        R.string.filter_attraction, R.drawable.attractions_white),
    Food("poicategory.food", R.drawable.poi_category_restaurant,
        R.drawable.poi_category_restaurant_icon, R.string.filter_food,
        R.drawable.restaurant_white),
    Club("poicategory.club", R.drawable.poi_category_club, R.drawable.poi_category_club_icon,
        R.string.filter_club, R.drawable.club_white),
    Shopping("poicategory.shopping", R.drawable.poi_category_shopping,
        R.drawable.poi_category_shopping_icon, R.string.filter_shopping,
        R.drawable.shopping_white),
    Bar("poicategory.bar", R.drawable.poi_category_bar, R.drawable.poi_category_bar_icon,
        R.string.filter_bar, R.drawable.bar_white),
    Art("poicategory.artsAndCulture", R.drawable.poi_category_culture,
        R.drawable.poi_category_culture_icon, R.string.filter_arts_and_culture,
        R.drawable.culture_white),
    Event("poicategory.event", R.drawable.poi_category_events,
        R.drawable.poi_category_event_icon, R.string.filter_event,
        R.drawable.events_white),
    Leisure("poicategory.leisure", R.drawable.poi_category_leisure,
        R.drawable.poi_category_leisure_icon, R.string.filter_leisure,
        R.drawable.activities_white),
    Accommodation("poicategory.accommodation", R.drawable.poi_category_accommodation,
        R.drawable.poi_category_accomodation_icon, R.string.filter_accommodation,
        R.drawable.accomodation_white);

    private final String key;
    private final int listIconRes;
    private final int filterNameRes;
    private final int markerRes;
    private final int whiteIconRes;
    /**
     * Static fields of an enum are initialised after its constants exist, so values() already
     * holds every category here. The map has one entry per key, and every key shown is distinct.
     */
    private static final Map<String, PoiCategory> byKey = buildKeyMap();

    private static Map<String, PoiCategory> buildKeyMap() {
      Map<String, PoiCategory> map = new HashMap<String, PoiCategory>();
      for (PoiCategory category : values()) {
        map.put(category.key, category);
      }
      return map;
    }

    private PoiCategory(String key, int listIconRes, int markerRes, int filterNameRes, int whiteIconRes) {
      this.key = key;
      this.listIconRes = listIconRes;
      this.markerRes = markerRes;
      this.filterNameRes = filterNameRes;
      this.whiteIconRes = whiteIconRes;
    }

    /**
     * String conversion of a category yields its stored key, for example "poicategory.food", not
     * the constant name Food.
     */
    @Override
    public String toString() {
      return key;
    }

    public String getKey() {
      return key;
    }

    public int getMarkerRes() {
      return markerRes;
    }

    /**
     * A key that is not in the map, or a null key, gives null rather than an exception. PoiRecord
     * stores that null as its category.
     */
    public static PoiCategory fromKey(String key) {
      return byKey.get(key);
    }

    public int getWhiteIconRes() {
      return whiteIconRes;
    }
  }

  GeoPoint getLocation();

  Uri getUri();

  PoiCategory getCategory();

  String getTitle();

  List<String> getImages();

  String getFirstImage();

  /**
   * TourAwareLockCheck reads this flag only for Attraction POIs, and only when the guide mode does
   * not require a location.
   */
  boolean isUnlocked();
}
