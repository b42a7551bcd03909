package ui.banner;

import android.text.Layout;
import android.view.View;

public final class TextTouchHelper {

    public Layout layout;
    public OnViewClickListener pressedSpan;
    public float touchX;
    public float touchY;
    public final View view;

    public TextTouchHelper(View view) {
        this.view = view;
        // No layout until one is assigned.
        this.layout = null;
    }

    /**
     * Removes highlighting from the currently pressed [ClickableTextSpan], if there is one.
     */
    public final void clearPressedSpan() {
        OnViewClickListener span = pressedSpan;
        if (span != null) {

            // pressedSpan must be a ClickableTextSpan, or this cast throws ClassCastException.
            ClickableTextSpan clickableTextSpan = (ClickableTextSpan) span;
            // A pressed span that is not highlighted stays in pressedSpan.
            if (clickableTextSpan.isHighlighted) {
                clickableTextSpan.isHighlighted = false;
                pressedSpan = null;
                // Redraws the view so updateDrawState runs again and drops the highlight
                // background.
                view.invalidate();
            }
        }
    }


}
