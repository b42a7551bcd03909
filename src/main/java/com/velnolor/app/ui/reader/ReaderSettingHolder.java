package com.velnolor.app.ui.reader;

import layout.LayoutViewHolder;

/**
 * Only wraps a ReaderSettingView and adds no behaviour of its own.
 */
public final class ReaderSettingHolder extends LayoutViewHolder {
    public final ReaderSettingView settingView;

    public ReaderSettingHolder(ReaderSettingView readerSettingView) {
        this.settingView = readerSettingView;
    }
}
