/*
 * Number badge drawable that keeps an icon, a text color and a 4 dp padding, and draws its text
 * with a paint built from that color.
 */
package app.framework.common.ui.reader_group.drawable;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.welvano.app.drawable.NumberBadgeDrawable;

import app.book.db.ScreenUtils;

public final class BadgeDrawable extends NumberBadgeDrawable {
    public final Drawable icon;
    public final int color;
    public final int padding;

    public BadgeDrawable(Drawable drawable, int color) {
        this.icon = drawable;
        this.color = color;
        this.padding = (int) ScreenUtils.dpToPx(4);
    }

    @Override
    public final Paint getPaint() {
        // Flag 1 turns on anti-aliasing; a new paint is built on every call, sized at 9 sp.
        Paint paint = new Paint(1);
        paint.setColor(this.color);
        paint.setTextSize(ScreenUtils.spToPx(9.0f));
        return paint;
    }
}
