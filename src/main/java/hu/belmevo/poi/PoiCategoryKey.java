/*
 * Names a set of place categories and acts as a filter that accepts a place when its category is
 * in that set. Equality uses both the name and the set, and the hash is worked out once in the
 * constructor.
 */
package hu.belmevo.poi;

import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.poi.PoiFilter;

import java.util.Collections;
import java.util.Set;

import org.springframework.util.ObjectUtils;

public class PoiCategoryKey implements com.google.common.base.Predicate<Poi>, PoiFilter {
    private final String               name;
    private final Set<PoiCategory> categories;
    private final int                  hash;

    public PoiCategoryKey(String name, Set<PoiCategory> categories) {
        this.name = name;
        this.categories = Collections.unmodifiableSet(categories);
        // Starting from 17, each part adds 31 times its hash; if the name hashed to 2, the first
        // step gives 17 + 62 = 79, and the set's hash is then folded in the same way.
        hash = combineHash(combineHash(17, name), categories);
    }

    private int combineHash(int hash, Object o) {
        return hash + 31 * ObjectUtils.nullSafeHashCode(o);
    }

    @Override
    public boolean apply(Poi poi) {
        // Membership is the only test; a place whose category is outside the set is rejected.
        return categories.contains(poi.getCategory());
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<PoiCategory> getCategories() {
        return categories;
    }

    /**
     * Agrees with hashCode because both use only the name and the category set.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PoiCategoryKey) {
            PoiCategoryKey that = (PoiCategoryKey) o;
            return ObjectUtils.nullSafeEquals(this.name, that.name)
                    && ObjectUtils.nullSafeEquals(this.categories, that.categories);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
