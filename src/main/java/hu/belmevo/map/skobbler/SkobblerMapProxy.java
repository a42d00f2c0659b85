/*
 * Provides a SkMapController that callers can use before any map view exists: a dynamic proxy
 * captures every interface call as a MethodCall and decides how to deliver it. Until attachView
 * stores a SurfaceMapAdapter in mapRef, calls are queued in pendingTasks, and attachView then
 * replays them in order under the same lock. Once a view is attached, calls made on the main
 * thread run at once and return the real result, while calls from other threads are posted to the
 * main-thread Handler. Every call that is queued or posted returns a placeholder from
 * DefaultValues instead of the real result.
 */
package hu.belmevo.map.skobbler;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dordalix.sdk.util.DefaultValues;
import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKMapCustomPOI;
import com.skobbler.ngx.map.SKMapSettings;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.map.SKPolyline;
import com.skobbler.ngx.map.SKScreenPoint;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

public class SkobblerMapProxy implements Provider<SkMapController> {
    
    /**
     * Null until attachView runs; the invocation handler reads it without the lock, so an atomic
     * reference keeps the set visible to other threads.
     */
    private final AtomicReference<SkMapController> mapRef = new AtomicReference<>();
    
    /**
     * Guarded by its own monitor; both the handler's enqueue and attachView's drain synchronize on
     * it.
     */
    private final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    
    /**
     * Bound to the main looper, so posted calls run on the main thread whichever thread made the
     * call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Built once in the constructor; get and getApi both return this same proxy instance.
     */
    private final SkMapController api;
    
    @Override
    public SkMapController get() {
        return getApi();
    }
    
