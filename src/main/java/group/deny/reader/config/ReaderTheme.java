package group.deny.reader.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A reader colour theme, made by reader.theme.ThemeFactory from its key.
 */
public interface ReaderTheme {
    String getKey();

    Drawable getBackground(Context context, boolean transparent);

    int getTextColor();

    int getShadowColor();

    boolean isDark();

    /** Page number, time and other hints: the text colour at half opacity. */
    default int hintColor() {
        return (getTextColor() & 0x00FFFFFF) | 0x80000000;
    }

    /** Titles are drawn in the text colour. */
    default int titleColor() {
        return getTextColor();
    }

    /** Secondary labels (the unselected rows of the bulk unlock list): the text colour at 70% opacity (half is unreadable on a light tile). */
    default int getSecondaryTextColor() {
        return (getTextColor() & 0x00FFFFFF) | 0xB3000000;
    }

    /** The reader's name for getBackground. */
    default Drawable background(Context context, boolean transparent) {
        return getBackground(context, transparent);
    }

    /** Night flag and id of this theme, for the reader's cards. */
    default ThemeSettings getSettings() {
        return new ThemeSettings(isDark(), getKey());
    }
}
