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

    // The font item's names for the fields: title is text, the selected/unselected colours are
    // start/end, the selected/unselected sizes (sp) are color/size.
    public Spannable getTitle() {
        return text;
    }

    public void setTitle(Spannable title) {
        text = title;
    }

    public int getSelectedTextColor() {
        return start;
    }

    public void setSelectedTextColor(int color) {
        start = color;
    }

    public int getUnselectedTextColor() {
        return end;
    }

    public void setUnselectedTextColor(int color) {
        end = color;
    }

    public int getSelectedTextSize() {
        return this.color;
    }

    public void setSelectedTextSize(int size) {
        this.color = size;
    }

    public int getUnselectedTextSize() {
        return size;
    }

    public void setUnselectedTextSize(int size) {
        this.size = size;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
