package hu.belmevo.poi.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SeparatorItemDecoration extends RecyclerView.ItemDecoration {

    private int separatorWidth;

    public SeparatorItemDecoration(int separatorWidth) {
        this.separatorWidth = separatorWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Last means the adapter position plus one equals the item count. Example: 5 items,
        // position 4 gives 5.
        boolean isLastItem = state.getItemCount() == parent.getChildAdapterPosition(view) + 1;

        // Always add a separator to the left side
        outRect.left += separatorWidth;

        // But only add the separator to the right side if this item is the last one
        outRect.right += isLastItem ? separatorWidth : 0;
    }
}
