/*
 * Holds a ShareType as its lowercase enum name, for example BUNDLE becomes "bundle".
 * Locale.ENGLISH keeps the result the same whatever the device locale.
 */
package com.dordalix.sdk.mail;

import java.util.Locale;

public class ShareTypeName {
    private final String name;

    public ShareTypeName(final TellFriendTask.ShareType shareType) {
        this.name = shareType.name().toLowerCase(Locale.ENGLISH);
    }

    public String getName() {
        return name;
    }
}
