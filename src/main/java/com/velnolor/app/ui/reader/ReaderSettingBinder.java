package com.velnolor.app.ui.reader;

import ui.banner.OnCheckedChangeListener;

/**
 * Stores a settings view and an action id for a checked-change callback.
 */
public final class ReaderSettingBinder implements OnCheckedChangeListener {
    public final int actionId;
    public final ReaderSettingView settingView;
    // The action id under the name RadioGroupLayout switches on (0 theme, other animation).
    public final int mode;

    public ReaderSettingBinder(ReaderSettingView readerSettingView, int actionId) {
        this.actionId = actionId;
        this.settingView = readerSettingView;
        this.mode = actionId;
    }
}
