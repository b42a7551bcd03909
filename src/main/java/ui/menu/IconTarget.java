package ui.menu;

import android.view.ViewGroup;

/**
 * The size (px) of a bottom-navigation item's animation; by default it takes the animation's own
 * size.
 */
public final class IconTarget {
    public int size = ViewGroup.LayoutParams.WRAP_CONTENT;
}
