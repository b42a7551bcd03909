package com.velnolor.app.ui.exclusive;

import com.airbnb.epoxy.f1_2;

import com.velnolor.app.BaseBindingFragment;

/**
 * Keeps only the owner fragment and an index. This class declares no methods of its own.
 */
public final class ExclusiveCallback implements f1_2 {
    public final int index;
    public final BaseBindingFragment owner;

    public ExclusiveCallback(BaseBindingFragment baseBindingFragment, int i6) {
        this.index = i6;
        this.owner = baseBindingFragment;
    }
}