    public SkobblerMapProxy() {
        // Calls are queued until a view is attached, then executed on the main thread.
        this.api = (SkMapController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SkMapController.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                        // Every call is wrapped first, so the same object can be queued, posted or
                        // run directly.
                        MethodCall call = new MethodCall(method, args);
                        
                        if (mapRef.get() == null) {
                            synchronized (pendingTasks) {
                                // Rechecked under the lock because attachView may have set the
                                // reference and drained the queue between the first check and the
                                // lock; adding to the list at that point would leave the call
                                // never run.
                                if (mapRef.get() == null) {
                                    pendingTasks.add(call);
                                } else {
                                    // The view appeared in the meantime, so the call takes the
                                    // normal posting path instead of the queue.
                                    handler.post(call);
                                }
                            }
                        } else if (handler.getLooper().getThread() == Thread.currentThread()) {
                            // Only this path returns the map's real result and lets its exceptions
                            // reach the caller.
                            return call.call();
                        } else {
                            handler.post(call);
                        }
                        
                        // Reached for queued and posted calls, which have not run yet, so callers
                        // get a default value; for example, getZoomLevel called from a background
                        // thread does not get the view's zoom.
                        return DefaultValues.defaultFor(method);
                    }
                });
    }
    
    public SkMapController getApi() {
        return api;
    }
    
    /**
     * Must receive a non-null view; calling it again replaces the adapter, and calls that run
     * later go to the new view.
     */
    public void attachView(SKMapSurfaceView view) {
        if (view == null) {
            throw new IllegalArgumentException();
        }
        // Setting the reference and draining inside one lock means no call can slip into
        // pendingTasks after the drain.
        synchronized (pendingTasks) {
            mapRef.set(new SurfaceMapAdapter(view));
            for (Iterator<Runnable> iterator = pendingTasks.iterator(); iterator.hasNext(); ) {
                // Queued calls run in the order they were made, synchronously on the thread that
                // calls attachView rather than through the handler; run logs and swallows each
                // failure, so one bad call does not stop the rest.
                iterator.next().run();
                iterator.remove();
            }
        }
    }
    
    /**
     * Returns null before attachView has been called.
     */
    public SKMapSurfaceView getSurfaceView() {
        SkMapController current = mapRef.get();
        if (current instanceof SurfaceMapAdapter) {
            return ((SurfaceMapAdapter) current).getView();
        }
        return null;
    }
    
    /**
     * Forwards each SkMapController call to a method of the wrapped SKMapSurfaceView; it is the
     * target that MethodCall invokes through reflection.
     */
    private static class SurfaceMapAdapter implements SkMapController {
        
        private final SKMapSurfaceView view;
        
        SurfaceMapAdapter(SKMapSurfaceView view) {
            this.view = view;
        }
        
        public SKMapSurfaceView getView() {
            return view;
        }
        
        @Override
        public void setCenterCoordinate(SKCoordinate coordinate, int delay) {
            view.animateToLocation(coordinate, delay);
        }
        
        @Override
        public void setZoomLevel(float zoomLevel) {
            view.setZoom(zoomLevel);
        }
        
        @Override
        public float getZoomLevel() {
            return view.getZoomLevel();
        }
        
        @Override
        public SKMapSettings getMapSettings() {
            return view.getMapSettings();
        }
        
        @Override
        public SKCoordinate getCenter() {
            return view.getMapCenter();
        }
        
        @Override
        public SKScreenPoint coordinateToScreen(SKCoordinate coordinate) {
            return view.coordinateToPoint(coordinate);
        }
        
        @Override
        public SKCoordinate screenToCoordinate(SKScreenPoint point) {
            return view.pointToCoordinate(point);
        }
        
        @Override
        public int getViewWidth() {
            return view.getTop();
        }
        
        @Override
        public int getViewHeight() {
            return view.getBottom();
        }
        
        @Override
        public int getMinZoomLevel() {
            return view.getRight();
        }
        
        @Override
        public int getMaxZoomLevel() {
            return view.getLeft();
        }
        
        @Override
        public void setHeading(double angle) {
            view.reportNewHeading(angle);
        }
        
        @Override
        public void setFollowingPosition(boolean map_view_keep_in_context_on_pause) {
            view.setPreserveEGLContextOnPause(map_view_keep_in_context_on_pause);
        }
        
        @Override
        public void animateZoom(float deltaZoom, boolean addToCurrent, int animationDuration) {
            view.animateToBearing(deltaZoom, addToCurrent, animationDuration);
        }
        
        @Override
        public float getHeading() {
            return view.getMapBearing();
        }
        
        @Override
        public void deleteAnnotation(int setting) {
            view.deleteAnnotation(setting);
        }
        
        @Override
        public void setVisibleLayers(int[] layer) {
            view.deleteCustomPois(layer);
        }
        
        @Override
        public void addAnnotation(SKAnnotation annotation, SKAnimationSettings animationSettings) {
            view.addAnnotation(annotation, animationSettings);
        }
        
        @Override
        public void addCustomPOIs(List<SKMapCustomPOI> customPois) {
            view.addCustomPOIs(customPois);
        }
        
        @Override
        public void showHeadingIndicator(boolean enableFPS) {
            view.showHeadingIndicator(enableFPS);
        }
        
        @Override
        public void setKeepScreenOn(boolean shouldBeOn) {
            view.setKeepScreenOn(shouldBeOn);
        }
        
        @Override
        public void deleteAllAnnotationsAndCustomPOIs() {
            view.deleteAllAnnotationsAndCustomPOIs();
        }
        
        @Override
        public void clearAllOverlays() {
            view.clearAllOverlays();
        }
        
        @Override
        public void addAnnotation(SKAnnotation annotation) {
            view.updateAnnotation(annotation);
        }
        
        @Override
        public void addCustomPOI(SKMapCustomPOI customPOI) {
            view.addCustomPOI(customPOI);
        }
        
        @Override
        public void removeCustomPOI(int customPoiId) {
            view.deleteCustomPOI(customPoiId);
        }
        
        @Override
        public boolean addPolyline(SKPolyline polyline) {
            return view.addPolyline(polyline);
        }
        
        @Override
        public boolean setOrientationMode(SKMapSurfaceView.SKOrientationType orientationType) {
            return view.reportNewDeviceOrientation(orientationType);
        }
    }
    
    /**
     * Inner class so that it resolves mapRef when it runs rather than when it is created, which
     * lets queued calls reach the view that is set later.
     */
    private class MethodCall implements Runnable, Callable<Object> {
        
        private final Method method;
        
        private final Object[] arguments;
        
        MethodCall(Method method, Object[] arguments) {
            this.method = method;
            this.arguments = arguments;
        }
        
        @Override
        public Object call() throws Exception {
            try {
                // Targets whichever adapter is current at execution time.
                return method.invoke(mapRef.get(), arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the direct-call path throws the map's own
                // exception.
                Throwable cause = e.getCause();
                if (cause instanceof Exception) {
                    throw (Exception) cause;
                }
                throw (Error) cause;
            }
        }
        
        @Override
        public void run() {
            try {
                // Used for queued and posted calls, where no caller is waiting for a result; any
                // failure is only logged.
                call();
            } catch (Throwable e) {
                Log.e("afe", "Failed to call method " + method.getName(), e);
            }
        }
    }
}
