package com.welvano.app.drawable;

import android.graphics.drawable.Drawable;

/**
 * The "start reading" mark a page view can be handed. Page views never keep it; handing one over
 * only asks for a redraw.
 */
public abstract class StarReadDrawable extends Drawable {
}
