package com.velnolor.app.ui.reader;

import ui.banner.OnCheckedChangeListener;

/**
 * Stores a settings view and an action id for a checked-change callback.
 */
public final class ReaderSettingBinder implements OnCheckedChangeListener {
    public final int actionId;
    public final ReaderSettingView settingView;

    public ReaderSettingBinder(ReaderSettingView readerSettingView, int actionId) {
        this.actionId = actionId;
        this.settingView = readerSettingView;
    }
}
