package app.callback;

/**
 * A pager adapter that brings its pages up to date when the selected page or the scroll state
 * changes (DispatchingPageCallback kind 0). force makes it refresh even if nothing changed.
 */
public interface DiscoverPagerAdapter {
    void refresh(boolean force);
}
