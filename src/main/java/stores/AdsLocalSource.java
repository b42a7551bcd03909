package stores;

import adprefs.AdsPreferences;

/**
 * The device-side part of the ads store: its preferences.
 */
public final class AdsLocalSource {
    public AdsPreferences preferences;
}
