/*
 * Draws a page turn in which the new page slides in from the left over the unmoved old page, with
 * a shadow strip at the moving edge while touching. The matrix and the gradient drawable are built
 * once and reused on each drawPages call.
 */
package ralnetro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;

import app.update.MiscUtils;

public final class ShadowBitmapRenderer extends MiscUtils {
    public final Matrix matrix;
    public final GradientDrawable shadowDrawable;

    public ShadowBitmapRenderer() {
        final int colorSrc = 1241513984;
        final int colorDst = 419430400;
        // The gradient runs from the first color on the left to transparent on the right.
        int[] shadowColors = new int[]{colorSrc, colorDst, 0x00000000};
        matrix = new Matrix();
        shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shadowColors);
        shadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shadowDrawable.setGradientCenter(0, 5);
    }

    @Override
    public final void drawPages(Canvas canvas, Bitmap oldPage, Bitmap newPage, float touchX, float touchY, boolean isTouching) {
        float scale = (1.0f * canvas.getWidth()) / oldPage.getScaledWidth(canvas);
        matrix.reset();
        matrix.postScale(scale, scale);
        canvas.drawBitmap(oldPage, matrix, null);
        if (newPage != null) {
            // The new page's right edge lands at touchX: x 300 on a 1080 px canvas puts its left
            // edge at -780.
            matrix.postTranslate(touchX - canvas.getWidth(), 0.0f);
            canvas.drawBitmap(newPage, matrix, null);
        }
        if (isTouching) {
            // 30px wide shadow strip at the touch position.
            canvas.save();
            // The save and restore around this keep the translation from affecting later drawing
            // on the canvas.
            canvas.translate(touchX, 0.0f);
            shadowDrawable.setBounds(0, 0, 30, canvas.getHeight());
            shadowDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
