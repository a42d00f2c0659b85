/*
 * Fixed sections of the place list, each with a title string resource and the categories it
 * gathers.
 */
package hu.belmevo.poi;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import com.dordalix.sdk.poi.Poi.PoiCategory;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public enum PoiSection {
    Sightseeing(R.string.section_sightseeing, PoiCategory.Attraction),
    EatAndDrink(R.string.section_eat_and_drink, PoiCategory.Food, PoiCategory.Bar, PoiCategory.Club),
    Play(R.string.section_play, PoiCategory.Art, PoiCategory.Leisure, PoiCategory.Shopping, PoiCategory.Event),
    Stay(R.string.section_stay, PoiCategory.Accommodation);

    private final Set<PoiCategory> categories;
    private final int titleRes;

    PoiSection(int titleRes, PoiCategory... categories) {
        this.titleRes = titleRes;
        // Each constant needs at least one category, because EnumSet.copyOf throws on an empty
        // collection.
        this.categories = EnumSet.copyOf(Arrays.asList(categories));
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Set<PoiCategory> getCategories() {
        return categories;
    }
}
