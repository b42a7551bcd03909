/*
 * Provides an image view that clips its content to a rectangle with its own radius at each corner,
 * and measures itself so that its height follows the drawable's aspect ratio at the given width.
 * The constructor resolves the four radii from XML attributes into final fields, so they can't
 * change afterwards. onDraw builds a clip path from these fields on every draw before letting the
 * superclass paint. onMeasure uses only the drawable's intrinsic size and the padding.
 */
package operation.dialog.lib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velnolor.app.R;

public final class RoundImageView extends AppCompatImageView {
    public final int rightBottomRadius;
    public final int leftBottomRadius;
    public final int rightTopRadius;
    public final int leftTopRadius;

    public RoundImageView(Context context, AttributeSet attributeSet) {
        // The constructor passes 0 as defStyleAttr, so no default style attribute from the theme
        // applies.
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageView_radius, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageView_leftTopRadius, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageView_rightTopRadius, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageView_leftBottomRadius, 0);
        int dimensionPixelOffset5 = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.RoundImageView_rightBottomRadius, 0);
        // The shared radius fills in every corner that has no radius of its own.
        if (dimensionPixelOffset != 0) {
            // For example, a radius of 12 with a leftTopRadius of 4 gives corners of 4, 12, 12 and
            // 12; a radius of 0 leaves each corner as its own attribute or 0.
            if (dimensionPixelOffset2 == 0) {
                dimensionPixelOffset2 = dimensionPixelOffset;
            }
            if (dimensionPixelOffset3 == 0) {
                dimensionPixelOffset3 = dimensionPixelOffset;
            }
            if (dimensionPixelOffset4 == 0) {
                dimensionPixelOffset4 = dimensionPixelOffset;
            }
            if (dimensionPixelOffset5 == 0) {
                dimensionPixelOffset5 = dimensionPixelOffset;
            }
        }
        this.leftTopRadius = dimensionPixelOffset2;
        this.rightTopRadius = dimensionPixelOffset3;
        this.leftBottomRadius = dimensionPixelOffset4;
        this.rightBottomRadius = dimensionPixelOffset5;
        // The TypedArray is released only after all five values have been read.
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The width must exceed the larger left radius plus the larger right radius. For example,
        // leftTop 10, leftBottom 20 and both right corners 5 need a width above 25; max2 is the
        // same vertical test.
        int max = Math.max(this.leftTopRadius, this.leftBottomRadius) + Math.max(this.rightTopRadius, this.rightBottomRadius);
        int max2 = Math.max(this.leftTopRadius, this.rightTopRadius) + Math.max(this.leftBottomRadius, this.rightBottomRadius);
        // Clip only when the view is large enough for all corner radii.
        if (getWidth() > max && getHeight() > max2) {
            // A new path is traced clockwise from the end of the top-left corner. Each corner is a
            // quadratic curve whose control point is the rectangle's actual corner.
            Path path = new Path();
            float f = this.leftTopRadius;
            float f2 = this.rightTopRadius;
            float f3 = this.leftBottomRadius;
            float f4 = this.rightBottomRadius;
            path.moveTo(f, 0.0f);
            path.lineTo(getWidth() - f2, 0.0f);
            path.quadTo(getWidth(), 0.0f, getWidth(), f2);
            path.lineTo(getWidth(), getHeight() - f4);
            path.quadTo(getWidth(), getHeight(), getWidth() - f4, getHeight());
            path.lineTo(f3, getHeight());
            path.quadTo(0.0f, getHeight(), 0.0f, getHeight() - f3);
            path.lineTo(0.0f, f);
            path.quadTo(0.0f, 0.0f, f, 0.0f);
            // Clipping happens before super.onDraw, so the superclass paints the image inside the
            // path.
            canvas.clipPath(path);
        }
        // A view too small for its radii draws unclipped.
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        float aspectRatio = 0.0f;
        int intrinsicWidth;
        int intrinsicHeight;
        // With no drawable, aspectRatio stays 0 and the view measures to its padding alone.
        if (drawable == null) {
            intrinsicHeight = 0;
            intrinsicWidth = 0;
        } else {
            intrinsicWidth = drawable.getIntrinsicWidth();
            intrinsicHeight = drawable.getIntrinsicHeight();
            // Non-positive intrinsic sizes, such as the -1 a ColorDrawable reports, become 1, so
            // the ratio stays positive and finite.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }
            // For example, a 400 by 200 drawable gives 2.0.
            aspectRatio = (float) intrinsicWidth / intrinsicHeight;
        }
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width;
        int height;
        // Because of the clamping above, a ratio of 0 only happens when there is no drawable.
        if (aspectRatio == 0.0f) {
            width = intrinsicWidth + paddingLeft + paddingRight;
            height = intrinsicHeight + paddingTop + paddingBottom;
        } else {
            // Take the given width and derive the height from the drawable's aspect ratio.
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 300 with 10 of padding on each side and a ratio of 2.0 gives
            // a content width of 280 and a height of 140 plus the vertical padding.
            int contentWidth = (width - paddingLeft) - paddingRight;
            height = ((int) (contentWidth / aspectRatio)) + paddingTop + paddingBottom;
            // The drawable's bounds are set straight to the padded content box that was just
            // computed.
            drawable.setBounds(paddingLeft, paddingTop, paddingLeft + contentWidth, height - paddingBottom);
        }
        setMeasuredDimension(width, height);
    }
}
