/*
 * Map marker for a POI that first appears as a map SDK custom POI, with a category and POI type
 * derived from the POI. Once setBitmap has run, it is shown as a bitmap annotation instead.
 * addToLayer chooses between these two forms, and removeFrom clears both plus any highlight. reset
 * adds a HighlightAnnotation with id 0 and starts loading the POI's first image through the
 * ImageProvider. The ImageListener callback fills that highlight only if it still exists, so a
 * restore before the load finishes leaves the map as it is. The first nonzero unique id is stored
 * as the original id and reused for the bitmap annotation.
 */
package hu.belmevo.map.skobbler.annotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dordalix.sdk.download.ImageLoadCallback;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.util.StringUtils;
import com.skobbler.ngx.SKCategories;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKAnnotationView;
import com.skobbler.ngx.map.SKMapCustomPOI;

import hu.belmevo.map.skobbler.BelmeVoCoordinate;
import hu.belmevo.map.skobbler.SkMapController;

import java.util.EnumMap;

public class PoiMarker extends SKMapCustomPOI implements MarkerItem {

    /**
     * Maps POI categories to SDK categories. Categories missing from this map give null from get.
     */
    private static final EnumMap<Poi.PoiCategory, SKCategories.SKPOICategory> categoryMap = buildCategoryMap();

    /**
     * Category used when the POI record carries a non-empty marker string.
     */
    private static final SKCategories.SKPOICategory defaultCategory = SKCategories.SKPOICategory.SKPOI_CATEGORY_ADULT;
    private final Poi poi;
    private final ImageProvider imageLoader;
    /**
     * Pending image load callback. It is set in loadImage and cleared when the load succeeds or
     * fails, or when there is no image URL.
     */
    private ImageLoadCallback imageRequest;
    /**
     * Original id returned by getOriginalId. It stays 0 until setUniqueID receives a nonzero id.
     */
    private int annotationId;
    protected final Context context;
    /**
     * Bitmap annotation created by setBitmap. While it is null, the marker is drawn as a custom
     * POI.
     */
    protected SKAnnotation annotation;
    /**
     * Highlight that exists from reset until restore or removeFrom, and is null otherwise.
     */
    protected HighlightAnnotation highlightAnnotation;
    private boolean hasSpecialId;

    @Override
    public MediaItem getMediaItem() {
        return getPoi();
    }

    private static EnumMap<Poi.PoiCategory, SKCategories.SKPOICategory> buildCategoryMap() {
        EnumMap<Poi.PoiCategory, SKCategories.SKPOICategory> result = new EnumMap<>(Poi.PoiCategory.class);
        result.put(Poi.PoiCategory.Accommodation, SKCategories.SKPOICategory.SKPOI_CATEGORY_HOTEL);
        result.put(Poi.PoiCategory.Art, SKCategories.SKPOICategory.SKPOI_CATEGORY_THEATRE);
        result.put(Poi.PoiCategory.Attraction, SKCategories.SKPOICategory.SKPOI_CATEGORY_CONTINENT);
        result.put(Poi.PoiCategory.Bar, SKCategories.SKPOICategory.SKPOI_CATEGORY_BAR);
        result.put(Poi.PoiCategory.Club, SKCategories.SKPOICategory.SKPOI_CATEGORY_CLUB);
        result.put(Poi.PoiCategory.Event, SKCategories.SKPOICategory.SKPOI_CATEGORY_CONCERT_HALL);
        result.put(Poi.PoiCategory.Food, SKCategories.SKPOICategory.SKPOI_CATEGORY_RESTAURANT);
        result.put(Poi.PoiCategory.Leisure, SKCategories.SKPOICategory.SKPOI_CATEGORY_GOLF_COURSE);
        result.put(Poi.PoiCategory.Shopping, SKCategories.SKPOICategory.SKPOI_CATEGORY_SHOP);
        return result;
    }

    public PoiMarker(Poi poi, ImageProvider imageProvider, Context context) {
        this.poi = poi;
        this.imageLoader = imageProvider;
        this.context = context;

        // POIs that are not records are tested against an empty string, so hasSpecialId is false
        // for them.
        hasSpecialId = StringUtils.isNotEmpty(poi instanceof PoiRecord ? ((PoiRecord) poi).getMarker() : "");
        // Categories absent from categoryMap set a null category here.
        setCategory(hasSpecialId ? defaultCategory : categoryMap.get(poi.getCategory()));
        // Top-ranked records become favourites, other attractions become category search, and
        // everything else becomes recents. For example, a top-ranked attraction is a favourite.
        // getPoiType overrides this for records available offline.
        setPoiType(isFavourite() ? SKMapCustomPOI.SKPoiType.SK_POI_TYPE_FAVOURITES : isAttraction() ? SKMapCustomPOI.SKPoiType.SK_POI_TYPE_CATEGORY_SEARCH : SKPoiType.SK_POI_TYPE_RECENTS);
        setLocation(new BelmeVoCoordinate(poi.getLocation()));
    }

    private boolean isAttraction() {
        return poi.getCategory() == Poi.PoiCategory.Attraction;
    }

    @Override
    public SKCategories.SKPOICategory getCategory() {
        // Checked on every call rather than stored at construction.
        return isAirport() ? SKCategories.SKPOICategory.SKPOI_CATEGORY_AIRPORT : super.getCategory();
    }

