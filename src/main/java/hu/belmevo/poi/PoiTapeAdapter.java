/*
 * Shows a capped, sorted selection of points of interest from a PoiRepository in a RecyclerView,
 * with tap-to-select. refresh pulls ratings and POIs by category and wraps each POI in a PoiModel.
 * The models are split into attraction and other lists, sorted with the current comparator, and
 * merged into visibleItems, the only list the RecyclerView reads. Comparator or location changes
 * re-sort the same models, while reload rebuilds them from the repository. The view holder and
 * clearSelection share selectedItem with the outer adapter and report taps to an optional
 * TapeListener.
 */
package hu.belmevo.poi;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalix.sdk.download.FadeInDrawable;
import com.dordalix.sdk.download.RemoteImageDrawable;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.DistanceFormat;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.model.MapItemModel;
import hu.belmevo.model.PoiItem;
import hu.belmevo.model.PoiModel;
import hu.belmevo.model.VisitablePoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.ObjectUtils;

public class PoiTapeAdapter extends RecyclerView.Adapter {

    /**
     * Loads remote images into the drawables that bind creates for each card.
     */
    private final ImageProvider imageLoader;

    /**
     * Callbacks to the owner: onPoiSelected and onPoiDeselected fire only from taps on a card, and
     * onCountChanged fires after each refresh with the visible list size.
     */
    public interface TapeListener {

        void onPoiDeselected(Poi poi);

        void onPoiSelected(Poi poi);

        void onCountChanged(int itemCount);
    }


    private final PoiRepository poiSource;
    /**
     * Models from the Attraction category, rebuilt on each refresh and in comparator order once
     * sorted.
     */
    private final List<PoiModel> attractionItems = new ArrayList<>(100);
    /**
     * Models from every other category, rebuilt and sorted the same way.
     */
    private final List<PoiModel> otherItems = new ArrayList<>(100);

    private DistanceFormat distanceFormat;
    /**
     * Items copied from the two lists above, plus the selected item at the front when it was
     * pinned there.
     */
    private final List<PoiModel> visibleItems;

    private LongSparseArray<RatingSummary> ratings;
    private ResourceFactory resourceProvider;

    /**
     * The tapped model, or null; bind compares it by equals, so a selection survives a reload that
     * builds new models.
     */
    private PoiModel selectedItem;
    private TapeListener listener;
    /**
     * True when selectedItem was inserted into visibleItems because the cap left it out;
     * clearSelection then removes it instead of just redrawing it.
     */
    private boolean selectedItemAdded;
    /**
     * Repository version recorded by the last refresh and exposed through getLoadTime.
     */
    private long loadTime = 0;
    /**
     * Null keeps the repository's iteration order, and no selected item is pinned.
     */
    private Comparator<MapItemModel> comparator;

    /**
     * Last known position; while it is null, models keep the coordinates they were built with.
     */
    private Location location;

    public PoiTapeAdapter(ImageProvider imageLoader,
                          PoiRepository source,
                          DistanceFormat distanceFormat,
                          Location initialLocation,
                          ResourceFactory resourceProvider) {
        this.imageLoader = imageLoader;
        this.distanceFormat = distanceFormat;
        this.poiSource = source;
        this.resourceProvider = resourceProvider;
        visibleItems = new ArrayList<>(20);
        this.location = initialLocation;
        // Builds the lists at once; no listener is set yet, so no count callback fires here.
        refresh();
    }

    private void refresh() {
        // Ratings are read first because fillLists converts records with ratingFor, which reads
        // this field.
        this.ratings = poiSource.getRatings();
        fillLists();
        this.loadTime = poiSource.getVersion();
        sortLists();
        if(listener != null) {
            listener.onCountChanged(visibleItems.size());
        }
    }

    public long getLoadTime() {
        return loadTime;
    }

