package com.velnolor.app.ui.reader;

import layout.LayoutViewHolder;

/**
 * The font seek bar's listener for a ReaderSettingView.
 */
public final class ReaderSettingHolder extends LayoutViewHolder {
    public final ReaderSettingView settingView;

    public ReaderSettingHolder(ReaderSettingView readerSettingView) {
        this.settingView = readerSettingView;
    }

    /**
     * A new font step n asks the reader for fontSizes[n - 1] (sp; the reader converts it to px).
     */
    @Override
    public final void onProgressChanged(int progress) {
        Integer[] sizes = settingView.getFontSizes();
        int index = Math.max(1, Math.min(progress, sizes.length)) - 1;
        Object listener = settingView.settingChangeListener;
        if (listener instanceof app.framework.common.ui.reader_group.ReaderEventListener) {
            ((app.framework.common.ui.reader_group.ReaderEventListener) listener)
                    .onFontSizeChanged(sizes[index]);
        }
    }
}
