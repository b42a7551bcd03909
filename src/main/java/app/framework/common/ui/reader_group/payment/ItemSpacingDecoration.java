/*
 * Item decoration whose type picks one of three spacing layouts. Each layout gives the first item
 * a wider left inset, every other item a 14 dp left inset, and the last item, in most cases, a 20
 * dp right inset. The last item is found by comparing the adapter position with the size of the
 * items list.
 */
package app.framework.common.ui.reader_group.payment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.book.db.ScreenUtils;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int type;
    /**
     * Only its size is read. It must match the adapter's item count, or the right inset lands on
     * the wrong item or on none.
     */
    public final List items;

    public ItemSpacingDecoration(List items, int type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Types other than 0 and 1 take the default layout, which is the only one that adds a 10
        // dp bottom inset.
        switch (this.type) {
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                // The base call zeroes the rect, so any side not set below stays 0.
                super.getItemOffsets(rect, view, recyclerView, state);
                // A view with no adapter position gives -1, which gets the 14 dp left inset. With
                // an empty list, -1 also equals size minus 1, so that view gets the right inset
                // too.
                int position = recyclerView.getChildAdapterPosition(view);
                if (position == 0) {
                    rect.left = (int) ScreenUtils.dpToPx(20);
                } else {
                    rect.left = (int) ScreenUtils.dpToPx(14);
                }
                if (position == this.items.size() - 1) {
                    rect.right = (int) ScreenUtils.dpToPx(20);
                }
                rect.bottom = (int) ScreenUtils.dpToPx(10);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                int position2 = recyclerView.getChildAdapterPosition(view);
                // Type 1 differs from the default only in its 24 dp first-item inset and in having
                // no bottom inset.
                if (position2 == 0) {
                    rect.left = (int) ScreenUtils.dpToPx(24);
                } else {
                    rect.left = (int) ScreenUtils.dpToPx(14);
                }
                if (position2 == this.items.size() - 1) {
                    rect.right = (int) ScreenUtils.dpToPx(20);
                    return;
                }
                return;
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "outRect");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                int position3 = recyclerView.getChildAdapterPosition(view);
                // Type 0 returns right after the first item's inset. In a one-item list, that item
                // gets 20 dp on the left and no right inset, where the default gives 20 dp on both
                // sides.
                if (position3 == 0) {
                    rect.left = (int) ScreenUtils.dpToPx(20);
                    return;
                }
                rect.left = (int) ScreenUtils.dpToPx(14);
                if (position3 == this.items.size() - 1) {
                    rect.right = (int) ScreenUtils.dpToPx(20);
                    return;
                }
                return;
        }
    }
}
