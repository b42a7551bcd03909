/*
 * Sets gaps around the cards of a GridLayoutManager grid so every column gets the same width,
 * while the outer margins and the gaps between columns all equal Dimens.dp(19). Other layout
 * managers get no offsets. When hasHeader is set, position 0 gets no offset and the remaining
 * positions are counted from after it.
 */
package com.velnolor.app.ui.library;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import units.Dimens;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public boolean hasHeader;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != 0 || !this.hasHeader) {
                if (this.hasHeader) {
                    position--;
                }
                int column = position % spanCount;
                float spacing = Dimens.dp(19.0f);
                float edgeSpacing = Dimens.dp(19.0f);
                // With spanCount 3 and 19 for both values, each cell gives up 76/3, about 25.3.
                // Column 0 gets left 19 and right 6.3, column 1 gets 12.7 and 12.7, and column 2
                // gets 6.3 and 19.
                rect.left = (int) (edgeSpacing + (((float) column) * (spacing - (((spacing * ((float) (spanCount - 1))) + (2 * edgeSpacing)) / ((float) spanCount)))));
                rect.right = (int) (((((spacing * ((float) (spanCount - 1))) + (2 * edgeSpacing)) * ((float) (column + 1))) / ((float) spanCount)) + 0 + (((float) (-column)) * spacing) + ((-1.0f) * edgeSpacing));
                rect.bottom = (int) Dimens.dp(12.0f);
            }
        }
    }
}
