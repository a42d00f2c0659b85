/*
 * Generic RecyclerView holder that keeps the item it was last bound to.
 */
package com.dordalix.sdk.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder bound to one model item; subclasses show the item in their views.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * item is null until the first bind; RecyclerView reuses holders, so each bind replaces the
     * previous item.
     */
    public void bind(T item) {
        this.item = item;
    }
}
