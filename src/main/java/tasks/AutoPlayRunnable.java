package tasks;

import elritix.io.component.widget.BannerView;

/**
 * A banner's auto play: while it plays, each run scrolls to the next page and schedules the next
 * run after the banner's interval. kind tags the caller's variant and changes nothing.
 */
public final class AutoPlayRunnable implements Runnable {
    public final BannerView banner;

    public AutoPlayRunnable(BannerView banner, int kind) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.autoPlayState != 1 || banner.adapter.items.isEmpty()) {
            return;
        }
        banner.currentPosition++;
        banner.recyclerView.smoothScrollToPosition(banner.currentPosition);
        banner.handler.postDelayed(this, banner.interval);
    }
}
