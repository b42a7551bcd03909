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
    public float getIndentWidth() {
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

    /** The typeface was replaced: the listeners are told the font changed. */
    public void refresh() {
        changedFlags |= 4;
        notifyChanged();
    }

    /** On while the theme is a dark one. */
    public final NightMode nightMode = new NightMode();

    public final class NightMode {
        public boolean isOn() {
            return theme.isDark();
        }
    }

    /** The config these options were made from; the page view sets it, the margins below read it. */
    public OptionConfig config;

    private int px(int unit, int value) {
        return config == null ? 0 : Math.round(android.util.TypedValue.applyDimension(unit, value,
                android.content.res.Resources.getSystem().getDisplayMetrics()));
    }

    /** The config's margins and sizes in pixels (0 before the config is set). */
    public int getMarginStartPx() {
        return config == null ? 0 : px(android.util.TypedValue.COMPLEX_UNIT_DIP, config.marginStart);
    }

    public int getMarginEndPx() {
        return config == null ? 0 : px(android.util.TypedValue.COMPLEX_UNIT_DIP, config.marginEnd);
    }

    public int getMarginTopPx() {
        return config == null ? 0 : px(android.util.TypedValue.COMPLEX_UNIT_DIP, config.marginTop);
    }

    public int getMarginBottomPx() {
        return config == null ? 0 : px(android.util.TypedValue.COMPLEX_UNIT_DIP, config.marginBottom);
    }

    public int getMarginTopExtraPx() {
        return config == null ? 0 : px(android.util.TypedValue.COMPLEX_UNIT_DIP, config.marginTopExtra);
    }

    public int getHeaderMarginTopPx() {
        return config == null ? 0 : px(android.util.TypedValue.COMPLEX_UNIT_DIP, config.headerMarginTop);
    }

    public int getPrimaryFontSizePx() {
        return config == null ? 0 : px(android.util.TypedValue.COMPLEX_UNIT_SP, config.primaryFontSize);
    }

    /** The page background, under the name the page view calls. */
    public Drawable getDrawable(Context context) {
        return getBackground(context);
    }
}
