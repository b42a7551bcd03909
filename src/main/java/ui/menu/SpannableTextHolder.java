package ui.menu;

import android.text.SpannableString;

public final class SpannableTextHolder {
    public SpanState state;

    public final void setText(String text) {
        SpanState state = this.state;
        // Throws NullPointerException if state is unset, before any text is wrapped.
        state.getClass();
        state.text = new SpannableString(text);
    }
}
