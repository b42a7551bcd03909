package group.deny.reader.config;

import android.graphics.Typeface;

/**
 * The reader's text and page options: theme, font sizes, margins, spacing and script.
 */
public final class OptionConfig {
    /**
     * Script of Chinese text; value is the stored form.
     */
    public enum LANG {
        zh_CN("zh-cn"),
        zh_TW("zh-tw");

        public final String value;

        LANG(String value) {
            this.value = value;
        }
    }

    public ReaderTheme theme;
    public int primaryFontSize;
    public int secondaryFontSize;
    public int marginTop;
    public int marginStart;
    public int marginEnd;
    public int marginBottom;
    public int lineSpaceExtra;
    public int paragraphSpaceExtra;
    public int headerMarginTop;
    public int headerMarginBottom;
    public int marginTopExtra;
    public boolean indent;
    public boolean justify;
    public String restoreTheme = "";
    public LANG lang = LANG.zh_TW;
    public Typeface typeface = Typeface.DEFAULT;
    public boolean isCenter;
    public boolean isVertical;

    public OptionConfig(ReaderTheme theme) {
        this.theme = theme;
    }

    public void setLanguage(LANG lang) {
        this.lang = lang;
    }

    /** The options made from this config (PageLayout sets it); apply() tells their listeners. */
    public ReaderOptions options;

    /** Line spacing given in pixels, kept in dp like the other spacings. */
    public void setSpacing(float px) {
        lineSpaceExtra = Math.round(px / android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** The primary font size in pixels. */
    public int getTextSize() {
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, primaryFontSize,
                android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    /** Sets the primary font size from pixels (kept in sp). */
    public void setTextSize(int px) {
        primaryFontSize = Math.round(px / android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    /** Pushes the text size to the options and tells their listeners of a font and layout change. */
    public void apply() {
        if (options != null) {
            options.textSize = getTextSize();
            options.changedFlags |= 4 | 1;
            options.notifyChanged();
        }
    }

    /** The page background of this config's theme. */
    public android.graphics.drawable.Drawable getBackground(android.content.Context context) {
        return theme.getBackground(context, false);
    }

    /**
     * The footer band below the text area (the bottom margin, where the page's time and number
     * line sits), in pixels; the limited-free countdown is placed just above it.
     */
    public int getFooterHeight() {
        return Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, marginBottom,
                android.content.res.Resources.getSystem().getDisplayMetrics()));
    }
}
