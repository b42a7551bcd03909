package app.framework.common.ui.reader_group

import android.widget.AbsListView

/**
 * Keeps the fragment's record of the catalog rows on screen, one-based, for shouldScrollCatalog:
 * rows 1..10 of 50 give first 1, last 10, total 50.
 */
class CatalogScrollListener(private val fragment: WelvaNoFragment) : AbsListView.OnScrollListener {

  override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
  }

  override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
    fragment.mFirstVisibleItem = firstVisibleItem + 1
    fragment.mLastVisibleItem = firstVisibleItem + visibleItemCount
    fragment.mTotalItemCount = totalItemCount
  }
}
