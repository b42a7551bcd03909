/*
 * ReplacementSpan that draws its text in monospace over a filled rounded rectangle. getSize and
 * draw compute the same width from the measured text, horizontal padding and stroke. getSize also
 * extends the line's font metrics by the vertical padding.
 */
package app.ui.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import app.book.db.ScreenUtils;

public final class RoundedBackgroundSpan extends ReplacementSpan {
    public final Paint spanPaint;

    public final RectF rect;
    public final int backgroundColor;
    public final float strokeWidth;

    public final float cornerRadius;

    /**
     * The order is left, top, right, bottom: indexes 0 and 2 widen the box, index 1 raises the top
     * and index 3 lowers the bottom.
     */
    public final float[] padding;

    /**
     * -1 means unset for both fill colors.
     */
    public final int fallbackColor;

    public final int textColor;

    public RoundedBackgroundSpan(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.fallbackColor = -1;
        this.textColor = -1;
        this.padding = new float[]{2.0f, 2.0f, 2.0f, 2.0f};
        // 1 is Paint.ANTI_ALIAS_FLAG.
        this.spanPaint = new Paint(1);
        this.rect = new RectF();
        this.strokeWidth = 2.0f;
        this.cornerRadius = ScreenUtils.dpToPx(2);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint spanPaint = this.spanPaint;
        // The paint is shared between getSize and draw, so it is reset and copied from the host
        // paint each time to drop any earlier state.
        spanPaint.reset();
        spanPaint.set(paint);
        spanPaint.setTypeface(Typeface.MONOSPACE);
        float contentWidth = spanPaint.measureText(text, start, end) + this.padding[0] + this.padding[2];
        spanPaint.setFlags(1);
        float stroke = this.strokeWidth;
        spanPaint.setStrokeWidth(stroke);
        RectF rectF = this.rect;
        // The right edge uses the same width that getSize reports. Example:
        // x 10, stroke 2, width 48 give left 12 and right 56.
        int width = (int) (contentWidth + (2.0f * stroke));
        rectF.set(x + stroke, top + stroke, width + x - stroke, bottom - stroke);
        int fallback = this.fallbackColor;
        if (fallback != -1) {
            spanPaint.setStyle(Paint.Style.FILL);
            spanPaint.setColor(fallback);
        }
        int background = this.backgroundColor;
        // The background color is applied after the fallback color, so it wins when both are set.
        if (background != -1) {
            spanPaint.setStyle(Paint.Style.FILL);
            spanPaint.setColor(background);
        }
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, spanPaint);
        // The text color is applied as stored, with no -1 check.
        spanPaint.setColor(this.textColor);
        spanPaint.setStyle(Paint.Style.FILL);
        // The text starts past the left padding and the stroke, on the host line's baseline y.
        canvas.drawText(text, start, end, x + this.padding[0] + stroke, y, spanPaint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint spanPaint = this.spanPaint;
        spanPaint.reset();
        spanPaint.set(paint);
        spanPaint.setTypeface(Typeface.MONOSPACE);
        float measureText = spanPaint.measureText(text, start, end);
        float[] padding = this.padding;
        float contentWidth = measureText + padding[0] + padding[2];
        float stroke = this.strokeWidth;
        // Example: text 40 wide plus padding 2 and 2 gives 44, and two strokes of 2 make the width
        // 48.
        int width = (int) (contentWidth + (2.0f * stroke));
        Paint.FontMetricsInt metrics = spanPaint.getFontMetricsInt();
        int descent = metrics.descent;
        int ascent = metrics.ascent;
        this.rect.set(0.0f, 0.0f, width, descent - ascent);
        if (fontMetricsInt != null) {
            // With the default padding of 2, the line grows 2 pixels upward and 2 pixels downward.
            fontMetricsInt.ascent = (int) (metrics.ascent - padding[1]);
            fontMetricsInt.descent = (int) (metrics.descent + padding[3]);
            fontMetricsInt.top = (int) (metrics.top - padding[1]);
            fontMetricsInt.bottom = (int) (metrics.bottom + padding[3]);
        }
        return width;
    }
}
