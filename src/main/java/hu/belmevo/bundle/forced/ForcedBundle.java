/*
 * Holds a forced bundle id, coupon code and unforcing bundle ids; getAllBundleRefs returns the
 * unforcing ids with the forced id appended.
 */
package hu.belmevo.bundle.forced;

import com.dordalix.sdk.util.Marker;

import org.springframework.util.StringUtils;

public class ForcedBundle implements Marker {

    public String forcedBundleId;

    public String couponCode;

    public String[] unforcingBundleId = { };

    public String[] getAllBundleRefs() {
        return StringUtils.addStringToArray(unforcingBundleId, forcedBundleId);
    }

}
