package hu.belmevo;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;

import hu.belmevo.map.fragment.BundleRoamingMapFragment;
import hu.belmevo.map.fragment.MapFragment;

/**
 * Map for roaming a bundle, opened on the bundle's URI or on a city's URI, which shows the app's
 * primary bundle.
 */
public class BundleRoamingMapActivity extends RoamingMapActivityBase {

    private Bundle2 bundle;

    /**
     * The bundle is selected as the intent arrives, before the map fragment builds its overlay
     * from the selection.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bundle = loadBundle(intent.getData());
        belmeVo.setCity(bundle);
    }

    private Bundle2 loadBundle(Uri uri) {
        return ProviderContract.match(uri) == 1 ? belmeVo.getBundleById(ContentUris.parseId(uri))
                : belmeVo.getBundleByName(primaryBundle);
    }

    @Override
    protected MapFragment createMapFragment() {
        return new BundleRoamingMapFragment();
    }

    /**
     * Another screen may have selected something else meanwhile; the guide roams this bundle.
     */
    @Override
    protected void initContent() {
        belmeVo.setCity(bundle);
        guide.showMessage(bundle.getBundleId());
    }
}
