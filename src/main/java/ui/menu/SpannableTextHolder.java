/*
 * Wraps a SpanState whose title setText replaces with a new SpannableString. copyOf builds a
 * field-by-field copy, so setText leaves the source style untouched. The copy still shares the
 * original title and typeface objects until they are replaced.
 */
package ui.menu;

import android.text.SpannableString;

public final class SpannableTextHolder {
    public SpanState state;

    public final void setText(String text) {
        SpanState state = this.state;
        // Throws NullPointerException before anything is assigned when state is unset, as it is
        // for a holder built with new instead of copyOf.
        state.getClass();
        state.title = new SpannableString(text);
    }

    /**
     * A holder over a copy of the given style, so that setText changes only the copy.
     */
    public static SpannableTextHolder copyOf(SpanState source) {
        SpanState copy = new SpanState();
        copy.title = source.title;
        copy.selectedTextColor = source.selectedTextColor;
        copy.unselectedTextColor = source.unselectedTextColor;
        copy.unselectedTextSize = source.unselectedTextSize;
        copy.typeface = source.typeface;
        copy.selectedTextSize = source.selectedTextSize;
        SpannableTextHolder holder = new SpannableTextHolder();
        holder.state = copy;
        return holder;
    }
}