    private boolean isAirport() {
        return poi instanceof PoiRecord && ((PoiRecord) poi).isAvailableOffline();
    }


    @Override
    public SKPoiType getPoiType() {
        return isAirport() ? SKPoiType.SK_POI_TYPE_CATEGORY_SEARCH : super.getPoiType();
    }


    public Poi getPoi() {
        return poi;
    }

    public Poi getSourcePoi() {
        return poi;
    }

    public SKAnnotation getAnnotation() {
        return annotation;
    }

    public boolean isFavourite() {
        return poi instanceof PoiRecord && ((PoiRecord) poi).isTopRanked();
    }


    @Override
    public void setUniqueID(int uniqueID) {
        super.setUniqueID(uniqueID);
        // Only the first nonzero id is recorded, and subclasses can change what gets stored by
        // overriding setAnnotationId.
        if (annotationId == 0) {
            setAnnotationId(uniqueID);
        }
    }

    protected void setAnnotationId(int uniqueID) {
        this.annotationId = uniqueID;
    }

    @Override
    public int getOriginalId() {
        return annotationId;
    }

    @Override
    public void addToLayer(SkMapController controller) {
        // Without a bitmap annotation the custom POI itself is added. Once setBitmap has run, the
        // bitmap annotation is added instead.
        if (annotation == null) {
            controller.addCustomPOI(this);
        } else {
            controller.addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE);
        }
    }

    @Override
    public void removeFrom(SkMapController controller) {
        // Clears every form the marker may have on the map. Setting the highlight reference to
        // null also makes a later image callback skip its update.
        controller.removeCustomPOI(getUniqueID());
        removeAnnotation(controller, annotation);
        removeAnnotation(controller, highlightAnnotation);
        highlightAnnotation = null;
    }

    private void removeAnnotation(SkMapController controller, SKAnnotation annotation) {
        if (annotation != null) {
            controller.deleteAnnotation(annotation.getUniqueID());
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // The new annotation only takes effect on the next addToLayer; one already on the map is
        // not replaced here.
        annotation = createAnnotation(bitmap);
    }

    protected SKAnnotation createAnnotation(Bitmap bitmap) {
        // Gets the marker's original id, so this must run after the marker has an id. Before that
        // the annotation gets id 0 and counts as temporary.
        PoiAnnotation result = new PoiAnnotation(poi);
        SKAnnotationView annotationView = new SKAnnotationView();
        ImageView imageView = new ImageView(context);
        // CENTER with the padded square keeps the bitmap at its own size in the middle of the
        // view.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageBitmap(BitmapUtils.padToSquare(bitmap));
        annotationView.setView(imageView);
        result.setAnnotationView(annotationView);
        result.setUniqueID(getOriginalId());
        // Attractions appear from zoom 13 and all other categories from zoom 15.
        result.setMininumZoomLevel(poi.getCategory() == Poi.PoiCategory.Attraction ? 13 : 15);
        return result;
    }

    @Override
    public void reset(SkMapController controller) {
        // Any earlier highlight is removed first, so repeated resets do not stack highlights.
        removeAnnotation(controller, highlightAnnotation);
        highlightAnnotation = new HighlightAnnotation(poi, context);
        // Id 0 makes it temporary. It is added here directly with no animation, not through
        // BaseAnnotation's pop-out.
        highlightAnnotation.setUniqueID(0);
        controller.addAnnotation(highlightAnnotation, SKAnimationSettings.ANIMATION_NONE);
        // The highlight is placed before the image arrives, and the callback fills it in later.
        loadImage(controller);
    }

    private void loadImage(SkMapController mapLayer) {
        // When there is no first image, no request is made and the highlight keeps the view built
        // from the POI.
        String imageUrl = poi.getFirstImage();
        if (!TextUtils.isEmpty(imageUrl)) {
            imageRequest = new ImageListener(mapLayer);
            imageLoader.loadImage(imageUrl, imageRequest);
        } else {
            imageRequest = null;
        }
    }

    @Override
    public void restore(SkMapController controller) {
        // Drops the highlight and adds the normal form again. Neither reset nor restore removes
        // the custom POI or the bitmap annotation.
        removeAnnotation(controller, highlightAnnotation);
        highlightAnnotation = null;
        addToLayer(controller);
    }

    /**
     * Callback bound to one controller. It reads the marker's highlightAnnotation when the load
     * completes, not when the request was made.
     */
    private class ImageListener implements ImageLoadCallback {

        private final SkMapController mapLayer;

        public ImageListener(SkMapController mapLayer) {
            this.mapLayer = mapLayer;
        }

        @Override
        public void onBitmapLoaded(Resource resource, Bitmap bitmap) {
            // The highlight may already be gone after restore or removeFrom, in which case the
            // bitmap is ignored.
            if (highlightAnnotation != null) {
                highlightAnnotation.setHighlightImage(bitmap);
                // Adds the highlight to the controller again after its image has changed.
                mapLayer.addAnnotation(highlightAnnotation);
            }
            imageRequest = null;
        }

        @Override
        public void onLoadFailed(Resource resource) {
            // A failed load only clears the pending request, so the highlight keeps its initial
            // view.
            imageRequest = null;
        }

        @Override
        public boolean equals(Object object) {
            return object instanceof PoiMarker && poi.equals(((PoiMarker) object).poi);
        }

        @Override
        public int hashCode() {
            // Hash is taken from the enclosing marker's POI.
            return poi.hashCode();
        }

    }


}
