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

    /**
     * A holder over a copy of the given style, so that setText changes only the copy.
     */
    public static SpannableTextHolder copyOf(SpanState source) {
        SpanState copy = new SpanState();
        copy.text = source.text;
        copy.start = source.start;
        copy.end = source.end;
        copy.size = source.size;
        copy.typeface = source.typeface;
        copy.color = source.color;
        SpannableTextHolder holder = new SpannableTextHolder();
        holder.state = copy;
        return holder;
    }
}
