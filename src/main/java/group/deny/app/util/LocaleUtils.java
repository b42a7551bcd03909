/*
 * Maps locales onto five languages: th, pt, fr, es and en. normalizeLocale reduces any locale to
 * one fixed language and country pair, falling back to Locale.US. getLanguageCode and toSection
 * turn a language into an integer code and throw for anything else. getSystemLocale reads the
 * device locale from system resources, and applyAppLocale pushes the injected user locale into a
 * context's resources. Callers should normalize a locale before asking for its code, since codes
 * exist only for those five languages.
 */
package group.deny.app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;


import group.deny.velnolor.injection.AppInjection;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;


public abstract class LocaleUtils {
    public static final Set SIMPLIFIED_CHINESE_COUNTRIES = kotlin.collections.SetsKt.setOf(new String[]{"CN", "SG", "MY"});

    /**
     * Null means the JVM default locale. Only the language is checked, so country and script are
     * discarded; fr_CA becomes Locale.FRANCE and de_DE becomes Locale.US.
     */
    public static Locale normalizeLocale(Locale locale) {
        if (locale == null)
            locale = Locale.getDefault();
        String language = locale.getLanguage();
        String script = locale.getScript();
        script.toLowerCase(Locale.ROOT);
        locale.getCountry();
        // A string switch: the hash picks a case and equals confirms it, so a language that only
        // shares a hash falls through to Locale.US.
        if (language != null)
            switch (language.hashCode()) {
                default:
                    break;
                case 3700:
                    if (language.equals("th"))
                        return new Locale("th", "TH");
                    break;
                case 3588:
                    if (language.equals("pt"))
                        return new Locale("pt", "pt");
                    break;
                case 3276:
                    if (language.equals("fr")) {
                        locale = Locale.FRANCE;
                        return locale;
                    }
                    break;
                case 3246:
                    if (language.equals("es"))
                        return new Locale("es", "es");
                    break;
                case 3241:
                    if (language.equals("en"))
                        break;
                    break;
            }
        locale = Locale.US;
        return locale;
    }

    public static Locale getSystemLocale() {
        // API 24 and above read the first entry of the system locale list, while older versions
        // read the single locale field. Both come from system resources, so applyAppLocale does
        // not affect the result.
        Locale locale = (Build.VERSION.SDK_INT >= 24) ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale;
        return Objects.requireNonNull(locale);
    }

    /**
     * The country is ignored, so pt_BR and pt_PT both give 13; any language outside the five
     * throws UnsupportedOperationException.
     */
    public static int getLanguageCode(Locale locale) {
        String language = locale.getLanguage();
        if (language != null)
            switch (language.hashCode()) {
                default:
                    break;
                case 3700:
                    if (language.equals("th"))
                        return 17;
                    break;
                case 3588:
                    if (language.equals("pt"))
                        return 13;
                    break;
                case 3276:
                    if (language.equals("fr"))
                        return 25;
                    break;
                case 3246:
                    if (language.equals("es"))
                        return 9;
                    break;
                case 3241:
                    if (language.equals("en"))
                        return 7;
                    break;
            }
        throw new UnsupportedOperationException("This is not a supported Locale!");
    }

    /**
     * The content section of a (normalized) locale: its language code.
     */
    public static int toSection(Locale locale) {
        return getLanguageCode(locale);
    }

    public static void applyAppLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The user locale comes from a static field and is applied as the only entry in the locale
        // list.
        Locale locale = AppInjection.userLocale;
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocales(new android.os.LocaleList(new Locale[]{locale}));
        } else {
            configuration.setLocale(locale);
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Changes the context's resources in place, so resources loaded from them afterwards use
        // the new locale.
        context.getResources().updateConfiguration(configuration, displayMetrics);
    }
}
