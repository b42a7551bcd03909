package com.elritix.data.preference.network.model;

import preference.PreferenceSettings;

/**
 * The preference settings as they are stored per user: male section, system notification, follow
 * update, and whether they were synced. A missing value reads as "".
 */
public final class PreferenceSettingsModel {
    public final String maleSection;
    public final String systemNotification;
    public final String followUpdate;
    public final String alreadySync;

    public PreferenceSettingsModel(String maleSection, String systemNotification, String followUpdate, String alreadySync) {
        this.maleSection = maleSection;
        this.systemNotification = systemNotification;
        this.followUpdate = followUpdate;
        this.alreadySync = alreadySync;
    }

    /**
     * Bit i of defaultsMask set means argument i is left out and takes its default, "" (15 leaves
     * out all four). The last argument is unused.
     */
    public PreferenceSettingsModel(String maleSection, String systemNotification, String followUpdate, String alreadySync, int defaultsMask, Object unused) {
        this((defaultsMask & 1) != 0 ? "" : maleSection,
                (defaultsMask & 2) != 0 ? "" : systemNotification,
                (defaultsMask & 4) != 0 ? "" : followUpdate,
                (defaultsMask & 8) != 0 ? "" : alreadySync);
    }

    public PreferenceSettings toPreferenceSettings() {
        PreferenceSettings settings = new PreferenceSettings();
        settings.maleSection = maleSection;
        settings.systemNotification = systemNotification;
        settings.followUpdate = followUpdate;
        settings.alreadySync = alreadySync;
        return settings;
    }
}
