/*
 * Contract for map markers that a controller can add or remove, switch to a temporary highlight
 * with reset and return to normal with restore, tracking an original id next to the current unique
 * id.
 */
package hu.belmevo.map.skobbler.annotation;

import com.skobbler.ngx.SKCoordinate;

import hu.belmevo.map.skobbler.SkMapController;
import hu.belmevo.map.source.MediaSource;

public interface MarkerItem extends MediaSource {

    void addToLayer(SkMapController controller);

    void removeFrom(SkMapController controller);

    void reset(SkMapController controller);

    void restore(SkMapController controller);

    SKCoordinate getLocation();

    int getOriginalId();

    int getUniqueID();

    void setUniqueID(int i);
}
