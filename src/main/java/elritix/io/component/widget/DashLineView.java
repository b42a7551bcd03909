/*
 * Draws a dashed line, either horizontally along the top edge across the width or vertically down
 * the left edge. The constructor reads orientation, color, and dash and gap lengths from XML into
 * a stroke Paint with a DashPathEffect. onDraw builds the line in path and draws it with that
 * paint, and setLineColor recolors the paint and redraws.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import res.StyleableResources;

public class DashLineView extends View {
    public final Paint linePaint = new Paint();
    /**
     * 0 draws horizontally; any other value draws vertically.
     */
    public int orientation = 0;
    public final Path path = new Path();
    public final Context context;
    public int lineColor;
    public int lineSpace;
    public int blankSpace;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        // Without attrs, the color and both dash lengths stay 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.DashLineView);
            orientation = ta.getInteger(StyleableResources.DashLineView_orientation, 0);
            lineColor = ta.getInteger(StyleableResources.DashLineView_line_color, 0xffffffff);
            // Dash and gap both default to 5 dp, converted to pixels.
            lineSpace = ta.getDimensionPixelOffset(StyleableResources.DashLineView_line_space, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.context.getResources().getDisplayMetrics()));
            blankSpace = ta.getDimensionPixelOffset(StyleableResources.DashLineView_blank_space, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.context.getResources().getDisplayMetrics()));
            ta.recycle();
        }
        this.linePaint.setColor(lineColor);
        this.linePaint.setAntiAlias(true);
        // The stroke is 4 px wide whatever the screen density.
        this.linePaint.setStrokeWidth(4f);
        this.linePaint.setStyle(Paint.Style.STROKE);
        // The array alternates the drawn length and the gap length, and phase 0 starts the line
        // with a dash.
        PathEffect effects = new DashPathEffect(new float[]{lineSpace, blankSpace}, 0f);
        this.linePaint.setPathEffect(effects);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.path.moveTo(0, 0);
        if (orientation == 0) {
            this.path.lineTo(getWidth(), 0);
        } else {
            this.path.lineTo(0, getHeight());
        }
        canvas.drawPath(this.path, this.linePaint);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.linePaint.setColor(lineColor);
        invalidate();
    }
}
