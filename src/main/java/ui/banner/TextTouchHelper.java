package ui.banner;

import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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

    /**
     * Press handling for the clickable spans of the TextView: a span is highlighted while it is
     * pressed and clicked when the finger is lifted on it. Returns true while a span has the touch.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        TextView textView = (TextView) view;
        layout = textView.getLayout();
        if (layout == null || !(textView.getText() instanceof Spanned)) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                pressedSpan = spanAt(textView, (Spanned) textView.getText());
                if (pressedSpan instanceof ClickableTextSpan) {
                    ((ClickableTextSpan) pressedSpan).isHighlighted = true;
                    view.invalidate();
                }
                return pressedSpan != null;
            }
            case MotionEvent.ACTION_MOVE: {
                // Sliding off the pressed span drops the highlight, so lifting there clicks nothing.
                if (pressedSpan != null && spanAt(textView, (Spanned) textView.getText()) != pressedSpan) {
                    clearPressedSpan();
                }
                return pressedSpan != null;
            }
            case MotionEvent.ACTION_UP: {
                OnViewClickListener span = pressedSpan;
                if (span == null) {
                    return false;
                }
                clearPressedSpan();
                pressedSpan = null;
                span.onClick(view);
                return true;
            }
            default:
                clearPressedSpan();
                pressedSpan = null;
                return false;
        }
    }

    /** The clickable span under (touchX, touchY), or null. */
    private OnViewClickListener spanAt(TextView textView, Spanned text) {
        int x = (int) touchX - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) touchY - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        OnViewClickListener[] spans = text.getSpans(offset, offset, OnViewClickListener.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
