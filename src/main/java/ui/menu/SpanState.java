/*
 * Mutable text style: a spannable title, a typeface, and text colors and sizes for the selected
 * and unselected states.
 */
package ui.menu;

import android.graphics.Typeface;
import android.text.Spannable;

public final class SpanState {
    public Spannable title;
    public int selectedTextColor;
    public int unselectedTextColor;
    public int unselectedTextSize;
    public Typeface typeface;
    public int selectedTextSize;
}
