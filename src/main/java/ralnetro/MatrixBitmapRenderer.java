/*
 * Draws a vertical page scroll: the old page, scaled to the canvas width, moves down by y1, and
 * the new page is drawn directly above it.
 */
package ralnetro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.update.MiscUtils;

public final class MatrixBitmapRenderer extends MiscUtils {
    public Matrix matrix = new Matrix();

    @Override
    public final void drawPages(Canvas canvas, Bitmap oldPage, Bitmap newPage, float x, float y1, boolean isTouching) {
        float scale = (1.0f * canvas.getWidth()) / oldPage.getScaledWidth(canvas);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(0.0f, y1);
        canvas.drawBitmap(oldPage, matrix, null);
        if (newPage != null) {
            int scaledHeight = canvas.getHeight();
            // The shift adds to y1, so with a 2000 px canvas and y1 of 500 the new page starts at
            // -1500.
            matrix.postTranslate(0.0f, -scaledHeight);
            canvas.drawBitmap(newPage, matrix, null);
        }
    }
}
