package ui.menu;

import android.graphics.Typeface;
import android.text.Spannable;

/**
 * Mutable style record; each field stays zero or null until assigned.
 */
public final class SpanState {
    public Spannable text;
    public int start;
    public int end;
    public int size;
    public Typeface typeface;
    public int color;
}
