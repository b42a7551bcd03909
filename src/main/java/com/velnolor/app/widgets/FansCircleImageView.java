package com.velnolor.app.widgets;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A fan's round avatar. It keeps the circle's bounds and whether the circle is turned off in
 * public fields, which its outline provider (app.ui.chip.ClipOutlineProvider) reads.
 */
public class FansCircleImageView extends CircleImageView {
    /** The square the circle is drawn in: the largest one centred in the padded area. */
    public final RectF drawableRect = new RectF();
    public boolean circularOutlineDisabled;

    public FansCircleImageView(Context context) {
        this(context, null);
    }

    public FansCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDisableCircularTransformation(boolean disable) {
        circularOutlineDisabled = disable;
        super.setDisableCircularTransformation(disable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int availableWidth = w - getPaddingLeft() - getPaddingRight();
        int availableHeight = h - getPaddingTop() - getPaddingBottom();
        int side = Math.min(availableWidth, availableHeight);
        float left = getPaddingLeft() + (availableWidth - side) / 2f;
        float top = getPaddingTop() + (availableHeight - side) / 2f;
        drawableRect.set(left, top, left + side, top + side);
    }
}
