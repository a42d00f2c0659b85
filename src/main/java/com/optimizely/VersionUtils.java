package com.optimizely;

import android.support.annotation.NonNull;

/**
 * This class holds all version related information in a single location.
 */
public final class VersionUtils {
    private static final String MAJOR_VERSION = "1";
    private static final String MINOR_VERSION = "5";
    private static final String PATCH_VERSION = "1";

    /**
     * Get the full version of the sdk in the form of X.Y.Z
     *
     * @return a {@link String} in the form of "X.Y.Z"
     */
    @NonNull
    public static String getFullVersion() {
        // Only the patch part goes through stripSuffix, so a suffix such as "-beta" is expected
        // only there.
        return String.format("%s.%s.%s", MAJOR_VERSION, MINOR_VERSION, stripSuffix(PATCH_VERSION));
    }

    /**
     * Strip off any suffix on the current release version
     *
     * This removes version tags such as "-beta" or "-beta1" or "-rc2".
     */
    static String stripSuffix(String pVersion) {
        String retVersion;

        // strip any -X.Y.Z style "rc" or "beta" versions
        int index = pVersion.indexOf("-");
        if (index != -1) {
            retVersion = pVersion.substring(0, index);
        } else {
            // if no "rc" or "beta", just use the base version
            retVersion = pVersion;
        }

        return retVersion;
    }

    /**
     * Get the major and minor version of the sdk in the format of X.Y
     * @return a {@link String} in the form of "X.Y"
     */
    @NonNull()
    public static String getMajorMinorVersion() {
        // Unlike getFullVersion, no suffix is stripped here, since the major and minor parts carry
        // none.
        return String.format("%s.%s", MAJOR_VERSION, MINOR_VERSION);
    }
}
