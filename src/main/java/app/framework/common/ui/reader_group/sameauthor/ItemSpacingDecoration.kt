package app.framework.common.ui.reader_group.sameauthor

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.book.db.ScreenUtils

/**
 * Even gaps for a grid of spanCount columns: 8dp between columns and below every row, none at the
 * outer edges.
 */
class ItemSpacingDecoration(private val fragment: Fragment, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = ScreenUtils.dpToPx(8f).toInt()
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
