/*
 * Copies list scroll positions into a WelvaNoFragment's page fields and asks the fragment to
 * resolve and apply its page index. A refresh runs when initialized is set, at the top or at the
 * bottom of the list, and whenever scrolling stops.
 */
package app.framework.common.ui.reader_group;

import android.widget.AbsListView;

public final class WelvaNoScrollListener implements AbsListView.OnScrollListener {
   public final WelvaNoFragment fragment;

   public WelvaNoScrollListener(WelvaNoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // An empty list leaves every field untouched.
      if (totalItemCount > 0) {
         // For first item 3 with 4 visible out of 10, this gives previous 4, current 7 and
         // boundary 10.
         int firstPosition = firstVisibleItem + 1;
         WelvaNoFragment fragment = this.fragment;
         fragment.previousPageIndex = firstPosition;
         int lastPosition = fragment.currentPageIndex = firstVisibleItem + visibleItemCount;
         fragment.pageBoundary = totalItemCount;
         if (fragment.initialized || firstPosition == 1 || lastPosition == totalItemCount) {
            fragment.initialized = false;
            WelvaNoFragment.access$updatePageIndex(fragment, WelvaNoFragment.access$resolvePageIndex(fragment));
         }

      }
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      // 0 is AbsListView's idle state, so the refresh runs once scrolling has come to rest.
      if (scrollState == 0) {
         WelvaNoFragment fragment = this.fragment;
         WelvaNoFragment.access$updatePageIndex(fragment, WelvaNoFragment.access$resolvePageIndex(fragment));
      }

   }
}
