/*
 * Backs a gallery list with the tour graph nodes that carry at least one PoiTourItem whose POI has
 * images. The constructor adds the root first, then walks from the root's successor and keeps
 * matching nodes on the root's path. For each kept node it stores an extra integer in positions,
 * which getView passes to GalleryBlock.bind. The nodes list and the positions map are filled only
 * in load and are not changed afterwards.
 */
package com.dordalix.sdk.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.NodeVisitor;
import com.dordalix.sdk.tour.model.PoiTourItem;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryAdapter extends BaseAdapter {

    private final Context context;
    private final List<TourGraphNode> nodes = new ArrayList<TourGraphNode>();
    private final Map<TourGraphNode, Integer> positions = new HashMap<TourGraphNode, Integer>();
    /**
     * Running count of end nodes seen by the walk, counted whether or not the node is kept.
     */
    private int endCount = 0;

    public GalleryAdapter(Context context, TourRecord tour) {
        this.context = context;
        load(tour);
    }

    private void load(TourRecord record) {
        final TourIndex index = record.getIndex();
        final TourGraphNode root = index.getRoot();
        addIfPlayable(root);
        final long pathRef = root.getPathRef();
        NodeVisitor visitor = new NodeVisitor() {
            @Override
            public void visit(TourGraphNode node) {
                if (matchesTour(node)) {
                    for (TourItem item : node) {
                        if (isPoiTourItem(item) && hasImages(item)) {
                            // Counted before storing, so an end node receives a total that
                            // includes itself: if end node A without images and then end node B
                            // with images are visited, B is stored with 2.
                            countIfEnd(node);
                            nodes.add(node);
                            // -2 marks a terminal node, an end node stores its end count, and any
                            // other kept node stores -1; the root, added separately, stores 0.
                            positions.put(node, node.isTerminal() ? -2 : node.isEnd() ? endCount : -1);
                            return;
                        }
                    }
                }
                countIfEnd(node);
            }

            private void countIfEnd(TourGraphNode node) {
                if (node.isEnd()) {
                    endCount++;
                }
            }

            private boolean matchesTour(TourGraphNode node) {
                // Only nodes with the same path reference as the root can be kept; other nodes
                // still advance endCount below.
                return pathRef == node.getPathRef();
            }
        };
        index.walk(root.getNext(), visitor, true, false);
    }


    private void addIfPlayable(TourGraphNode node) {
        for (TourItem item : node) {
            if (isPoiTourItem(item) && hasImages(item)) {
                nodes.add(node);
                positions.put(node, 0);
                break;
            }
        }
    }

    private boolean hasImages(TourItem item) {
        // Reached only after isPoiTourItem succeeds, because both callers combine the checks with
        // a short-circuiting &&.
        return !item.getPoi().getImages().isEmpty();
    }

    private boolean isPoiTourItem(TourItem item) {
        return item instanceof PoiTourItem;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int i) {
        return nodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return nodes.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GalleryBlock block;
        // A recycled row is cast to GalleryBlock, so it must be a view that createBlock produced.
        if (view == null) {
            block = createBlock();
            view = block;
        } else {
            block = (GalleryBlock) view;
        }
        TourGraphNode node = nodes.get(i);
        block.bind(node, positions.get(node));
        return view;
    }

    /**
     * Subclasses can override this to supply their own GalleryBlock subtype.
     */
    protected GalleryBlock createBlock() {
        return new GalleryBlock(context);
    }

    /**
     * Linear search that returns the list index of the first node holding an item whose POI Uri
     * equals the argument, skipping items with no POI, or -1 when nothing matches.
     */
    public int positionOf(Uri poiUri) {
        for (TourGraphNode node : nodes) {
            for (TourItem item : node) {
                PoiRecord poi = item.getPoi();
                if (poi != null && poi.getUri().equals(poiUri)) {
                    return nodes.indexOf(node);
                }
            }
        }
        return -1;
    }

}
