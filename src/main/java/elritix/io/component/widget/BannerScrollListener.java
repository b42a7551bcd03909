/*
 * Moves the settled page's state into the BannerView it was built with. It writes
 * banner.currentPosition, redraws every image in banner.indicatorLayout and calls
 * banner.indicatorPositionListener when one is set. The banner's RecyclerView must use a
 * LinearLayoutManager.
 */
package elritix.io.component.widget;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When a banner page settles, records it as the current position, moves the selected indicator
 * to it and tells the banner's position listener.
 */
public final class BannerScrollListener extends RecyclerView.OnScrollListener {
    public final BannerView banner;

    public BannerScrollListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are ignored, so the indicator changes once per settled page
        // rather than on every frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The layout manager cast needs a LinearLayoutManager or a subclass of it.
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // No position means no page is fully visible. An empty item list leaves nothing to mark,
        // so currentPosition stays as it was.
        if (position == RecyclerView.NO_POSITION || banner.adapter.items.isEmpty()) {
            return;
        }
        banner.currentPosition = position;
        int index = banner.getCurrentIndex();
        // Exactly one indicator, at index, gets the selected drawable; every other child gets the
        // normal one.
        for (int i = 0; i < banner.indicatorLayout.getChildCount(); i++) {
            ((ImageView) banner.indicatorLayout.getChildAt(i)).setImageDrawable(i == index ? banner.selectedIndicator : banner.normalIndicator);
        }
        if (banner.indicatorPositionListener != null) {
            banner.indicatorPositionListener.onPositionChanged(index);
        }
    }
}
