/*
 * Presents two ItemAdapter instances as one list, with primary items first and secondary items
 * after them. Positions below primary.getItemCount() go to primary unchanged, and later positions
 * are shifted down by that count before reaching secondary. View holder creation picks the adapter
 * by view type, not by position.
 */
package com.dordalix.sdk.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class CombinedAdapter implements ItemAdapter {

    private final ItemAdapter primary;
    private final ItemAdapter secondary;

    public CombinedAdapter(ItemAdapter primary, ItemAdapter secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A type that both adapters support goes to primary, and a type that neither supports
        // still falls through to secondary.
        ItemAdapter tmp = primary.supportsViewType(viewType) ? primary : secondary;
        return tmp.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // With 3 primary items, position 5 binds secondary item 2.
        int length = primary.getItemCount();

        if (i < length) {
            primary.onBindViewHolder(viewHolder, i);
        } else {
            secondary.onBindViewHolder(viewHolder, i - length);
        }
    }

    @Override
    public int getItemCount() {
        return primary.getItemCount() + secondary.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Counts are read again on every call, so either list may change size between calls.
        int length = primary.getItemCount();

        if (position < length) {
            return primary.getItemViewType(position);
        } else {
            return secondary.getItemViewType(position - length);
        }
    }

    @Override
    public boolean supportsViewType(int viewType) {
        return primary.supportsViewType(viewType) || secondary.supportsViewType(viewType);
    }

    @Override
    public void attachAdapter(RecyclerView.Adapter adapter) {
        primary.attachAdapter(adapter);
        secondary.attachAdapter(adapter);
    }
}
