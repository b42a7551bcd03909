/*
 * setRating clamps the value to 0..5 and calls invalidate, and onDraw repaints from the stored
 * rating. For each of the five cells onDraw rebuilds the one shared Path through starPath and
 * paints it grey. It then clips to the filled share of that star and paints the same path gold.
 * onTouchEvent converts the touch's x position into a cell number and routes it through setRating
 * before telling the listener, so a touch is kept in range and redrawn just like a value set in
 * code.
 */
package com.velnolor.app.ui.bookdetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a score out of five as a row of stars, a fraction filling part of a star. With a rating
 * change listener set, a touch picks the whole-star rating under the finger and tells the listener.
 */
public class StarView extends View {
    private static final int STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path serves every star: starPath resets and rebuilds it before each draw, so onDraw
     * allocates no paths.
     */
    private final Path star = new Path();
    /**
     * Kept within 0..5 by setRating; any fraction is drawn as a partly filled star.
     */
    private float rating;
    private Function1<Float, Unit> onRatingChangeListener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Out-of-range input is clamped, not rejected: 7.2 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
    }

    public Function1<Float, Unit> getOnRatingChangeListener() {
        return onRatingChangeListener;
    }

    public void setOnRatingChangeListener(Function1<Float, Unit> listener) {
        onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star is 16dp with a quarter-star gap between neighbours (four gaps). At density 2
        // that is size 32, width 5*32 + 8*4 = 192, plus padding.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int width = getPaddingLeft() + getPaddingRight() + size * STARS + size / 4 * (STARS - 1);
        int height = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw divides the actual width into five equal cells rather than reusing the measured
        // gaps. Each star is the smaller of cell and inner height, so it stays square and is
        // centred in its cell.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + cell * i + (cell - size) / 2f;
            float top = getPaddingTop();
            starPath(left, top, size);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            // The part of star i covered by the rating: with rating 3.5, star 3 gets 0.5 and star
            // 4 gets -0.5, clamped to 0, so it is skipped.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                // The clip is saved and restored so it limits only this star's gold fill and not
                // the next star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten points 36° apart alternate between the outer tip and the inner notch, which is at
        // 0.4 of the radius. Starting at -90° puts the first tip straight up, since canvas y grows
        // downward.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the stars only show a score.
        if (onRatingChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
            // Rounding up means any touch inside a cell selects that whole star: x at 1.2 cells
            // picks 2. Touches left of the padding fall to 0 and touches past the end give 5.
            float picked = (float) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            picked = Math.max(0f, Math.min(STARS, picked));
            // Only a change reaches the listener, so dragging within one star calls it once.
            if (picked != rating) {
                setRating(picked);
                onRatingChangeListener.invoke(picked);
            }
            // Consuming DOWN keeps the rest of the gesture coming to this view.
            return true;
        }
        // UP and CANCEL are consumed without changing the rating; other actions are left
        // unhandled.
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }
}
