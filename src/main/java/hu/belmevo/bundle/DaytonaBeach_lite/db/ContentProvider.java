package hu.belmevo.bundle.DaytonaBeach_lite.db;

import com.dordalix.sdk.db.BelmeVoProvider;

/**
 * The content provider driving the bundle.
 *
 */
public class ContentProvider extends BelmeVoProvider {

}
