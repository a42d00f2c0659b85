/*
 * Checks that the proxy's map controller records calls made before a surface exists and replays
 * them on attachView, after which calls go straight to the surface.
 */
package hu.belmevo.map.skobbler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKMapSurfaceView;

import hu.belmevo.map.skobbler.annotation.BaseAnnotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The map controller a map screen gets before its map surface exists.
 */
@RunWith(RobolectricTestRunner.class)
public class SkobblerMapProxyTest {

    @Test
    public void callsMadeBeforeTheSurfaceExistsReachItOnceAttached() {
        SkobblerMapProxy proxy = new SkobblerMapProxy();
        SkMapController map = proxy.getApi();
        BaseAnnotation stop = new BaseAnnotation();
        // Given an id and a location so the annotation can be added to the map. The surface must
        // later hold this very object.
        stop.setUniqueID(10001);
        stop.setLocation(new SKCoordinate(29.2276, -81.0066));

        stop.addToLayer(map);
        // Queued, like the annotation above, until a surface is attached.
        map.setZoomLevel(15f);
        // without a surface the map answers with defaults, which the map view reads as "not ready"
        assertNull(map.getMapSettings());

        SKMapSurfaceView surface = new SKMapSurfaceView(RuntimeEnvironment.getApplication());
        proxy.attachView(surface);

        // One annotation and zoom 15 on the surface show that the queued add and zoom were
        // replayed on attach.
        assertEquals(1, surface.getAnnotations().size());
        SKAnnotation shown = surface.getAnnotations().iterator().next();
        assertSame(stop, shown);
        assertEquals(15f, surface.getZoomLevel(), 0f);
        // Once a surface is attached, the controller's settings are the surface's own object.
        assertSame(surface.getMapSettings(), map.getMapSettings());

        // Removal after attach reaches the surface directly.
        stop.removeFrom(map);

        assertTrue(surface.getAnnotations().isEmpty());
    }
}
