package ui.banner;

/**
 * Told the index (within the banner's items) of the page a banner settles on.
 */
public interface OnIndicatorPositionChangedListener {
    void onPositionChanged(int position);
}
