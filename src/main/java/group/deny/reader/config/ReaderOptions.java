package group.deny.reader.config;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The options the page layout reads while the reader runs. Whoever changes one sets its bit in
 * changedFlags (8: theme, 4: font, 1: layout) and then calls notifyChanged.
 */
public final class ReaderOptions {
    public ReaderTheme theme;
    public String dayTheme = "";
    public int changedFlags;
    public Typeface typeface = Typeface.DEFAULT;
    public float textSize;
    public boolean indent;
    public final ArrayList<OptionChangeListener> listeners = new ArrayList<>();

    public ReaderOptions(ReaderTheme theme, float textSize, boolean indent) {
        this.theme = theme;
        this.textSize = textSize;
        this.indent = indent;
    }

    /**
     * Width of the first-line indent: two characters of the text size, or none.
     */
    public float getIndent2() {
        return indent ? textSize * 2 : 0F;
    }

    public Drawable getBackground(Context context) {
        return theme.getBackground(context, false);
    }

    public void notifyChanged() {
        int flags = changedFlags;
        changedFlags = 0;
        for (OptionChangeListener listener : listeners) {
            listener.onOptionChanged((flags & 8) != 0, (flags & 4) != 0, (flags & 1) != 0);
        }
    }
}
