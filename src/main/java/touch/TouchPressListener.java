package touch;

import android.view.MotionEvent;
import android.view.View;

import ui.banner.TextTouchHelper;

/**
 * Hands a view's touches to its TextTouchHelper, so clickable spans in the text show a pressed
 * state and get their clicks. kind tells which screen set it (1: the book detail tips).
 */
public final class TouchPressListener implements View.OnTouchListener {
    public final TextTouchHelper helper;
    public final int kind;

    public TouchPressListener(TextTouchHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return helper.onTouch(view, event);
    }
}
