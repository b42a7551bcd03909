/*
 * Watches the Discover app bar's vertical offset and classifies it as expanded, collapsed or in
 * between. It toggles the search icon only when that class changes. currentState starts at IDLE
 * and is overwritten on every callback, so the view is touched once per transition rather than on
 * every scrolled pixel.
 */
package com.velnolor.app.ui.discover;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.widgets.AppBarStateChangeListener$State;

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;
import app.util.ModelMappersKt;

public final class DiscoverAppBarListener implements OnOffsetChangedListener {
    public AppBarStateChangeListener$State currentState = AppBarStateChangeListener$State.IDLE;
    public final DiscoverFragment owner;

    public DiscoverAppBarListener(DiscoverFragment discoverFragment) {
        this.owner = discoverFragment;
    }

    @Override // appbar.AppBarOffsetListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        AppBarStateChangeListener$State newState;
        ModelMappersKt.requireParameterNotNull(appBarLayout, "appBarLayout");
        // Offset 0 is checked first, so a bar with a total scroll range of 0 counts as EXPANDED,
        // not COLLAPSED. Example: with range 300, offset -300 gives COLLAPSED, and -150 gives
        // IDLE.
        if (offset == 0) {
            newState = AppBarStateChangeListener$State.EXPANDED;
            if (this.currentState != newState) {
                updateSearchVisibility(newState);
            }
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            newState = AppBarStateChangeListener$State.COLLAPSED;
            if (this.currentState != newState) {
                updateSearchVisibility(newState);
            }
        } else {
            newState = AppBarStateChangeListener$State.IDLE;
            if (this.currentState != newState) {
                updateSearchVisibility(newState);
            }
        }
        // Stored after the comparison, so the next callback compares against this one's state.
        this.currentState = newState;
    }

    // The search icon is only shown while the app bar is fully collapsed.
    public final void updateSearchVisibility(AppBarStateChangeListener$State appBarStateChangeListener$State) {
        View imageView = DiscoverFragment.getBinding(this.owner).imgMainSearch;
        ModelMappersKt.requireNotNullNamed(imageView, "imgMainSearch");
        if (appBarStateChangeListener$State == AppBarStateChangeListener$State.COLLAPSED) {
            imageView.setVisibility(0);
        } else {
            // INVISIBLE rather than GONE keeps the icon's layout space, so surrounding views do
            // not shift when it reappears.
            imageView.setVisibility(4);
        }
    }
}
