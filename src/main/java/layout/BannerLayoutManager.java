package layout;

import androidx.recyclerview.widget.LinearLayoutManager;

import elritix.io.component.widget.BannerView;

/**
 * Lays a banner's pages out side by side, one page per banner width. kind tags the banner variant
 * that asked; the pages run horizontally for every kind.
 */
public final class BannerLayoutManager extends LinearLayoutManager {

    public BannerLayoutManager(BannerView banner, int kind) {
        super(banner.getContext(), HORIZONTAL, false);
    }
}
