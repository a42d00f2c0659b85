/*
 * Shows a map for one point of interest that is given as a content URI. setPoiUri checks and
 * stores the URI and its matched type, and it clears the cached Poi. getPoi then loads the row
 * lazily through the content resolver, building a PoiRecord for type 3 and a VenuePoi otherwise.
 * The map view is centred on that Poi and overlaid with it, and the URI is saved and restored
 * across recreation.
 */
package hu.belmevo.map.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.util.CursorIterator;

import hu.belmevo.map.skobbler.OverlayAdapter;
import hu.belmevo.map.skobbler.SinglePoiMapView;
import hu.belmevo.map.skobbler.SinglePoiOverlayAdapter;
import hu.belmevo.map.tap.QueueAllMediaStrategy;
import hu.belmevo.map.tap.TapHandler;
import hu.belmevo.poi.VenuePoi;

import javax.inject.Inject;
import javax.inject.Provider;

public class SinglePoiMapFragment extends MapFragment {

	@Inject
	Provider<SinglePoiOverlayAdapter> overlayAdapterProvider;

	@Inject
	ResourceFactory resourceFactory;

	@Inject
	CitySelection selectedCity;

	@Inject
	QueueAllMediaStrategy tapHandlerStrategy;

  private Uri poiUri;

  /**
   * Holds the matched URI type, 3 or 36, so that loadPoi can pick the Poi class.
   */
  private int poiType;

  /**
   * Cached result of loadPoi. A null here means nothing is loaded, so getPoi will query again.
   */
  private Poi poi;

  @Override
  public TapHandler getTapHandler() {
    return getTapHandlerStrategy();
  }

  public void setPoiUri(Uri poiUri) {
     int uriType = ProviderContract.match(poiUri);
    // only uri types 3 (poi) and 36 (venue) are accepted
    if (uriType == 3 || uriType == 36) {
      this.poiUri = poiUri;
      this.poiType = uriType;
      // Clearing the cache makes the next getPoi reload from the new URI instead of returning the
      // Poi of the previous one.
      poi = null;
    } else {
      throw new IllegalArgumentException("Unknown uri: " + poiUri);
    }
  }

  public Poi getPoi() {
    if (poi == null) {
      poi = loadPoi(this.poiUri);
    }

    return poi;
  }

  private Poi loadPoi(Uri poiUri) {
    Cursor cursor = getContext().getContentResolver().query(poiUri, null, null, null, null);

    CursorIterator<Poi> cursorIterator = new CursorIterator<Poi>(cursor, Poi.class) {
      @Override
      protected Poi readRow(Cursor cursor) {
        return createPoi(cursor);
      }

      protected Poi createPoi(Cursor cursor) {
        // Any type other than 3 falls through to VenuePoi; setPoiUri lets only 36 reach this point
        // otherwise.
        if (poiType == 3) {
           return new PoiRecord(selectedCity, resourceFactory, cursor);
        }

        return new VenuePoi(cursor);
      }
    };

    // Only the first row is read. The cursor is closed in finally even if building the Poi throws,
    // so the Poi must copy what it needs from the row while it is being constructed.
    try {
      return cursorIterator.next();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // This getPoi call may trigger a load if nothing was loaded yet.
    if (getPoi() != null) {
      outState.putParcelable("POI_URI", poi.getUri());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      // Restoring goes through setPoiUri, so the saved URI is checked again and the cached Poi is
      // reset.
      setPoiUri((Uri) savedInstanceState.getParcelable("POI_URI"));
    }
  }

	@Override
	protected GeoPoint getDefaultCenter() {
		return getPoi().getLocation();
	}

	@Override
	protected GenericMapView createMapView() {
		SinglePoiMapView mapView = new SinglePoiMapView(getActivity());
		OverlayAdapter overlayAdapter = createOverlayAdapter();
		overlayAdapter.attachTo(mapView);
		return mapView;
	}

	private OverlayAdapter createOverlayAdapter() {
		// A new adapter is requested from the provider each time a map view is built, and it is
		// filled with the current Poi before being attached.
		SinglePoiOverlayAdapter overlayAdapter = overlayAdapterProvider.get();
		overlayAdapter.populateOverlay(getPoi());
		return overlayAdapter;
	}

	public QueueAllMediaStrategy getTapHandlerStrategy() {
		return tapHandlerStrategy;
	}

}
