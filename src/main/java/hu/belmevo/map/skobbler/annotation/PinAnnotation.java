/*
 * Map pin for a Note, shown from zoom level 10, with a normal view and a highlight view both built
 * in the constructor at the given square icon size. The id-based temporary state from
 * BaseAnnotation picks between the two: id 0 returns the highlight view. getLocation is worked out
 * from the note on every call, and getMediaItem exposes the note.
 */
package hu.belmevo.map.skobbler.annotation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.media.MediaItem;
import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotationView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.map.skobbler.SkMapController;

public class PinAnnotation extends BaseAnnotation implements MarkerItem {

    /**
     * Built once and returned in place of the normal view while the pin is temporary.
     */
    private final SKAnnotationView highlightView;
    private final Context context;
    private final Note note;

    public PinAnnotation(Context context, Note note, int mapIconSize) {
        this.context = context;
        this.note = note;
        // context has to be assigned before this call, because createAnnotationView uses it to
        // build the ImageView.
        setAnnotationView(createAnnotationView(mapIconSize, R.drawable.xp));
        setMininumZoomLevel(10);
        highlightView = createAnnotationView(mapIconSize, R.drawable.xp_highlight);
    }

    @NonNull
    private SKAnnotationView createAnnotationView(int mapIconSize, int xp) {
        SKAnnotationView annotationView = new SKAnnotationView();
        ImageView imageView = new ImageView(context);
        // Fixes the image to a mapIconSize by mapIconSize square.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(mapIconSize, mapIconSize));
        imageView.setImageResource(xp);
        annotationView.setView(imageView);
        return annotationView;
    }

    @Override
    public SKCoordinate getLocation() {
        // The file's coordinates are used when the note has them; otherwise the note's own
        // latitude and longitude are used.
        boolean hasLocation = note.hasFileLocation();
        double latitude = hasLocation ? note.getFileLatitude() : note.getLatitude();
        double longitude = hasLocation ? note.getFileLongitude() : note.getLongitude();
        return new SKCoordinate(latitude, longitude);
    }

    @Override
    public void addToLayer(SkMapController controller) {
        // Same rule as BaseAnnotation: temporary pins pop out and regular ones appear with no
        // animation.
        controller.addAnnotation(this, isTemporary() ? SKAnimationSettings.ANIMATION_POP_OUT : SKAnimationSettings.ANIMATION_NONE);
    }

    @Override
    public SKAnnotationView getAnnotationView() {
        return isTemporary() ? highlightView : super.getAnnotationView();
    }

    @Override
    public MediaItem getMediaItem() {
        return note;
    }


}
