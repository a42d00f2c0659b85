/*
 * Adapter that folds its sections into one ItemAdapter and forwards every RecyclerView call to it.
 */
package com.dordalix.sdk.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter that shows item adapters one after the other as a single list.
 */
public class SectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemAdapter itemAdapter;

    public SectionListAdapter(ItemAdapter... itemAdapters) {
        setItemAdapter(concat(itemAdapters, 0));
    }

    /**
     * Builds a right-nested chain: [a, b, c] becomes CombinedAdapter(a, CombinedAdapter(b, c)); a
     * single section is used as it is, and none gives ItemAdapter.EMPTY.
     */
    private static ItemAdapter concat(ItemAdapter[] adapters, int from) {
        if (from >= adapters.length) {
            return ItemAdapter.EMPTY;
        }
        if (from == adapters.length - 1) {
            return adapters[from];
        }
        return new CombinedAdapter(adapters[from], concat(adapters, from + 1));
    }

    public void setItemAdapter(ItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
        // The section learns its outer adapter before the list is refreshed; notifyDataSetChanged
        // makes the RecyclerView ask again for counts and types and rebind its rows.
        itemAdapter.attachAdapter(this);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return itemAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        itemAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return itemAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return itemAdapter.getItemViewType(position);
    }
}
