/*
 * Hosts the venue details fragment in a toolbar screen that takes no event delivery. onCreate sets
 * up the frame layout and the titled toolbar. getNativeFragment builds the content from the
 * intent, and getWebPageFragment offers no web alternative.
 */
package hu.belmevo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.web.WebPageFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.foursquare.fragment.ExtendedVenueFragment;

/**
 * More details of a venue (contact, attributes, what people say). The venue id is the last path
 * segment of the intent data URI.
 */
public class ExtendedVenueActivity extends InfoActivity {

    public ExtendedVenueActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        setupToolbar(true, true);
        getSupportActionBar().setTitle(R.string.more_details);
    }

    @Override
    public Fragment getNativeFragment() {
        // The intent must carry a data URI; without one getData() returns null and this call
        // throws. For example, a data path ending in /abc123 passes "abc123" to the fragment.
        return ExtendedVenueFragment.newInstance(getIntent().getData().getLastPathSegment());
    }

    @Override
    public WebPageFragment getWebPageFragment() {
        // A venue has no web page of its own here.
        return null;
    }
}
