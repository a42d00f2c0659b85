/*
 * Imports Foursquare venue recommendations near a location as POIs under one parent. The caller
 * sets location, radius and parent id, and optionally a cancel condition, before running the job
 * through call. Each category group is fetched with isOpenNow set to true. Every recommendation is
 * then handed to DaoFoursquarePoi together with its category's PoiCategory.
 */
package hu.belmevo.foursquare;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi.PoiCategory;

import fi.jalbevia.foursquare.api.FoursquareApiException;
import fi.jalbevia.foursquare.api.entities.Recommendation;

import hu.belmevo.poi.DaoFoursquarePoi;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class ImportPoisFromFoursquareJob implements Callable {

    private GeoPoint location;
    private int radius;
    private long parentId;
    /**
     * With the default NEVER, the job runs to the end unless another condition is set.
     */
    private Condition cancelCondition = Conditions.NEVER;

    private final FoursquareClient client;
    private final DaoFoursquarePoi poiImporter;

    @Inject
    public ImportPoisFromFoursquareJob(FoursquareClient client, DaoFoursquarePoi poiImporter) {
        this.client = client;
        this.poiImporter = poiImporter;
    }

    public void setCancelCondition(Condition cancelCondition) {
        this.cancelCondition = cancelCondition;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /**
     * Cancellation is checked only before each of the two groups, so a group already being fetched
     * and saved runs to its end. A satisfied condition surfaces as an InterruptedException.
     */
    public Void importPois() throws Exception {
        checkCancelled();
        importCategories(FoursquareClient.secondaryCategories);
        checkCancelled();
        importCategories(FoursquareClient.primaryCategories);
        return null;
    }

    private void importCategories(FoursquareClient.Category2[] categories) throws FoursquareApiException {
        // A FoursquareApiException from the query propagates and skips any group not yet started.
        for (CategoryRecommendations cr : client.exploreCategories(categories, location, radius, true)) {
            PoiCategory pc = cr.getCategory().getPoiCategory();
            for (Recommendation rec : cr.getRecommendations()) {
                poiImporter.saveRecommendation(rec, pc, parentId);
            }
        }
    }

    private void checkCancelled() throws InterruptedException {
        if (cancelCondition.isSatisfied()) {
            throw new InterruptedException();
        }
    }

    @Override
    public Object call() throws Exception {
        return importPois();
    }
}
