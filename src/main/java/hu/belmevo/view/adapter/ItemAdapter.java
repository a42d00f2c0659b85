/*
 * Backs a spinner-style list with an in-memory item list. Each row shows the item's toString in
 * the text1 TextView of either the given layout (closed view) or a fixed dropdown layout.
 */
package hu.belmevo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList<>();
    private final int layoutId;

    public ItemAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Appending does not notify observers, so call notifyDataSetChanged afterwards if the adapter
     * is already attached.
     */
    public void add(T item) {
        items.add(item);
    }

    public void addAll(List<T> newItems) {
        items.addAll(newItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Views are tagged so that a recycled view is only reused for the same mode
        if (convertView == null || !"DROPDOWN".equals(convertView.getTag().toString())) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
            convertView.setTag("DROPDOWN");
        }

        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getItemText(position));

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A dropdown-tagged view passed in here is discarded and a fresh one is inflated from
        // layoutId, which keeps the two row layouts apart.
        if (convertView == null || !"NON_DROPDOWN".equals(convertView.getTag().toString())) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            convertView.setTag("NON_DROPDOWN");
        }

        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getItemText(position));

        return convertView;
    }

    private String getItemText(int position) {
        // Out-of-range positions yield an empty string instead of throwing; for example, position
        // 3 with 3 items shows blank text.
        return position >= 0 && position < items.size() ? items.get(position).toString() : "";
    }
}
