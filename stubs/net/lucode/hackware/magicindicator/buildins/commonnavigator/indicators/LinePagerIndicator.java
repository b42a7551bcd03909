// Stand-in for MagicIndicator's LinePagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator): a rounded
// line drawn at the bottom under the selected title, moving with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class LinePagerIndicator extends View {
    /** Mode 2: the line is lineWidth wide, centred; any other mode: as wide as the title. */
    private static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** The line's colour (the first colour given). */
    public void setColors(int... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    /**
     * Called by CommonNavigator: places the line between the title at position and the next one,
     * positionOffset of the way; the start edge and the end edge move by their own interpolators.
     */
    public void onPageScrolled(ViewGroup titles, int position, float positionOffset) {
        int count = titles.getChildCount();
        if (count == 0) return;
        View current = titles.getChildAt(Math.max(0, Math.min(position, count - 1)));
        View next = titles.getChildAt(Math.max(0, Math.min(position + 1, count - 1)));
        float[] from = edges(titles, current);
        float[] to = edges(titles, next);
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        float bottom = getHeight();
        line.set(left, bottom - lineHeight, right, bottom);
        invalidate();
    }

    private float[] edges(ViewGroup titles, View title) {
        float left = titles.getLeft() + title.getLeft();
        float right = titles.getLeft() + title.getRight();
        if (mode == MODE_EXACTLY) {
            float centre = (left + right) / 2f;
            return new float[]{centre - lineWidth / 2f, centre + lineWidth / 2f};
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
