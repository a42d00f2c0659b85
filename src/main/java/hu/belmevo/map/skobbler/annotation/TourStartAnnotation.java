/*
 * Start-flag annotation for a whole tour that also serves as displayable media. It copies the
 * tour's id, uri, name, short description and thumbnail resources at construction and answers
 * media queries from these copies. getAnnotationView switches to a start highlight view while the
 * id is 0, following BaseAnnotation's temporary rule. Equality and hash use only the tour id, so
 * two annotations for the same tour are equal whatever their map id. Several media answers are
 * fixed: no POI, no resource item, an empty deal, not available, downloaded, not featured, and
 * rating and sort order of 0.
 */
package hu.belmevo.map.skobbler.annotation;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.model.DisplayableMedia;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.TourRecord;
import com.skobbler.ngx.map.SKAnnotationView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.util.List;

import org.springframework.util.ObjectUtils;

public class TourStartAnnotation extends BaseAnnotation implements DisplayableMedia {

    /**
     * Thumbnail resources built once by the factory from the tour's media list.
     */
    private final List<Resource> resources;
    private final Uri imageUri;
    private final String title;
    private final String subtitle;
    /**
     * The only key used by equals and hashCode.
     */
    private final long tourId;
    /**
     * Highlight view returned in place of the flag while the annotation is temporary.
     */
    private final SKAnnotationView startHighlightView;

    @Override
    public Poi getPoiItem() {
        // Delegates to getPoi, which returns null.
        return getPoi();
    }

    public TourStartAnnotation(TourRecord tour, ResourceFactory resourceFactory, Context context) {
        setPlaceLocation(tour.getStartLocation());
        tourId = tour.getId();
        imageUri = tour.getUri();
        title = tour.getName();
        subtitle = tour.getShortDesc();
        resources = resourceFactory.getResources(Resource.ResourceType.FACTORY_THUMBNAIL, tour.getMedia());
        SKAnnotationView annotationView = new SKAnnotationView();
        ImageView startFlag = new ImageView(context);
        startFlag.setImageResource(R.drawable.tourstart_2);
        startFlag.setId(R.id.sk_tour_start_flag_id);
        annotationView.setView(startFlag);
        setAnnotationView(annotationView);
        // The flag is shown from zoom level 14.
        setMininumZoomLevel(14);
        startHighlightView = new SKAnnotationView();
        ImageView startView = new ImageView(context);
        startView.setImageResource(R.drawable.start_highlight);
        startView.setId(R.id.sk_tour_highlight_id);
        startHighlightView.setView(startView);
    }

    @Override
    public SKAnnotationView getAnnotationView() {
        return isTemporary() ? startHighlightView : super.getAnnotationView();
    }

    @Override
    public Deal getIgpItem() {
        return Deal.EMPTY;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isDownloaded() {
        return true;
    }


    public PoiRecord getPoi() {
        return null;
    }

    @Override
    public Uri getUri() {
        return imageUri;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public Resource getResourceItem() {
        return null;
    }

    @Override
    public List<Resource> getResources() {
        return resources;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof TourStartAnnotation && tourId == ((TourStartAnnotation) object).tourId;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed tour id, matching equals, which compares tourId alone.
        return ObjectUtils.hashCode(tourId);
    }

    @Override
    public boolean isFeatured() {
        return false;
    }

    @Override
    public int getIconResId() {
        return R.drawable.defaultcitypic;
    }

    @Override
    public float getRating() {
        return 0;
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public MediaItem getMediaItem() {
        // The annotation itself serves as its media item, unlike BaseAnnotation, which returns
        // null.
        return this;
    }
}
