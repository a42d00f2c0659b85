/*
 * Builds a sort key for a place from its title, with the URI and a rank carried along. Ordering
 * uses only the lower-cased normalized key.
 */
package hu.belmevo.poi;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.util.PermissionUtil;

import java.util.Comparator;

public class PoiSortKey {

    /**
     * Ranks are ignored here, so two places with equal keys compare as equal whatever their
     * category.
     */
    public static final Comparator<PoiSortKey> COMPARATOR = new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareSortKeys((PoiSortKey) lhs, (PoiSortKey) rhs);
        }

        public int compareSortKeys(final PoiSortKey lhs, final PoiSortKey rhs) {
            return lhs.getSortKey().compareTo(rhs.getSortKey());
        }
    };

    private final int    rank;
    private final Uri    uri;
    private final String displayName;
    private final String sortKey;

    public PoiSortKey(Poi poi) {
        // The rank is taken from the category's white icon resource id, and a null title becomes
        // an empty name.
        this(poi.getUri(), poi.getCategory().getWhiteIconRes(), trimName(poi.getTitle()));
    }

    private static String trimName(String title) {
        return title == null ? "" : title.trim();
    }

    /**
     * toLowerCase uses the default locale, which is what the lint suppression covers.
     */
    @SuppressLint("DefaultLocale")
    private PoiSortKey(Uri uri, int type, String displayName) {
        this(uri, type, displayName, PermissionUtil.normalize(displayName)
                .toLowerCase());
    }

    private PoiSortKey(Uri uri, int type, String displayName, String sortKey) {
        super();
        this.uri = uri;
        this.rank = type;
        this.displayName = displayName;
        this.sortKey = sortKey;
    }

    @Override
    public String toString() {
        return sortKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getRank() {
        return rank;
    }

    public Uri getUri() {
        return uri;
    }

}
