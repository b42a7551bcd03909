/*
 * Listens for shared-preference changes. When the "deeplink" key holds a non-null string, it
 * passes that string to the application's handleFirebaseLink.
 */
package com.velnolor.app;

import android.content.SharedPreferences;

import app.util.ModelMappersKt;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final VelnoLorApplication application;

    public PreferenceChangeListener(VelnoLorApplication velnoLorApplication) {
        this.application = velnoLorApplication;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        int code = VelnoLorApplication.defaultCode;
        VelnoLorApplication velnoLorApplication = this.application;
        ModelMappersKt.requireParameterNotNull(velnoLorApplication, "this$0");
        ModelMappersKt.requireParameterNotNull(sharedPreferences, "sharedPreferences");
        // equalsNullSafe accepts the null key that a clear can report; every other key is ignored.
        if (ModelMappersKt.equalsNullSafe("deeplink", key)) {
            // A removed key reads as null, and nothing is handled.
            String string = sharedPreferences.getString(key, null);
            if (string != null) {
                velnoLorApplication.handleFirebaseLink(string);
            }
        }
    }
}
