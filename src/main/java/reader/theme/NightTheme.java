/*
 * Supplies the dark reader color scheme stored under "night_theme": a flat background drawable,
 * text and shadow colors written in the #AARRGGBB form so they carry an alpha byte, and isDark
 * reporting true.
 */
package reader.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.util.ModelMappersKt;
import group.deny.reader.config.ReaderTheme;

public final class NightTheme implements ReaderTheme {

    public ColorDrawable cachedDrawable;

    @Override
    public String getKey() {
        return "night_theme";
    }

    @Override
    public Drawable getBackground(Context context, boolean transparent) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        Drawable background;
        // Both branches use the same color; the flag only decides whether the caller gets a fresh
        // drawable or the one shared instance.
        if (transparent) {
            background = new ColorDrawable(Color.parseColor("#1C1C1C"));
        } else {
            // The drawable is created on the first opaque request, and the same instance is
            // returned on every later one.
            if (cachedDrawable == null) {
                cachedDrawable = new ColorDrawable(Color.parseColor("#1C1C1C"));
            }
            background = cachedDrawable;
        }
        return background;
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#66ffffff");
    }

    @Override
    public int getShadowColor() {
        return Color.parseColor("#80ffffff");
    }

    @Override
    public boolean isDark() {
        return true;
    }
}
