package adprefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads module's own preferences file, opened in the given mode (0 is private to the app).
 */
public final class AdsPreferences {
    public final SharedPreferences preferences;

    public AdsPreferences(Context context, int mode) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".ads", mode);
    }
}
