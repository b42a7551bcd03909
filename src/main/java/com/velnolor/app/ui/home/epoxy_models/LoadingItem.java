/*
 * FrameLayout with no behaviour of its own. It is built only through the three-argument
 * constructor, which passes context, attributes and the default style attribute straight to
 * FrameLayout.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class LoadingItem extends FrameLayout {
    public LoadingItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
