/*
 * Base activity that applies the app locale and the font-size setting to its context before
 * creation. On each resume it shows a warning toast when the header interceptor's server time
 * offset exceeds 300 in magnitude, then restyles the status bar. attachBaseContext needs
 * ReaderPreferences.sharedPreferences set, and onResume needs AppInjection.store set; either one
 * missing throws.
 */
package com.velnolor.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import app.util.UiUtils;
import com.elritix.common.network.HeaderInterceptor;
import com.elritix.data.CoreStore;

import java.util.Locale;

import app.book.db.ScreenUtils;
import settings.ReaderPreferences;
import app.util.ModelMappersKt;
import group.deny.velnolor.injection.AppInjection;

public abstract class BaseConfigActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context base) {
        ModelMappersKt.requireParameterNotNull(base, "base");
        
        // The same locale becomes the JVM default and goes into the configuration below.
        Locale locale = AppInjection.userLocale;
        try {
            Locale.setDefault(locale);
        } catch (Exception e) {
            // keep the previous default locale
        }
        Configuration configuration = base.getResources().getConfiguration();
        configuration.setLocale(locale);
        SharedPreferences sharedPreferences = ReaderPreferences.sharedPreferences;
        if (sharedPreferences == null) {
            ModelMappersKt.throwUninitializedProperty("mPreferences");
            throw null;
        }
        // The setting defaults to true. When it is off, fontScale is forced to 1.0, so the system
        // text size is ignored.
        if (!sharedPreferences.getBoolean("settings_system_font", true)) {
            configuration.fontScale = 1.0f;
        }
        // Updates the base resources in place and also attaches a configuration context built from
        // the same configuration.
        base.getResources().updateConfiguration(configuration, base.getResources().getDisplayMetrics());
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    public void onResume() {
        super.onResume();
        
        CoreStore coreStore = AppInjection.store;
        if (coreStore == null) {
            ModelMappersKt.throwUninitializedProperty("store");
            throw null;
        }
        // Warn when the device clock differs too much from the server time.
        if (Math.abs(coreStore.remoteProvider.client.getHeaderInterceptor().getValue().serverTimeOffset) > 300L) {
            // The offset is compared in absolute value, so 301 either way warns and 300 does not.
            UiUtils.showToast(this, getString(R.string.error_wrong_system_time));
        }

        // Reapplied on every resume, after the clock check.
        ScreenUtils.setTransparentStatusBar(getWindow());
        ScreenUtils.setLightStatusBar(getWindow(), true);
    }
}
