/*
 * Single callback that receives the resolved media URI to load.
 */
package com.dordalix.sdk.media.player;

import android.net.Uri;

public interface MediaLoader {

    void load(Uri uri);

}
