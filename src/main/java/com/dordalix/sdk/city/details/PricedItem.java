/*
 * Adds a price label, tag chips and a sort order to ListItem. bind runs the base binding first,
 * then fills the price_tag view using the PriceFormat set earlier with setPriceFormat. With no
 * format, or with a zero price, the label text is empty and the view is hidden. Subclasses supply
 * isSelected and getPrice. They call addTags to fill a FlowLayout with a recommended chip for
 * selected items, followed by one chip for each non-empty tag.
 */
package com.dordalix.sdk.city.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.android.layout.FlowLayout;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.util.PermissionUtil;

import java.math.BigDecimal;

public abstract class PricedItem extends ListItem {
    private String[] tags;

    public PricedItem() {
    }

    /**
     * Boolean.compareTo puts false before true, so unselected items sort ahead of selected ones.
     * Among unselected items, tagged ones sort ahead of untagged ones: untagged compared with
     * tagged gives true.compareTo(false) = 1. An item that is not a PricedItem always gets 1.
     */
    @Override
    public int compareTo(ListItem another) {
        if (another instanceof PricedItem) {
            Boolean selected = isSelected();
            int comparison = selected.compareTo(((PricedItem) another).isSelected());
            // Tags act as a tie-breaker only when both items are unselected, so two selected items
            // compare as equal whatever their tags.
            if (comparison == 0 && !selected) {
                Boolean noTags = hasNoTags();
                comparison = noTags.compareTo(((PricedItem) another).hasNoTags());
            }
            return comparison;
        } else {
            return 1;
        }
    }

    private Boolean hasNoTags() {
        return tags == null || tags.length == 0;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String[] getTags() {
        return tags;
    }

    protected void addTags(FlowLayout layout) {
        // Clearing first means that binding the same layout again replaces its chips rather than
        // adding more.
        layout.removeAllViews();

        if (isSelected()) {
            layout.addView(createTagView(R.string.store_recommended,
                    layout.getContext()));
        }
        // A null tag array is treated the same as an empty one.
        int tagCount = tags != null ? tags.length : 0;
        for (int i = 0; i < tagCount; i++) {
            if (!TextUtils.isEmpty(tags[i])) {
                layout.addView(createTagView(tags[i], layout.getContext()));
            }
        }
    }

    private void bindPrice(TextView tv) {
        String price = formatPrice();
        tv.setVisibility(!TextUtils.isEmpty(price) ? View.VISIBLE : View.GONE);
        tv.setText(PermissionUtil.orEmpty(price));
    }

    private PriceFormat priceFormat;

    public void setPriceFormat(PriceFormat pf) {
        priceFormat = pf;
    }

    private String formatPrice() {
        BigDecimal price = getPrice();
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 0.00 would not count as zero.
        if (priceFormat == null || !isNonZero(price)) {
            return "";
        }
        return priceFormat.format(price);
    }

    private boolean isNonZero(BigDecimal price) {
        return price.compareTo(BigDecimal.ZERO) != 0;
    }

    protected abstract Boolean isSelected();

    protected abstract BigDecimal getPrice();

    @Override
    public void bind(View v, ImageProvider imageProvider, DistanceFormat df) {
        super.bind(v, imageProvider, df);
        TextView priceTv = (TextView) v.findViewById(R.id.price_tag);
        bindPrice(priceTv);
    }

    protected TextView createTagView(int label, Context context) {
        return createTagView(null, label, context);
    }

    protected TextView createTagView(String label, Context context) {
        return createTagView(label, -1, context);
    }

    /**
     * A non-empty label is shown as text; otherwise the resource id is used. The int overload
     * passes a null label to reach that path. The view is inflated without a parent.
     */
    protected TextView createTagView(String label, int labelResourceId,
            Context context) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(
                R.layout.tag_view, null);
        if (TextUtils.isEmpty(label)) {
            tv.setText(labelResourceId);
        } else {
            tv.setText(label);
        }
        return tv;
    }

}
