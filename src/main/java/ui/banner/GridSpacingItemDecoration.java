/*
 * Computes each item's offsets for a RecyclerView from six spacing values, converting each from dp
 * to pixels on every call. In a vertical grid, outer left/right and inner horizontal spacing are
 * shared evenly between columns; the first row takes outerTop above it, later rows innerVertical,
 * and the last row also takes outerBottom. A horizontal grid applies the same rules with the axes
 * swapped. Linear lists give each neighbour half of the inner gap and use the outer values at the
 * ends.
 */
package ui.banner;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.db.ScreenUtils;
import app.util.ModelMappersKt;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int outerLeft;
    public final int outerRight;
    public final int outerTop;
    public final int outerBottom;
    public final int innerHorizontal;
    public final int innerVertical;

    public GridSpacingItemDecoration(SpacingBuilder builder) {
        super();
        outerLeft = builder.outerLeft;
        outerRight = builder.outerRight;
        outerTop = builder.outerTop;
        outerBottom = builder.outerBottom;
        innerHorizontal = builder.innerHorizontal;
        innerVertical = builder.innerVertical;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        ModelMappersKt.requireParameterNotNull(outRect, "outRect");
        ModelMappersKt.requireParameterNotNull(view, "view");
        ModelMappersKt.requireParameterNotNull(parent, "parent");
        ModelMappersKt.requireParameterNotNull(state, "state");
        // The base call zeroes outRect, so any side not assigned below stays 0, such as the bottom
        // of grid items outside the last row.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter the count is 0, and (0 - 1) / span is 0 in integer division, so every
        // grid item then gets the end spacing.
        int itemCnt = adapter != null ? adapter.getItemCount() : 0;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager lm = (GridLayoutManager) layoutManager;
            if (((GridLayoutManager) layoutManager).getOrientation() == 1) {
                int span = lm.getSpanCount();
                int pos = parent.getChildAdapterPosition(view);
                int column = pos % span;
                // Spread the outer and inner spacing evenly over all columns
                float spacingAll = (float) ((int) ScreenUtils.dpToPx(outerLeft) + (int) ScreenUtils.dpToPx(outerRight));
                float interSpacing = ScreenUtils.dpToPx(innerHorizontal);
                // spacingTotal is all horizontal spacing in one row; each column gives up
                // spacingTotal / span of its width, which keeps the columns equally wide.
                float spacingTotal = spacingAll + (span - 1) * interSpacing;
                float columnIndex = (float) column;
                // Example: outer 10 px left and 10 px right, inner 8 px, 3 columns. spacingTotal is 36,
                // and each column gives up 12 px. Left/right come out 10/2, 6/6 and
                // 2/10, so neighbouring columns still sum to 8.
                outRect.left = (int) ((int) ScreenUtils.dpToPx(outerLeft) + (interSpacing - spacingTotal / (float) span) * columnIndex);
                // Each column's share up to and including it, minus the inner gaps and outerLeft
                // already placed to its left; left plus right always equals spacingTotal / span
                // before both are truncated to int.
                outRect.right = (int) (((float) (column + 1) * spacingTotal / (float) span) - columnIndex * interSpacing - (int) ScreenUtils.dpToPx(outerLeft));
                // Positions 0 to span - 1 form the first row and get the outer top; later rows get
                // innerVertical above them, so rows end up innerVertical apart.
                if (pos < span) {
                    outRect.top = (int) ScreenUtils.dpToPx(outerTop);
                } else {
                    outRect.top = (int) ScreenUtils.dpToPx(innerVertical);
                }

                // Example: 10 items, 3 columns gives (9 / 3) * 3 = 9, so only position 9 gets
                // outerBottom. With fewer items than columns, the bound is 0 and every item
                // gets outerBottom.
                if (pos >= ((itemCnt - 1) / span) * span) {
                    outRect.bottom = (int) ScreenUtils.dpToPx(outerBottom);
                }
            } else {
                // Orientation 1 is VERTICAL; any other value is handled as horizontal: outerTop,
                // outerBottom and innerVertical are split over the span, and the first and last
                // columns take outerLeft and outerRight.
                int span= lm.getSpanCount();
                int pos = parent.getChildAdapterPosition(view);
                int column = pos % span;
                float spacingAll = ScreenUtils.dpToPx(outerTop) + ScreenUtils.dpToPx(outerBottom);
                float interSpacing = ScreenUtils.dpToPx(innerVertical);
                float spacingTotal = spacingAll + (span - 1) * interSpacing;
                float columnIndex = (float) column;
                outRect.top = (int) (ScreenUtils.dpToPx(outerTop) + (interSpacing - spacingTotal / (float) span) * columnIndex);
                outRect.bottom = (int) (((float) (column + 1) * spacingTotal / (float) span) - columnIndex * interSpacing - ScreenUtils.dpToPx(outerTop));
                if (pos < span) {
                    outRect.left = (int) ScreenUtils.dpToPx(outerLeft);
                } else {
                    outRect.left = (int) ScreenUtils.dpToPx(innerHorizontal);
                }

                if (pos >= ((itemCnt - 1) / span) * span) {
                    outRect.right = (int) ScreenUtils.dpToPx(outerRight);
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int pos = parent.getChildAdapterPosition(view);
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // LinearLayoutManager orientation 0 is HORIZONTAL and 1 is VERTICAL; any other value
            // leaves all offsets at 0.
            if (orientation != 0) {
                if (orientation == 1) {
                    outRect.left = (int) ScreenUtils.dpToPx(outerLeft);
                    outRect.right = (int) ScreenUtils.dpToPx(outerRight);
                    // Example: 9 px inner spacing gives 4 + 4 = 8 px between items, since each
                    // half uses integer division.
                    outRect.top = pos == 0 ? (int) ScreenUtils.dpToPx(outerTop) : (int) ScreenUtils.dpToPx(innerVertical) / 2;
                    outRect.bottom = pos == itemCnt - 1 ? (int) ScreenUtils.dpToPx(outerBottom) : (int) ScreenUtils.dpToPx(innerVertical) / 2;
                }
            } else {
                // Horizontal list: the same halving runs along x, and every item gets the full
                // outer top and bottom.
                outRect.left = pos == 0 ? (int) ScreenUtils.dpToPx(outerLeft) : (int) ScreenUtils.dpToPx(innerHorizontal) / 2;
                outRect.right = pos == itemCnt - 1 ? (int) ScreenUtils.dpToPx(outerRight) : (int) ScreenUtils.dpToPx(innerHorizontal) / 2;
                outRect.top = (int) ScreenUtils.dpToPx(outerTop);
                outRect.bottom = (int) ScreenUtils.dpToPx(outerBottom);
            }
        }

    }
}
