package app.framework.common.ui.reader_group;

import overlay.LayerCallback;
import overlay.ReaderLayer;

/**
 * Runs when a reader tooltip is on screen: a tap on it closes it. index is the paragraph the
 * tooltip points at.
 */
public final class TooltipShowListener implements LayerCallback {
    public final WelvaNoFragment fragment;
    public final int index;

    public TooltipShowListener(WelvaNoFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onShow(ReaderLayer layer) {
        if (layer.contentView != null) {
            layer.contentView.setOnClickListener(v -> layer.dismiss(true));
        }
    }
}
