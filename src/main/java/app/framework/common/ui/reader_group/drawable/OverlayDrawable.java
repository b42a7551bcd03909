/*
 * Wraps a drawable together with a fill paint that starts fully transparent; alpha and
 * color-filter changes go to that paint and then request a redraw, and getIcon hands back the
 * wrapped drawable as given.
 */
package app.framework.common.ui.reader_group.drawable;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.welvano.app.drawable.BackgroundWrapperDrawable;

public final class OverlayDrawable extends BackgroundWrapperDrawable {
    public final Drawable drawable;
    public final Paint paint;

    public OverlayDrawable(Drawable drawable) {
        this.drawable = drawable;
        Paint paint = new Paint(1);
        // The alpha channel is zero, so the paint draws nothing until its color changes.
        paint.setColor(Color.parseColor("#00000000"));
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // This is PixelFormat.TRANSLUCENT, so callers treat the drawable as partly see-through.
        return -3;
    }

    /** The wrapped drawable; the page view sizes the bookmark from it. */
    public final Drawable getIcon() {
        return drawable;
    }
}
