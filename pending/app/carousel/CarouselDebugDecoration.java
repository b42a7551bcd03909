/*
 * Paints one debug line per keyline after the RecyclerView has drawn its children, sizing each
 * line from the parent's CarouselLayoutManager and its helper r. When Q0() is true the line is
 * vertical at x 0, otherwise horizontal at y 0, and in both cases the endpoints depend on the
 * helper's mode.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.graphics.ColorMixer;
import app.resources.Dimens;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws a line for every keyline of the carousel, for debugging.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final List<Keyline> keylines = Collections.unmodifiableList(new ArrayList<>());
    public final Paint debugPaint = new Paint();

    public CarouselDebugDecoration() {
        // This width only holds until the first draw, because onDrawOver replaces it with the
        // dimension resource each time.
        debugPaint.setStrokeWidth((float) 5);
        debugPaint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        debugPaint.setStrokeWidth(parent.getResources().getDimension(Dimens.m3_carousel_debug_keyline_width));

        for (Keyline keyline : keylines) {
            // getClass() on a null keyline throws NullPointerException, so a null entry stops the
            // draw.
            keyline.getClass();
            debugPaint.setColor(ColorMixer.blend(-65281, 0.0F, -16776961));
            // Q0() picks the axis; the cast throws ClassCastException if the parent uses another
            // layout manager.
            if (((CarouselLayoutManager) parent.getLayoutManager()).Q0()) {
                keyline.getClass();
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
                CarouselOrientationHelper helper = layoutManager.r;
                float start;
                // Mode 0 starts the line at 0, other modes at the manager's N().
                switch (helper.mode) {
                    case 0:
                        start = 0;
                        break;
                    default:
                        start = helper.layoutManager.N();
                        break;
                }
                keyline.getClass();
                CarouselLayoutManager endLayoutManager = (CarouselLayoutManager) parent.getLayoutManager();
                CarouselOrientationHelper endHelper = endLayoutManager.r;
                int end;
                // Mode 0 ends at the manager's p; other modes subtract K() from p, so p 1000 and
                // K() 40 give 960.
                switch (endHelper.mode) {
                    case 0:
                        end = endHelper.layoutManager.p;
                        break;
                    default:
                        end = endHelper.layoutManager.p - endHelper.layoutManager.K();
                        break;
                }
                c.drawLine(0.0F, start, 0.0F, end, debugPaint);
            } else {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
                CarouselOrientationHelper helper = layoutManager.r;
                float start;
                // Here mode 0 starts at L() and other modes at 0.
                switch (helper.mode) {
                    case 0:
                        start = helper.layoutManager.L();
                        break;
                    default:
                        start = 0;
                        break;
                }

                keyline.getClass();
                // l() on the helper gives o minus M() in mode 0 and o otherwise.
                float end = ((CarouselLayoutManager) parent.getLayoutManager()).r.l();
                keyline.getClass();
                c.drawLine(start, 0.0F, end, 0.0F, debugPaint);
            }
        }

    }
}
