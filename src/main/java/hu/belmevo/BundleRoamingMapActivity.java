/*
 * Works out which bundle to roam each time an intent arrives, keeps it and makes it the current
 * city, and gives the map a BundleRoamingMapFragment. initContent reads the kept bundle again, so
 * onNewIntent has to have run first. If no bundle was found, initContent throws on getBundleId.
 */
package hu.belmevo;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;

import hu.belmevo.map.fragment.BundleRoamingMapFragment;
import hu.belmevo.map.fragment.MapFragment;

import javax.inject.Inject;

/**
 * Map for roaming a bundle, opened on the bundle's URI or on a city's URI, which shows the app's
 * primary bundle when it has one, else the city's bundle.
 */
public class BundleRoamingMapActivity extends RoamingMapActivityBase {

    @Inject
    BundleDao daoBundle;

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
        // When the contract matches the URI with code 1, the URI's trailing id is looked up as a
        // bundle id. Any other URI's id goes to the city branch below.
        if (ProviderContract.match(uri) == 1) {
            return belmeVo.getBundleById(ContentUris.parseId(uri));
        }
        // A non-empty primaryBundle wins, and the URI's id is then ignored. Null or empty falls
        // back to the bundle the DAO finds for that city id.
        return TextUtils.isEmpty(primaryBundle) ? daoBundle.findBundleForCity(ContentUris.parseId(uri))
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
