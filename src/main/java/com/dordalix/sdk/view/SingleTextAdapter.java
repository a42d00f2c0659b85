/*
 * Adapter that shows exactly one item, the given text, in a TextView inside an inflated layout. An
 * optional click listener on that TextView calls onItemClicked, which does nothing unless a
 * subclass overrides it.
 */
package com.dordalix.sdk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class SingleTextAdapter extends ModelAdapter<String> {

    private final int layoutResId;
    private final int textViewId;
    private final boolean clickAble;
    private final String text;

    public SingleTextAdapter(final int viewType, String text, int layoutResId, int textViewId) {
        // Defaults to not clickable.
        this(viewType, text, layoutResId, textViewId, false);
    }

    public SingleTextAdapter(int viewType, String text, int layoutResId, int textViewId, boolean clickAble) {
        super(viewType);
        this.text = text;
        this.layoutResId = layoutResId;
        this.textViewId = textViewId;
        this.clickAble = clickAble;
    }

    @Override
    protected BaseViewHolder<String> createViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot false gives the root the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(layoutResId,
                        viewGroup,
                        false);

        // The TextView is looked up once per holder and captured by the bind override below.
        final TextView textView = (TextView) view.findViewById(textViewId);

        if (clickAble)
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked();
                }
            });

        return new BaseViewHolder<String>(view) {
            @Override
            public void bind(String item) {
                super.bind(item);
                textView.setText(item);
            }
        };
    }

    @Override
    protected List<? extends String> getItems() {
        // There is always one item, even when text is null, so getItemCount is 1.
        return Collections.singletonList(text);
    }

    protected void onItemClicked() {

    }
}
