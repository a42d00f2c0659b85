/*
 * Base map annotation that keeps the first nonzero id it is given, so it can move between that id
 * and id 0, which isTemporary reads as a temporary highlight. reset and restore each remove the
 * annotation from the controller, change the id and add it back, so the map sees the new state.
 * Subclasses supply the view and the location, and getMediaItem returns null here.
 */
package hu.belmevo.map.skobbler.annotation;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.model.GeoPoint;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;

import hu.belmevo.map.skobbler.BelmeVoCoordinate;
import hu.belmevo.map.skobbler.SkMapController;

public class BaseAnnotation extends SKAnnotation implements MarkerItem {

    /**
     * Holds the first nonzero id passed to setUniqueID and stays 0 until then; later ids never
     * overwrite it.
     */
    private int originalId;

    public BaseAnnotation() {
        // Passes 0 to the superclass; originalId stays 0 until a nonzero id comes through
        // setUniqueID.
        super(0);
    }

    @Override
    public void setUniqueID(int id) {
        super.setUniqueID(id);
        // For example, setUniqueID(7) followed by setUniqueID(0) leaves originalId at 7, so
        // restore can return to 7.
        if (originalId == 0) {
            originalId = id;
        }
    }

    @Override
    public int getOriginalId() {
        return originalId;
    }

    @Override
    public void addToLayer(SkMapController controller) {
        // Temporary annotations with id 0 pop out, while regular ones appear with no animation.
        controller.addAnnotation(this, isTemporary() ? SKAnimationSettings.ANIMATION_POP_OUT : SKAnimationSettings.ANIMATION_NONE);
    }

    @Override
    public void removeFrom(SkMapController controller) {
        controller.deleteAnnotation(getUniqueID());
    }

    @Override
    public void reset(SkMapController controller) {
        replaceWithId(controller, 0);
    }

    private void replaceWithId(SkMapController controller, int id) {
        // The old entry has to be deleted under the old id before the id changes. Otherwise the
        // controller would be asked to delete the new id and the old entry would remain.
        removeFrom(controller);
        setUniqueID(id);
        addToLayer(controller);
    }

    @Override
    public void restore(SkMapController controller) {
        replaceWithId(controller, originalId);
    }

    // An id of 0 marks the annotation as a temporary highlight.
    public boolean isTemporary() {
        return getUniqueID() == 0;
    }

    protected void setPlaceLocation(GeoPoint location) {
        setLocation(new BelmeVoCoordinate(location));
    }

    @Override
    public MediaItem getMediaItem() {
        return null;
    }
}