    /**
     * Compared by reference, so passing the same instance again neither re-sorts nor redraws.
     */
    public void setComparator(Comparator<MapItemModel> comparator) {
        if (this.comparator != comparator) {
            this.comparator = comparator;
            sortLists();
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds every model from the repository, then redraws the whole list.
     */
    public void reload() {
        refresh();
        notifyDataSetChanged();
    }

    private void fillLists() {
        attractionItems.clear();
        otherItems.clear();

        // Each category's set goes whole into one of the two lists; only the Attraction category
        // goes to attractionItems.
        for (Map.Entry<PoiCategory, Set<Poi>> entry : poiSource.getPoisByCategory().entrySet()) {
            List<PoiModel> target = entry.getKey() == PoiCategory.Attraction ?
                    attractionItems : otherItems;

            for (Poi poi : entry.getValue()) {
                target.add(toListItem(poi));
            }
        }
    }

    private void sortLists() {
        if (comparator != null) {
            Collections.sort(attractionItems, comparator);
            Collections.sort(otherItems, comparator);
        }
        rebuildVisibleItems();
    }

    private void rebuildVisibleItems() {
        visibleItems.clear();

        // at most 20 items, with only 5 non-attractions unless attractions are few
        int nonAttractions = hasFewAttractions() ? 20 - attractionItems.size() : 5;
        // With 10 attractions and 30 others, 10 others are taken and then 10 attractions; with 18
        // attractions, 5 others and then 15 attractions; with 3 attractions and 2 others, all 5
        // are shown.
        visibleItems.addAll(sublistOf(nonAttractions, otherItems));
        // Attractions take whatever room is left, which fills the list up to 20 when enough exist.
        visibleItems.addAll(sublistOf(20 - visibleItems.size(), attractionItems));

        if (comparator != null) {
            // The merged list is sorted again, because each part is ordered only within itself.
            Collections.sort(visibleItems, comparator);
            // The selection is pinned at position 0 only if the cap left it out; the flag tells
            // clearSelection to take it back out.
            selectedItemAdded = selectedItem != null && !visibleItems.contains(selectedItem);
            if(selectedItemAdded) {
                visibleItems.add(0, selectedItem);
            }
        }
    }

    private boolean hasFewAttractions() {
        return attractionItems.size() < 15;
    }

    /**
     * Returns a view of the first count items, clamped to the list size, so a short list yields
     * all of its items; the addAll calls above copy them out.
     */
    private <T> List<T> sublistOf(int count, List<T> items) {
        return items.subList(0, Math.min(count, items.size()));
    }

    /**
     * Records become VisitablePoiItem with rating and location, VenuePoi becomes PoiItem with
     * location, and any other Poi yields null.
     */
    private PoiModel toListItem(Poi poi) {
        if (poi instanceof PoiRecord) {
            return toVisitableItem((PoiRecord) poi);
        } else if (poi instanceof VenuePoi) {
            return toVenueItem((VenuePoi) poi);
        }
        return null;
    }

    @NonNull
    private PoiModel toVenueItem(VenuePoi poi) {
        PoiItem result = new PoiItem(poi);
        applyLocation(result);
        return result;
    }

    /**
     * Without a known location the item keeps its own coordinates.
     */
    private void applyLocation(MapItemModel item) {
        if (location != null) {
            item.updateLocation(location.getLatitude(), location.getLongitude());
        }
    }

    @NonNull
    private PoiModel toVisitableItem(PoiRecord poiRecord) {
        VisitablePoiItem item = new VisitablePoiItem(poiRecord);
        item.applyRating(ratingFor(poiRecord));
        applyLocation(item);
        return item;
    }

    private RatingSummary ratingFor(PoiRecord record) {
        // Ratings are keyed by getPoiId, the same id POICache collects when it asks for ratings.
        return ratings != null ? ratings.get(record.getPoiId()) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same card layout.
        return new PoiViewHolder(inflateItem(parent, R.layout.poi_tape_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PoiViewHolder) holder).bind(visibleItems.get(position));
    }

    public void setListener(TapeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Clears the selection without telling the listener. A pinned item is removed and the whole
     * list is redrawn, since the positions shift. An item that belongs in the list is only redrawn
     * to hide its overlay. When the selection is not in visibleItems, only the fields are reset.
     */
    public void clearSelection() {
        int oldPosition = visibleItems.indexOf(selectedItem);
        selectedItem = null;
        if (oldPosition >= 0) {
            if (selectedItemAdded) {
                visibleItems.remove(oldPosition);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(oldPosition);
            }
        }
        selectedItemAdded = false;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself, while parent still
     * supplies the layout params.
     */
    static View inflateItem(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }


    /**
     * Holds one card's views and the model last bound, which the click handler uses to find the
     * card's position.
     */
    private class PoiViewHolder extends RecyclerView.ViewHolder {

        private final ImageView poiImage;
        private final ImageView poiIcon;
        private final TextView distanceText;
        private final ImageView playOverlay;
        private final View tapeShadow;
        /**
         * Set on each bind and read by the click handler.
         */
        private PoiModel item;

        public PoiViewHolder(View itemView) {
            super(itemView);
            poiImage = (ImageView) itemView.findViewById(R.id.poi_image);
            poiIcon = (ImageView) itemView.findViewById(R.id.poi_icon);
            distanceText = (TextView) itemView.findViewById(R.id.poi_distance);
            playOverlay = (ImageView) itemView.findViewById(R.id.play_overlay);
            tapeShadow = itemView.findViewById(R.id.tape_shadow);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position comes from visibleItems rather than from the holder, so it
                    // reflects the list as it is at the moment of the tap.
                    final int pos = visibleItems.indexOf(item);

                    // Identity check: bind replaces selectedItem with the bound instance, so the
                    // card showing the selection matches here.
                    if (selectedItem != item) {
                        // The old selection is cleared first, so its overlay hides and, if it was
                        // pinned, it leaves the list.
                        clearSelection();

                        selectedItem = item;
                        notifyItemChanged(pos);
                        notifySelected();
                    } else {
                        // Tapping the selected card again deselects it, tells the listener and
                        // hides its overlay.
                        selectedItem = null;
                        notifyDeselected();
                        notifyItemChanged(pos);
                    }
                }
            });
        }

        private void notifyDeselected() {
            if (listener != null) {
                listener.onPoiDeselected(item.getPoi());
            }
        }

        private void notifySelected() {
            if (listener != null) {
                listener.onPoiSelected(item.getPoi());
            }
        }

        void bind(PoiModel poiItem) {
            // Image
            this.item = poiItem;
            // A null resource means the factory has nothing for this URI, so the placeholder is
            // shown.
            final Resource image = resourceProvider.getResourceByUri(poiItem.getImageUrl());
            if(image == null) {
                showPlaceholder();
            } else {
                final Drawable currentDrawable = poiImage.getDrawable();
                String key = image.getFileName();
                // Skips the load when the drawable already on screen carries the same file name,
                // so rebinding the same item does not restart its image.
                if (!isImageCurrent(key, currentDrawable)) {
                    // The anonymous drawable swaps in the placeholder if loading fails.
                    RemoteImageDrawable drawable = new RemoteImageDrawable(poiImage.getContext(), key) {
                        @Override
                        public void onLoadFailed(Resource resource) {
                            showPlaceholder();
                        }
                    };
                    // Loaded photos are cropped to fill the view, while the placeholder uses
                    // CENTER_INSIDE.
                    poiImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    poiImage.setImageDrawable(drawable);
                    imageLoader.loadImage(image, drawable);
                }
            }

            // icon
            poiIcon.setImageResource(poiItem.getIconRes());

            // Overlay
            final boolean selected = ObjectUtils.nullSafeEquals(selectedItem,
                    poiItem);
            if(selected) {
                // Adopting the bound instance keeps the click handler's identity test working
                // after a reload, when selectedItem is equal to the new model but not the same
                // object.
                selectedItem = poiItem;
            }
            int nextVisibility = selected ? View.VISIBLE : View.GONE;
            // Animates only when the visibility actually flips, so plain rebinds don't replay the
            // reveal.
            if (playOverlay.getVisibility() != nextVisibility) {
                animateOverlay(nextVisibility);
            }
            // The final visibility is set after the animation starts; if animateOverlay failed, it
            // has already set the same value.
            playOverlay.setVisibility(nextVisibility);

            // Text
            final String distance = distanceFormat.format(poiItem.getDistance());
            distanceText.setText(distance);
            // The shadow under the distance text appears only when formatting produced some text.
            tapeShadow.setVisibility(!TextUtils.isEmpty(distance) ? View.VISIBLE : View.GONE);
        }

        private void showPlaceholder() {
            poiImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            poiImage.setImageResource(R.drawable.ic_photo_white_48dp);
        }

        /**
         * Starts a 200 ms circular reveal centred at (getRight()/2, getHeight()/2), growing from
         * radius 0 to the overlay width; on any exception it sets the visibility directly instead.
         */
        private void animateOverlay(int nextVisibility) {
            int cx = playOverlay.getRight() / 2;
            int cy = playOverlay.getHeight() / 2;
            try {
                io.codetail.animation.SupportAnimator animator = io.codetail.animation.ViewAnimationUtils.createCircularReveal(playOverlay, cx, cy, 0f,
                        playOverlay.getWidth());
                animator.setDuration(200L);
                playOverlay.setVisibility(View.VISIBLE);
                animator.start();
            } catch(Exception e) {
                playOverlay.setVisibility(nextVisibility);
            }
        }

        /**
         * Only a FadeInDrawable carries a key to compare; anything else, including null, counts as
         * not current.
         */
        private boolean isImageCurrent(String key, final Drawable currentDrawable) {
            return currentDrawable instanceof FadeInDrawable && ((FadeInDrawable) currentDrawable).getKey().equals(key);
        }

    }

    /**
     * Null locations are ignored, so the last known location stays in use.
     */
    public void setLocation(Location location) {
        if(location != null) {
            this.location = location;
            onLocationChanged();
        }
    }

    /**
     * Updates the existing models in place, then re-sorts and redraws everything, because the
     * order may change.
     */
    private void onLocationChanged() {
        updateItemLocations(attractionItems);
        updateItemLocations(otherItems);
        sortLists();
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null location; its only caller, onLocationChanged, is reached from setLocation
     * after that check.
     */
    private void updateItemLocations(List<PoiModel> items) {
        for(MapItemModel item : items) {
            item.updateLocation(location.getLatitude(), location.getLongitude());
        }
    }
}
