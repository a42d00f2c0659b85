/*
 * Pairs one requested category with the venue recommendations found for it, so multi-category
 * results stay tied to their category. Both values are kept as passed and never changed here.
 */
package hu.belmevo.foursquare;

import fi.jalbevia.foursquare.api.entities.Recommendation;

import java.util.List;

public class CategoryRecommendations {
    private List<Recommendation> recommendations;
    private FoursquareClient.Category2 category;

    public CategoryRecommendations(List<Recommendation> recommendations, FoursquareClient.Category2 category) {
        this.recommendations = recommendations;
        this.category = category;
    }

    public FoursquareClient.Category2 getCategory() {
        return category;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }
}
