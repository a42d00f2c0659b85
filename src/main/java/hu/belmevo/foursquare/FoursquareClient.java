/*
 * Declares the Foursquare queries the app needs: a single venue lookup and a venue search across
 * several categories at once. It also defines the category set used for those searches and two
 * fixed groups of categories.
 */
package hu.belmevo.foursquare;

import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi.PoiCategory;

import fi.jalbevia.foursquare.api.FoursquareApiException;
import fi.jalbevia.foursquare.api.entities.CompleteVenue;

import java.util.List;

public interface FoursquareClient {

    /**
     * Each constant carries the label sent to Foursquare, which toString returns, and the local
     * PoiCategory its results are filed under. Drinks and Coffee both map to Bar.
     */
    public static enum Category2 {
        Food("food", PoiCategory.Food),
        Drinks("drinks", PoiCategory.Bar),
        Coffee("coffee", PoiCategory.Bar),
        Shops("shops", PoiCategory.Shopping),
        Arts("arts", PoiCategory.Art),
        Outdoors("outdoors", PoiCategory.Leisure),
        Sights("sights", PoiCategory.Attraction);

        private final String label;
        private PoiCategory poiCategory;

        private Category2(String label, PoiCategory poiCategory) {
            this.label = label;
            this.poiCategory = poiCategory;
        }

        public PoiCategory getPoiCategory() {
            return poiCategory;
        }

        @Override
        public String toString() {
            return label;
        }
    }


    /**
     * Interface fields are implicitly public static final. ImportPoisFromFoursquareJob queries
     * secondaryCategories first, then primaryCategories.
     */
    Category2[] primaryCategories = new Category2[]{Category2.Coffee, Category2.Drinks, Category2.Food};
    Category2[] secondaryCategories = new Category2[]{Category2.Shops, Category2.Arts, Category2.Outdoors};

    CompleteVenue getVenue(String id) throws FoursquareApiException;

    List<CategoryRecommendations> exploreCategories(Category2[] category2s, GeoPoint where, int radius, boolean isOpenNow) throws FoursquareApiException;
}
