/*
 * Implements ScrollListener for a MineFragment, only storing the fragment it is built with and
 * declaring no methods itself.
 */
package com.velnolor.app.ui.mine;

import app.ui.layout.ScrollListener;

public final class MineFragmentListener implements ScrollListener {
    public final MineFragment fragment;

    public MineFragmentListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
