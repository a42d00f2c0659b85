/*
 * Base adapter that binds one model type through BaseViewHolder, with every item reporting the
 * single view type given at construction. Subclasses supply the holder in createViewHolder and the
 * data by overriding getItems, which yields an empty list by default.
 */
package com.dordalix.sdk.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public abstract class ModelAdapter<Model> implements ItemAdapter {

    private final int viewType;

    public ModelAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Unchecked cast, so the holder must be one built by createViewHolder for this model type.
        BaseViewHolder<Model> baseViewHolder = (BaseViewHolder<Model>) viewHolder;
        Model item = getItem(i);
        baseViewHolder.bind(item);
    }

    protected abstract BaseViewHolder<Model> createViewHolder(ViewGroup viewGroup, int i);

    protected List<? extends Model> getItems() {
        return Collections.emptyList();
    }

    public Model getItem(int index) {
        List<? extends Model> items = getItems();
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        List<? extends Model> items = getItems();
        // A null list from a subclass counts as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public boolean supportsViewType(int viewType) {
        return this.viewType == viewType;
    }

    @Override
    public void attachAdapter(RecyclerView.Adapter adapter) {

    }
}
