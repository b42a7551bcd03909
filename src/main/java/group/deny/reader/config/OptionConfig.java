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

    /** The page background of this config's theme. */
    public android.graphics.drawable.Drawable getBackground(android.content.Context context) {
        return theme.getBackground(context, false);
    }
}
