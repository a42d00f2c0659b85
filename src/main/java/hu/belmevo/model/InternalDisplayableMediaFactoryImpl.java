/*
 * Extends the SDK's displayable media factory so that each VenuePoi gets a PoiMediaItem, while
 * every other POI falls back to the parent's media creation.
 */
package hu.belmevo.model;

import android.app.Application;

import com.dordalix.sdk.model.DisplayableMedia;
import com.dordalix.sdk.model.DisplayableMediaFactoryImpl;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.resource.ResourceFactory;

import hu.belmevo.poi.VenuePoi;

import javax.inject.Inject;

public class InternalDisplayableMediaFactoryImpl extends DisplayableMediaFactoryImpl {

    @Inject
    InternalDisplayableMediaFactoryImpl(Application application, ResourceFactory resources) {
        super(application, resources);
    }

    @Override
    protected DisplayableMedia createPoiMedia(Poi poi, ResourceFactory resourceFactory) {
        //return an enhanced implementation of Displayable Media that will work with VenuePoi
        if (poi instanceof VenuePoi)
            return new PoiMediaItem((VenuePoi) poi, resourceFactory);
        else
            return super.createPoiMedia(poi, resourceFactory);
    }
}
