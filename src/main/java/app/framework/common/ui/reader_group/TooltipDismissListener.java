/*
 * Clears the fragment's stored tooltip layer when the layer being dismissed is the one the
 * fragment still holds; any other layer's dismissal leaves the fragment untouched.
 */
package app.framework.common.ui.reader_group;

import overlay.ReaderLayer;

/** Forgets the fragment's tooltip once it has been dismissed. */
public final class TooltipDismissListener implements ReaderLayer.OnDismissListener {
    public final WelvaNoFragment fragment;

    public TooltipDismissListener(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(ReaderLayer layer) {
        // Reference comparison, so an older tooltip closing late cannot clear a newer one stored
        // since.
        if (fragment.getTooltipLayer() == layer) {
            fragment.setTooltipLayer(null);
        }
    }
}
