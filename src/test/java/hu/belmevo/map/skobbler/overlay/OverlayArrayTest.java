/*
 * Builds overlay groups on a controller whose surface is attached before each test, so every call
 * reaches the surface at once. The tests read the surface's annotations and custom POIs to see
 * what is shown. Selection goes through an OverlayArray over several groups, and hiding a category
 * goes through a PoiOverlayGroup's visibility.
 */
package hu.belmevo.map.skobbler.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKMapCustomPOI;
import com.skobbler.ngx.map.SKMapSurfaceView;

import hu.belmevo.map.skobbler.SkMapController;
import hu.belmevo.map.skobbler.SkobblerMapProxy;
import hu.belmevo.map.skobbler.annotation.BaseAnnotation;
import hu.belmevo.map.skobbler.annotation.PoiMarker;
import hu.belmevo.poi.VenuePoi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Markers on the map: the selected one (the playing or forced media) shows in its highlight form,
 * and a POI category hidden by the filter leaves the map.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayArrayTest {

    private SKMapSurfaceView surface;

    private SkMapController map;

    @Before
    public void attachMap() {
        // Content URIs are set for this app's package before any marker is created.
        ProviderContract.initUris(RuntimeEnvironment.getApplication().getPackageName());
        surface = new SKMapSurfaceView(RuntimeEnvironment.getApplication());
        SkobblerMapProxy proxy = new SkobblerMapProxy();
        proxy.attachView(surface);
        map = proxy.getApi();
    }

    @Test
    public void selectingAMarkerHighlightsItAndRestoresTheOneSelectedBefore() {
        OverlayGroup<BaseAnnotation> stops = new OverlayGroup<>();
        // The empty group comes first and the stops second, so the selected items are found in a
        // group other than the first.
        OverlayArray overlay = new OverlayArray(new OverlayGroup[] {new OverlayGroup<>(), stops});
        BaseAnnotation bandshell = stop(29.2276, -81.0066);
        BaseAnnotation pier = stop(29.2274, -81.0050);
        stops.addItem(bandshell);
        stops.addItem(pier);
        // Ids are read after addItem and before any selection, so the later checks can compare
        // against them.
        int bandshellId = bandshell.getUniqueID();
        int pierId = pier.getUniqueID();
        bandshell.addToLayer(map);
        pier.addToLayer(map);

        // Selecting the bandshell replaces its own annotation with the highlight. The surface then
        // shows the highlight and the pier, but not the bandshell's id.
        overlay.select(map, bandshell, false);

        // the highlight is the temporary annotation 0
        assertEquals(ids(0, pierId), shownIds());
        assertTrue(bandshell.isTemporary());

        // With true, the highlight moves to the pier and the map is centred on it. The bandshell
        // comes back under its old id.
        overlay.select(map, pier, true);

        assertEquals(ids(0, bandshellId), shownIds());
        assertEquals(bandshellId, bandshell.getUniqueID());
        // getItemAt still finds the pier by its own id while the highlight stands in its place on
        // the surface.
        assertEquals(pier, overlay.getItemAt(pierId));
        // The map centre's latitude matches the pier's, because the true flag centred the map on
        // it.
        assertEquals(29.2274, surface.getMapCenter().getLatitude(), 1e-9);
    }

    @Test
    public void aHiddenCategoryLeavesTheMapAndComesBackWhenShown() {
        PoiOverlayGroup food = new PoiOverlayGroup();
        OverlayArray overlay = new OverlayArray(new OverlayGroup[] {food});
        PoiMarker diner = new PoiMarker(venue("diner", 29.2260, -81.0080), null, RuntimeEnvironment.getApplication());
        food.addItem(diner);
        diner.addToLayer(map);

        // Hiding the category must take the diner off the surface's custom POIs.
        food.setVisible(map, false);

        assertTrue(surface.getCustomPOIs().isEmpty());

        food.setVisible(map, true);

        // Showing the category again puts the same marker object back, and it is the only custom
        // POI.
        assertEquals(Collections.<SKMapCustomPOI>singletonList(diner), new ArrayList<>(surface.getCustomPOIs()));

        // a selected marker whose category is then hidden goes off the map when deselected
        overlay.select(map, diner, false);
        food.setVisible(map, false);
        // Deselecting with null gives the diner back its own form, but its category is hidden, so
        // neither the custom POIs nor the annotations keep it.
        overlay.select(map, null, false);

        assertTrue(surface.getCustomPOIs().isEmpty());
        assertTrue(surface.getAnnotations().isEmpty());
    }

    private static BaseAnnotation stop(double latitude, double longitude) {
        BaseAnnotation annotation = new BaseAnnotation();
        annotation.setLocation(new SKCoordinate(latitude, longitude));
        return annotation;
    }

    private static VenuePoi venue(String id, double latitude, double longitude) {
        // Only the id, the location and the Food category vary between calls; every other argument
        // is passed as a fixed value.
        return new VenuePoi(id, null, null, id, new GeoPoint(latitude, longitude), 2, 0f,
                Collections.<String>emptyList(), null, null, Poi.PoiCategory.Food, null, 0, 563, null, null,
                null, null, null, 1);
    }

    private List<Integer> shownIds() {
        List<Integer> ids = new ArrayList<>();
        for (SKAnnotation annotation : surface.getAnnotations()) {
            ids.add(annotation.getUniqueID());
        }
        // Sorted, so the comparisons do not depend on the order the surface iterates in.
        Collections.sort(ids);
        return ids;
    }

    private static List<Integer> ids(Integer... ids) {
        List<Integer> list = new ArrayList<>();
        Collections.addAll(list, ids);
        // Sorted the same way as shownIds, so the two lists compare equal when they hold the same
        // ids.
        Collections.sort(list);
        return list;
    }
}
