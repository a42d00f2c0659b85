/*
 * Contract for one section of a sectioned RecyclerView list: the same create, bind, count and
 * view-type calls as RecyclerView.Adapter, plus a test of which view types a section owns and a
 * hook that receives the outer adapter.
 */
package com.dordalix.sdk.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * One section of a RecyclerView list. {@link SectionListAdapter} shows one or more sections as a
 * single list; each section creates and binds the rows of the view types it supports.
 */
public interface ItemAdapter {

    /**
     * A section with no rows.
     */
    ItemAdapter EMPTY = new ItemAdapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // It supports no view type, so any request to create a row here is an error.
            throw new IllegalStateException("No rows to create");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public boolean supportsViewType(int viewType) {
            return false;
        }

        @Override
        public void attachAdapter(RecyclerView.Adapter adapter) {
        }
    };

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    int getItemCount();

    int getItemViewType(int position);

    /**
     * onCreateViewHolder receives only a view type, not a position; this tells whether this
     * section can create rows of that type.
     */
    boolean supportsViewType(int viewType);

    /**
     * Called with the RecyclerView adapter that shows this section.
     */
    void attachAdapter(RecyclerView.Adapter adapter);
}
