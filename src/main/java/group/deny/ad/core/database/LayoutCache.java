package group.deny.ad.core.database;

import android.graphics.Paint;

import java.util.HashMap;

/**
 * The reader layout's paints and the widths measured with them. Widths stay cached until reset
 * (a new text size or font).
 */
public final class LayoutCache {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final HashMap<String, Float> widths = new HashMap<>();

    public float width(Paint paint, CharSequence text) {
        String key = (paint == titlePaint ? "T" : "B") + paint.getTextSize() + "|" + text;
        Float width = widths.get(key);
        if (width == null) {
            width = paint.measureText(text, 0, text.length());
            widths.put(key, width);
        }
        return width;
    }

    public float lineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** The body paint's line height, under the name the page view reads. */
    public float getPaintHeight() {
        return lineHeight(paint);
    }

    /** The title paint's line height, under the name the page view reads. */
    public float getTextHeight() {
        return lineHeight(titlePaint);
    }

    public void reset() {
        widths.clear();
    }
}
