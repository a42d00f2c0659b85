/*
 * Implements FoursquareClient over FoursquareApi, turning its Result wrappers into plain values or
 * a FoursquareApiException. When a response is a 403 with rate_limit_exceeded, both queries post
 * ApiLimitEvent before throwing, so listeners learn of the limit even if the caller handles the
 * exception. exploreCategories sends all categories in one multi request and pairs each sub-result
 * with its category by position.
 */
package hu.belmevo.foursquare;

import com.google.common.base.Function;
import com.dordalix.sdk.model.GeoPoint;

import de.greenrobot.event.EventBus;

import fi.jalbevia.foursquare.api.FoursquareApi;
import fi.jalbevia.foursquare.api.FoursquareApiException;
import fi.jalbevia.foursquare.api.Result;
import fi.jalbevia.foursquare.api.ResultMeta;
import fi.jalbevia.foursquare.api.entities.CompleteVenue;
import fi.jalbevia.foursquare.api.entities.Recommendation;
import fi.jalbevia.foursquare.api.entities.RecommendationGroup;
import fi.jalbevia.foursquare.api.entities.Recommended;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FoursquareImpl implements FoursquareClient {

    private EventBus eventBus;
    private final FoursquareApi api;

    @Inject
    public FoursquareImpl(EventBus eventBus, FoursquareApi api) {
        this.eventBus = eventBus;
        this.api = api;
    }

    @Override
    public List<CategoryRecommendations> exploreCategories(Category2[] categories, GeoPoint location, int radius, boolean honorHours) throws FoursquareApiException {
        List<CategoryRecommendations> cr = new ArrayList<CategoryRecommendations>(categories.length);
        // Turns each category into its label, so Food and Drinks become food and drinks.
        String[] names = mapArray(String.class, new Function<Category2, String>() {
            @Override
            public String apply(Category2 input) {
                return input.toString();
            }
        }, categories);
        // The location is sent as a coordinate string, along with radius, the labels and
        // honorHours; the remaining arguments are fixed.
        Result<List<Result<Recommended>>> result = api.venuesExploreMulti(location.toCoordinateString(), 0.0, 0.0, 0.0, radius, names, null, 50, honorHours);
        // Only an outer code of 200 counts as success; a null result list then gives an empty list
        // rather than an error.
        if (result.getMeta().getCode() == 200) {
            List<Result<Recommended>> resultList = result.getResult();
            if (resultList != null) {
                // The i-th sub-result is paired with categories[i], so responses must come back in
                // request order.
                for (int i = 0; i < resultList.size(); i++) {
                    Result<Recommended> singleCategoryResult = resultList.get(i);
                    List<Recommendation> venues = new ArrayList<Recommendation>(50);
                    // A failed sub-result still gives its category an entry, with an empty list.
                    // For a successful one, the items of all its groups are merged into one list.
                    if (singleCategoryResult.getMeta().getCode() == 200) {
                        RecommendationGroup[] groups = singleCategoryResult.getResult().getGroups();
                        for (RecommendationGroup group : groups) {
                            venues.addAll(Arrays.asList(group.getItems()));
                        }
                    }
                    cr.add(new CategoryRecommendations(venues, categories[i]));
                }
            }
            return cr;
        } else {
            ResultMeta meta = result.getMeta();
            if (isRateLimited(meta)) {
                postRateLimitEvent();
            }
            throw new FoursquareApiException(meta.getErrorDetail());
        }
    }

    private void postRateLimitEvent() {
        eventBus.post(ApiLimitEvent.INSTANCE);
    }

    private boolean isRateLimited(ResultMeta meta) {
        // Both conditions must hold: a 403 with another error type, or any other failing code,
        // only throws.
        return meta.getCode() == 403 && meta.getErrorType().equals("rate_limit_exceeded");
    }

    /**
     * Creates the B array through reflection from the runtime class clazz, since a generic array
     * cannot be built with new. Each element is the functor applied to the element at the same
     * index.
     */
    public static <A, B> B[] mapArray(Class<B> clazz, Function<A, B> functor, A... arr) {
        B[] bArr = (B[]) Array.newInstance(clazz, arr.length);
        for (int i = 0; i < arr.length; ++i) {
            bArr[i] = functor.apply(arr[i]);
        }
        return bArr;
    }

    @Override
    public CompleteVenue getVenue(String id) throws FoursquareApiException {
        Result<CompleteVenue> result = api.venue(id);
        ResultMeta meta = result.getMeta();
        if (meta.getCode() == 200) {
            return result.getResult();
        } else {
            if (isRateLimited(meta)) {
                postRateLimitEvent();
            }
            throw new FoursquareApiException(meta.getErrorDetail());
        }
    }
}
