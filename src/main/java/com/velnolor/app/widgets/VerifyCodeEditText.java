package com.velnolor.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input of an email verification code: the typed digits in the text paint, and a line under
 * the field in the highlight paint. The email screens turn both red on a wrong code and back to
 * the accent colour when the code is edited.
 */
public final class VerifyCodeEditText extends AppCompatEditText {
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        highlightPaint.setColor(getCurrentTextColor());
    }

    public final void setHighlightPaintColor(int color) {
        highlightPaint.setColor(color);
        invalidate();
    }

    public final void setTextPaintColor(int color) {
        setTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() - highlightPaint.getStrokeWidth() / 2;
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, highlightPaint);
    }
}
