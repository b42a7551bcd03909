package app.ui.chip;

import android.graphics.RectF;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The square a CircleImageView draws its circle and border in (the library keeps it private): the
 * largest square centred in the padded area, which its outline is rounded from.
 */
public final class CircleImageBounds {
    private CircleImageBounds() {
    }

    public static RectF borderRect(CircleImageView view) {
        int availableWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int availableHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int side = Math.min(availableWidth, availableHeight);
        float left = view.getPaddingLeft() + (availableWidth - side) / 2f;
        float top = view.getPaddingTop() + (availableHeight - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }
}
