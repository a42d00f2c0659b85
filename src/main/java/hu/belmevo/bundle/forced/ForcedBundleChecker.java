/*
 * Looks up every bundle a ForcedBundle refers to through BundleDao, remembers the one whose id
 * equals the forced id, and stops at the first complete bundle it meets. The constructor runs one
 * scan; refresh resets both results and scans again, and the getters report whatever the last scan
 * left.
 */
package hu.belmevo.bundle.forced;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.util.ResultIterable;

import java.util.Iterator;

public class ForcedBundleChecker {

    private final BundleDao bundleDao;
    private final ForcedBundle forcedBundle;
    private Bundle2 forcedBundleMatch;
    private boolean fullyAvailable;

    public ForcedBundleChecker(BundleDao bundleDao, ForcedBundle forcedBundle) {
        this.bundleDao = bundleDao;
        this.forcedBundle = forcedBundle;
        refresh();
    }

    public void refresh() {
        forcedBundleMatch = null;
        fullyAvailable = false;
        ResultIterable<Bundle2> iter = bundleDao.findBundlesByIds(forcedBundle.getAllBundleRefs());
        try {
            scanBundles(iter);
        } finally {
            // Closing in finally releases the query result even when scanning throws.
            iter.close();
        }
    }

    private void scanBundles(Iterator<Bundle2> i) {
        while (i.hasNext()) {
            Bundle2 bundle = i.next();
            if (matchesForcedBundle(bundle)) {
                forcedBundleMatch = bundle;
            }
            // The flag is overwritten for each bundle, so it ends true only when the bundle that
            // stopped the loop is complete. If a complete unforcing bundle comes before the forced
            // one, the loop returns first, leaving getForcedBundle null while isFullyAvailable is
            // true.
            fullyAvailable = bundle.isComplete();
            // if we've found an unforcing bundle or a fully
            // downloaded forced bundle, we're done
            if (fullyAvailable) {
                return;
            }
        }
    }

    private boolean matchesForcedBundle(Bundle2 bundle) {
        return bundle.getBundleId().equals(forcedBundle.forcedBundleId);
    }

    public boolean isFullyAvailable() {
        return fullyAvailable;
    }

    public boolean isForcedBundleReady() {
        return forcedBundleMatch != null && forcedBundleMatch.isComplete();
    }

    public Bundle2 getForcedBundle() {
        return forcedBundleMatch;
    }
}
