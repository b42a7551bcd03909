package settings;

import android.content.SharedPreferences;

/**
 * The app's two preference files, set by VelnoLorApplication.onCreate: mPreferences (also read as
 * sharedPreferences) holds the app settings and tokens, mPreferences2 the reader switches and
 * check times.
 */
public final class ReaderPreferences {
    public static SharedPreferences mPreferences;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences mPreferences2;

    private ReaderPreferences() {
    }
}
