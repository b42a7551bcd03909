/*
 * Supplies view outlines selected by kind: 0 for a Chip, 1 for a FansCircleImageView, and any
 * other value for a CircleImageView. The single-argument constructors fix the kind for the two
 * image views, so a Chip needs kind 0 through the two-argument constructor. Circular views get a
 * round rectangle whose radius is half its width, which gives a circle when the rect is square.
 * When their circular mode is off, they fall back to the background outline.
 */
package app.ui.chip;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.velnolor.app.widgets.FansCircleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public int kind;
    public final View view;

    public ClipOutlineProvider(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ChipDrawable chipDrawable = (ChipDrawable) ((Chip) this.view).getChipDrawable();
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // Without a drawable, the outline is made fully transparent, so the chip casts
                    // no visible shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                FansCircleImageView fansCircleImageView = (FansCircleImageView) this.view;
                if (fansCircleImageView.circularOutlineDisabled) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                    return;
                }
                Rect rect = new Rect();
                // roundOut expands the float bounds outward to whole pixels, e.g. left 0.5 and
                // right 99.5 become 0 and 100, so the radius is 50.
                fansCircleImageView.drawableRect.roundOut(rect);
                outline.setRoundRect(rect, rect.width() / 2.0f);
                return;
            // Every kind other than 0 and 1 lands here, so the view must really be a
            // CircleImageView or the cast fails.
            default:
                CircleImageView circleImageView = (CircleImageView) this.view;
                if (circleImageView.isDisableCircularTransformation()) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                    return;
                }
                Rect rect2 = new Rect();
                // The border rect from CircleImageBounds sets the outline here, in place of a
                // drawable rect.
                CircleImageBounds.borderRect(circleImageView).roundOut(rect2);
                outline.setRoundRect(rect2, rect2.width() / 2.0f);
                return;
        }
    }

    public ClipOutlineProvider(FansCircleImageView fansCircleImageView) {
        this(fansCircleImageView, 1);
    }

    public ClipOutlineProvider(CircleImageView circleImageView) {
        this(circleImageView, 2);
    }
}
