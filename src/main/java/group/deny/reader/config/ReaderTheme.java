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
}
