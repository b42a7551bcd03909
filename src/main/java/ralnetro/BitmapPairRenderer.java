/*
 * Draws two page bitmaps for a page turn in a way chosen at construction. Mode 0 fades the new
 * page in over the old one, and mode 1 slides both pages sideways. The constructor picks the
 * drawing tool for the mode, and drawPages reuses it on each call.
 */
package ralnetro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.update.MiscUtils;

public final class BitmapPairRenderer extends MiscUtils {
    public final int mode;
    // A Matrix in mode 1, a Paint in every other mode.
    public final Object drawingTool;

    public BitmapPairRenderer(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.drawingTool = new Matrix();
                return;
            default:
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                this.drawingTool = new Paint(1);
                return;
        }
    }

    @Override
    public final void drawPages(Canvas canvas, Bitmap oldPage, Bitmap newPage, float touchX, float touchY, boolean isTouching) {
        switch (this.mode) {
            case 0:
                ((Paint) this.drawingTool).setAlpha(255);
                canvas.drawBitmap(oldPage, 0.0f, 0.0f, (Paint) this.drawingTool);
                if (newPage != null) {
                    ((Paint) this.drawingTool).setAlpha((int) ((touchX / canvas.getWidth()) * 255.0f));
                    canvas.drawBitmap(newPage, 0.0f, 0.0f, (Paint) this.drawingTool);
                    return;
                }
                return;
            default:
                // The default branch serves mode 1, whose tool is the Matrix. The scale fits the
                // old page's width to the canvas, and the new page reuses the same factor.
                float scale = (1.0f * canvas.getWidth()) / oldPage.getScaledWidth(canvas);
                ((Matrix) this.drawingTool).reset();
                ((Matrix) this.drawingTool).postScale(scale, scale);
                ((Matrix) this.drawingTool).postTranslate(touchX, 0.0f);
                // The old page moves right by touchX, and the new page sits one canvas width to
                // its left, so their edges meet at touchX.
                canvas.drawBitmap(oldPage, (Matrix) this.drawingTool, null);
                if (newPage != null) {
                    ((Matrix) this.drawingTool).reset();
                    ((Matrix) this.drawingTool).postScale(scale, scale);
                    ((Matrix) this.drawingTool).postTranslate(touchX - canvas.getWidth(), 0.0f);
                    canvas.drawBitmap(newPage, (Matrix) this.drawingTool, null);
                    return;
                }
                return;
        }
    }
}
