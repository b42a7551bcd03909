/*
 * Item decoration that puts horizontal spacing on both sides of every item and vertical spacing
 * below each one, with extra spacing above the first item.
 */
package app.ui.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int verticalSpacing;

    public final int horizontalSpacing;

    public GridSpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    // Offsets for a single-column grid.
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getClass();
        int position = parent.getChildAdapterPosition(view);
        // Taking the position modulo 1 always gives column 0. With spacing 8 the result is left 8
        // and right 8.
        int column = position % 1;
        int spacing = this.horizontalSpacing;
        outRect.left = spacing - (column * spacing);
        outRect.right = (column + 1) * spacing;
        // Only position 0 gets top spacing, as does any position below 0.
        if (position < 1) {
            outRect.top = this.verticalSpacing;
        }
        outRect.bottom = this.verticalSpacing;
    }
}
