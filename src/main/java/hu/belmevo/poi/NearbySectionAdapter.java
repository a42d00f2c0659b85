/*
 * Shows nearby places as a vertical list of groups, each row holding a title, a map button, a "see
 * all" button and a horizontal strip of place cells. The outer adapter makes one SectionViewHolder
 * per group from the GroupSource. Each row's SectionCellAdapter is joined with a one-cell "see
 * all" adapter, which shows only when the group holds more items than the cap. PoiViewHolder fills
 * a cell: it resolves the image URI through the ResourceFactory, hands loading to the
 * ImageProvider, and shows the rating and the overlay icon. All clicks go to the single
 * PoiClickListener passed in.
 */
package hu.belmevo.poi;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dordalix.sdk.download.Keyed;
import com.dordalix.sdk.download.RemoteImageDrawable;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.view.CombinedAdapter;
import com.dordalix.sdk.view.ItemAdapter;
import com.dordalix.sdk.view.SectionListAdapter;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.model.GroupSource;
import hu.belmevo.model.ItemGroup;
import hu.belmevo.model.PoiModel;

import org.springframework.util.ObjectUtils;

public class NearbySectionAdapter extends RecyclerView.Adapter {
    private final GroupSource      model;
    private final ImageProvider    imageLoader;
    private final DistanceFormat   distanceFormat;
    private final PoiClickListener listener;
    /**
     * Used only in PoiViewHolder.bind to turn a place's image URL into a Resource; a null result
     * there means the cell shows the placeholder.
     */
    private       ResourceFactory  resources;

    /**
     * onSeeAllClick and onMapClick receive the group bound to the row at the moment of the click,
     * not the group bound when the listener was attached.
     */
    public interface PoiClickListener {
        void onPoiClick(PoiModel poi);

        void onSeeAllClick(ItemGroup section);

        void onMapClick(ItemGroup section);
    }


    /**
     * The tall variant differs only in the cell layout it inflates; SectionViewHolder always asks
     * for the normal one.
     */
    public SectionCellAdapter createAdapter(boolean tall) {
        return tall ? new TallSectionCellAdapter() : new SectionCellAdapter();
    }

