/*
 * Card that shows the POIs of a tour node as a grid of image thumbnails, with a marker layout
 * built from a position index. bind stores the tour node, clears the card's children, and re-adds
 * the container and the marker. It then collects the POIs that have at least one image and lays
 * them out with a new LayoutBuilder taken from the injected provider. Each thumbnail is a
 * GalleryItem. Clicking it opens the POI's URI with ACTION_VIEW, but first clears the media queue
 * if the queue holds media that does not belong to that POI. Density, the media queue and the
 * builder provider are injected during construction, before any padding is computed.
 */
package com.dordalix.sdk.gallery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.MarkerLayoutFactory;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.PoiTourItem;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class GalleryBlock extends CardView {

    @Inject
    @Named("DENSITY")
    float density;

    @Inject
    MediaQueue mediaQueue;

    @Inject
    Provider<LayoutBuilder> layoutBuilderProvider;

    private TourGraphNode tour;
    private LinearLayout container;
    private int topPadding;
    private int sidePadding;
    private int itemSpacing;

    public GalleryBlock(Context context) {
        super(context);
        initialize(context);
    }

    public GalleryBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        SdkInjectors.getInjector(context).inject(this);
        setUseCompatPadding(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Pixel sizes are multiples of density. At density 2.0, the side padding is 6 px, the item
        // spacing is 4 px, and the top padding is 6 + 4 = 10 px.
        sidePadding = (int) (3 * density);
        itemSpacing = (int) (2 * density);
        topPadding = sidePadding + itemSpacing;
        container.setPadding(sidePadding, topPadding, sidePadding, sidePadding);
        addView(container);
    }

    private List<PoiRecord> getShowPOIsWithImages() {
        List<PoiRecord> poisWithImages = new ArrayList<>();

        // Iterates the tour node directly, which requires it to be Iterable over TourItem. Only
        // PoiTourItem entries are kept.
        for (TourItem tourItem : tour) {
            if (tourItem instanceof PoiTourItem) {
                PoiRecord poiItem = tourItem.getPoi();
                if (!poiItem.getImages().isEmpty()) {
                    poisWithImages.add(poiItem);
                }
            }
        }
        return poisWithImages;
    }

    private boolean addItemViews(List<PoiRecord> poisWithImages) {
        int sizeLeft = poisWithImages.size();
        if (sizeLeft > 0) {
            int itemIndex = 0;
            LayoutBuilder layoutBuilder = layoutBuilderProvider.get();
            // Items are laid out in rows of up to three
            while (sizeLeft > 0) {
                addRow(poisWithImages, sizeLeft, layoutBuilder, itemIndex);
                // sizeLeft counts the POIs not yet placed, and itemIndex is the first POI of the
                // next row. For example, 7 POIs give sizeLeft 7, 4 and 1 with itemIndex 0, 3 and
                // 6. The result is two rows of three squares and then a single-POI row.
                sizeLeft -= 3;
                itemIndex += 3;
            }
            // The builder's container is added once, after all rows, and only when at least one
            // POI qualified. The returned boolean tells the caller of bind whether anything was
            // shown.
            container.addView(layoutBuilder.getContainer());
            return true;
        }
        return false;
    }

    private void addRow(List<PoiRecord> poisWithImages, int sizeLeft, LayoutBuilder layoutBuilder, int itemIndex) {
        // The count left decides the row shape. One POI gets a single row, two POIs get a square
        // and a wide tile, and three or more get three squares.
        switch (sizeLeft) {
            case 1:
                addSingleRow(poisWithImages.get(itemIndex), layoutBuilder);
                break;
            case 2:
                layoutBuilder.addBlock(
                        LayoutType.prolonged,
                        createItem(poisWithImages.get(itemIndex), 0).setLayoutType(LayoutType.square),
                        createItem(poisWithImages.get(itemIndex + 1), 0).setLayoutType(LayoutType.wide)
                );

                break;
            default:
                layoutBuilder.addBlock(
                        LayoutType.prolonged,
                        createItem(poisWithImages.get(itemIndex), 0).setLayoutType(LayoutType.square),
                        createItem(poisWithImages.get(itemIndex + 1), 0).setLayoutType(LayoutType.square),
                        createItem(poisWithImages.get(itemIndex + 2), 0).setLayoutType(LayoutType.square)
                );
        }
    }

    private void addSingleRow(PoiRecord poiRecord, LayoutBuilder layoutBuilder) {
        // POIs in this list have at least one image, so this branch means two or more images. The
        // first image is shown big, and the second image is shown as a tall tile with no title. A
        // POI with exactly one image fills the row in the wide shape.
        if (poiRecord.getImages().size() != 1) {
            layoutBuilder.addBlock(
                    LayoutType.bigWide,
                    createItem(poiRecord, 0).setLayoutType(LayoutType.bigSquare),
                    createItemView(poiRecord, 1, false).setLayoutType(LayoutType.tall)
            );
        } else {
            layoutBuilder.addBlock(
                    LayoutType.bigWide,
                    createItem(poiRecord, 0).setLayoutType(LayoutType.bigWide)
            );
        }
    }

    private GalleryItem createItem(final PoiRecord poi, int index) {
        return createItemView(poi, index, true);
    }

    /**
     * When bindTitle is false, GalleryItem.bind hides both the title and the selection indicator.
     */
    private GalleryItem createItemView(final PoiRecord poi, int index, boolean bindTitle) {
        final GalleryItem view = new GalleryItem(getContext());
        view.bind(poi, index, bindTitle);
        view.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MediaItem mediaItem = mediaQueue.current();
                Poi currentlyPlaying = mediaItem != null ? mediaQueue.current().getPoiItem() : null;
                // The queue is kept when it already plays this POI's media, so that audio
                // continues while the POI's page opens.
                if (isDifferentPoi(mediaItem, currentlyPlaying, poi)) {
                    mediaQueue.clear();
                }
                Intent poiIntent = new Intent(Intent.ACTION_VIEW, poi.getUri());
                getContext().startActivity(poiIntent);
            }

            // True when the queued media belongs to another POI or to none at all
            private boolean isDifferentPoi(MediaItem mediaItem, Poi currentlyPlaying, Poi poi) {
                return (currentlyPlaying != null && !currentlyPlaying.equals(poi))
                        || (currentlyPlaying == null && mediaItem != null);
            }
        });
        return view;
    }

    /**
     * Removing all children also drops the old marker. The container is re-added before the
     * marker, so in this frame layout the marker is drawn above the rows.
     */
    public boolean bind(TourGraphNode tour, int index) {
        this.tour = tour;
        container.removeAllViews();
        removeAllViews();
        addView(container);
        this.addView(MarkerLayoutFactory.createMarkerLayout(getContext(), index, density, topPadding, sidePadding));
        return addItemViews(getShowPOIsWithImages());
    }

    /**
     * Shape names used for LayoutBuilder blocks and items. GalleryItem treats square and tall as
     * compact when it sets the title width.
     */
    enum LayoutType {
        square, tall, bigWide, wide, big, bigSquare, prolonged;
    }
}
