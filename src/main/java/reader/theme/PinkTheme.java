/*
 * Supplies the reader color scheme stored under "theme.3": a flat background drawable, a text
 * color, a shadow color and a light-mode flag, all parsed from fixed color strings.
 */
package reader.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.util.ModelMappersKt;
import group.deny.reader.config.ReaderTheme;

public final class PinkTheme implements ReaderTheme {

    public ColorDrawable cachedDrawable;

    @Override
    public String getKey() {
        return "theme.3";
    }

    @Override
    public Drawable getBackground(Context context, boolean transparent) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        Drawable background;
        // Both branches use the same color; the flag only decides whether the caller gets a fresh
        // drawable or the one shared instance.
        if (transparent) {
            background = new ColorDrawable(Color.parseColor("#F0D0DE"));
        } else {
            // The drawable is created on the first opaque request, and the same instance is
            // returned on every later one.
            if (cachedDrawable == null) {
                cachedDrawable = new ColorDrawable(Color.parseColor("#F0D0DE"));
            }
            background = cachedDrawable;
        }

        return background;
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#3a342b");
    }

    @Override
    public int getShadowColor() {
        return Color.parseColor("#80000000");
    }

    @Override
    public boolean isDark() {
        return false;
    }
}