    public NearbySectionAdapter(GroupSource data, ImageProvider imageLoader, DistanceFormat distanceFormat,
                                PoiClickListener listener, ResourceFactory owner) {
        this.model = data;
        this.imageLoader = imageLoader;
        this.distanceFormat = distanceFormat;
        this.listener = listener;
        this.resources = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(inflate(parent, R.layout.nearby_section));
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself; the parent is still
     * passed so the layout's params are applied.
     */
    static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * Position indexes the same list that getItemCount sizes, and the cast holds because
     * onCreateViewHolder only creates SectionViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NearbySectionAdapter.SectionViewHolder) holder).bind(model.getGroups().get(position));
    }

    @Override
    public int getItemCount() {
        return model.getGroups().size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView            titleView;
        private final RecyclerView        recyclerView;
        private final SectionCellAdapter cellAdapter;
        /**
         * Shared by the header's expand button and the trailing see-all cell, so both report the
         * same group.
         */
        final         View.OnClickListener seeAllClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSeeAllClick(cellAdapter.getSection());
            }
        };

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            itemView.findViewById(R.id.expand).setOnClickListener(seeAllClickListener);
            itemView.findViewById(R.id.button_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMapClick(cellAdapter.getSection());
                }
            });
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);

            // Turning off change animations lets rebound cells redraw in place instead of
            // cross-fading.
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            cellAdapter = createAdapter(false);
            // With a cap of 20, a group of 25 shows 20 cells plus the see-all cell; a group of
            // exactly 20 shows 20 cells and no see-all, because hasMoreItems needs strictly more.
            cellAdapter.setMaxItems(20);
            // The place cells declare view type 0 and the see-all cell declares type 1, so the two
            // adapters never claim each other's views.
            recyclerView.setAdapter(new SectionListAdapter(new CombinedAdapter(cellAdapter, new ItemAdapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_cell_see_all, parent, false);
                    itemView.setOnClickListener(seeAllClickListener);
                    return new RecyclerView.ViewHolder(itemView) {};
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemViewType(int position) {
                    return 1;
                }

                @Override
                public void attachAdapter(RecyclerView.Adapter adapter) {

                }

                @Override
                public int getItemCount() {
                    // Yields one cell or none, depending on whether the bound group exceeds the
                    // cap.
                    return cellAdapter.hasMoreItems() ? 1 : 0;
                }

                @Override
                public boolean supportsViewType(int viewType) {
                    return 1 == viewType;
                }
            })));
        }

        /**
         * The section must be set before notifyDataSetChanged so that the cell counts and the
         * see-all count read the new group. An empty group still takes an adapter position, but
         * its row is hidden with GONE so it takes no space.
         */
        void bind(ItemGroup section) {
            titleView.setText(section.getName());
            cellAdapter.setSection(section);
            recyclerView.getAdapter().notifyDataSetChanged();
            itemView.setVisibility(section.isEmpty() ? View.GONE : View.VISIBLE);
        }

    }


    public class SectionCellAdapter implements ItemAdapter {
        private ItemGroup section;
        /**
         * Unbounded until setMaxItems is called.
         */
        private int              maxItems = Integer.MAX_VALUE;

        public SectionCellAdapter() {
        }

        public void setSection(ItemGroup section) {
            this.section = section;
        }

        public ItemGroup getSection() {
            return section;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(parent);
        }

        @NonNull
        protected PoiViewHolder createViewHolder(ViewGroup parent) {
            return new PoiViewHolder(
                    inflate(parent, R.layout.nearby_cell));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PoiViewHolder) holder).bind(section.getItems().get(position));
        }

        @Override
        public int getItemCount() {
            // A row not yet bound shows no cells; otherwise the count is the group size clipped to
            // the cap.
            return section == null ? 0 : Math.min(maxItems, section.getItems().size());
        }

        public void setMaxItems(int maxItems) {
            // Stores the magnitude, so setMaxItems(-5) behaves as a cap of 5.
            this.maxItems = Math.abs(maxItems);
        }

        public boolean hasMoreItems() {
            // Compares the full group size with the cap and needs a section to have been set.
            return section.getItems().size() > this.maxItems;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public void attachAdapter(RecyclerView.Adapter adapter) {

        }

        @Override
        public boolean supportsViewType(int viewType) {
            return 0 == viewType;
        }
    }

    public class TallSectionCellAdapter extends SectionCellAdapter {

        public TallSectionCellAdapter() {
            super();
        }

        @Override
        @NonNull
        protected PoiViewHolder createViewHolder(ViewGroup parent) {
            return new PoiViewHolder(inflate(parent, R.layout.nearby_cell_with_height));
        }
    }

    private class PoiViewHolder extends RecyclerView.ViewHolder {
        private final ImageView   imageView;
        private final TextView    titleView;
        private final TextView    distanceView;
        private final TextView    ratingView;
        private final View        ratingContainer;
        private final ImageView   overlayIcon;
        private final RatingBar   ratingBar;
        private final TextView    ratingCountView;
        /**
         * Set on every bind and read by the click listener, so a recycled cell reports the place
         * it now shows.
         */
        private       PoiModel    poi;

        public PoiViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            overlayIcon = (ImageView) itemView.findViewById(R.id.overlay_icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
            distanceView = (TextView) itemView.findViewById(R.id.distance);

            ratingContainer = itemView.findViewById(R.id.rating_rating_container);
            ratingView = (TextView) itemView.findViewById(R.id.rating_rating);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_rating_bar);
            ratingCountView = (TextView) itemView.findViewById(R.id.rating_num_ratings);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPoiClick(poi);
                }
            });
        }

        void bind(PoiModel poi) {
            this.poi = poi;

            // No resource for the URL means no image to load, so the placeholder is shown at once.
            Resource resource = resources.getResourceByUri(poi.getImageUrl());
            if (resource == null) {
                showPlaceholder();
            } else {
                Drawable d = imageView.getDrawable();
                String fileName = resource.getFileName();
                // If the drawable already on screen carries this file name as its key, the image
                // is left alone, so rebinding the same place does not restart the load or flicker.
                if (!isSameImage(fileName, d)) {
                    // A failed load falls back to the same placeholder as a missing resource.
                    RemoteImageDrawable newImage = new RemoteImageDrawable(imageView.getContext(), fileName) {
                        @Override
                        public void onLoadFailed(Resource key) {
                            showPlaceholder();
                        }
                    };
                    // Photos fill and crop the cell, while the placeholder icon is centred
                    // unscaled.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageDrawable(newImage);
                    imageLoader.loadImage(resource, newImage);
                }
            }

            titleView.setText(poi.getSubtitle());
            distanceView.setText(distanceFormat.format(poi.getDistance()));

            int ratingCount = poi.getRatingCount();
            // With no ratings the container is made INVISIBLE rather than GONE, so it keeps its
            // space and the cells stay aligned.
            if (ratingCount > 0) {
                if (ratingContainer.getVisibility() != View.VISIBLE) {
                    ratingContainer.setVisibility(View.VISIBLE);
                }
                ratingBar.setRating(poi.getRating());

                // A count of 12 displays as "(12)".
                this.ratingCountView.setText("(" + ratingCount + ")");
            } else {
                ratingContainer.setVisibility(View.INVISIBLE);
            }

            int iconRes = poi.getIconRes();
            // A non-positive id means no icon, and the view is cleared so a recycled cell drops
            // the previous place's icon.
            if (iconRes > 0) {
                overlayIcon.setImageResource(iconRes);
            } else {
                overlayIcon.setImageDrawable(null);
            }
        }

        private void showPlaceholder() {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.ic_photo_white_48dp);
        }

        /**
         * Only drawables that implement Keyed can match; nullSafeEquals treats two nulls as equal.
         */
        private boolean isSameImage(String resource, Drawable d) {
            return (d instanceof Keyed) &&
                    ObjectUtils.nullSafeEquals(((Keyed) d).getKey(), resource);
        }
    }

}
