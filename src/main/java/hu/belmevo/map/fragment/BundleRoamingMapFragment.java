/*
 * Supplies the map screen for a bundle. It builds the map view with an overlay adapter limited to
 * the current bundle's row id, centers on the current city's coordinates by default, and hands tap
 * handling to the injected queue-all-media strategy.
 */
package hu.belmevo.map.fragment;

import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.model.GeoPoint;

import hu.belmevo.map.skobbler.OverlayAdapter;
import hu.belmevo.map.skobbler.SKMapView;
import hu.belmevo.map.skobbler.SkBundleRoamingOverlayAdapter;
import hu.belmevo.map.tap.QueueAllMediaStrategy;
import hu.belmevo.map.tap.TapHandler;

import javax.inject.Inject;
import javax.inject.Provider;

public class BundleRoamingMapFragment extends MapFragment {

    @Inject
    Provider<SkBundleRoamingOverlayAdapter> overlayAdapterProvider;
    @Inject
    QueueAllMediaStrategy tapHandlerStrategy;

    @Override
    protected TapHandler getTapHandler() {
        return registerEvents();
    }

    /**
     * Returns the injected strategy unchanged and registers nothing itself; the base class calls
     * register and unregister on it in onResume and onPause.
     */
    protected QueueAllMediaStrategy registerEvents() {
        return tapHandlerStrategy;
    }

    @Override
    protected GeoPoint getDefaultCenter() {
        return getCity().getCoordinates();
    }

    @Override
    protected GenericMapView createMapView() {
        SKMapView mapView = new SKMapView(getActivity());
        OverlayAdapter overlayAdapter = createOverlayAdapter();

        // The overlay is attached before the view is returned, so the base class wraps and shows a
        // view that already carries it.
        overlayAdapter.attachTo(mapView);
        return mapView;
    }

    private OverlayAdapter createOverlayAdapter() {
        // Each map view built asks the provider again, so a new view never reuses an adapter
        // scoped to an earlier bundle id.
        SkBundleRoamingOverlayAdapter overlayAdapter = overlayAdapterProvider.get();

        // Scopes the overlay to the current bundle, by its row id; belmeVo must already be injected.
        overlayAdapter.setBundleId(belmeVo.getBundle().getRowId());
        return overlayAdapter;
    }

}
