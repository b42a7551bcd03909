/*
 * Handles two seek bars of a ReaderSettingView, chosen by actionId. For 0 it labels the chapter
 * progress as one-based "current/total" text and, on user drags, jumps the reader to that chapter.
 * For any other id it sets the activity window's brightness from the brightness bar, again only on
 * user drags. Both reach the reader fragment by casting the view's callbacks to
 * ReaderEventListener, and nothing beyond the label happens while the needed callback is null.
 */
package com.velnolor.app.ui.reader;

import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.framework.common.ui.reader_group.ReaderEventListener;
import app.framework.common.ui.reader_group.WelvaNoFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReaderSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /** 0 handles the chapter progress bar, anything else the brightness bar. */
    public final int actionId;
    public final ReaderSettingView settingView;

    public ReaderSeekBarListener(ReaderSettingView readerSettingView, int actionId) {
        this.actionId = actionId;
        this.settingView = readerSettingView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ReaderSettingView readerSettingView = this.settingView;
        switch (this.actionId) {
            case 0: {
                TextView textView = readerSettingView.progressText;
                ProgressBar progressBar = readerSettingView.progressBar;
                // Progress and max are zero-based, so both get 1 added: progress 0 on a bar with
                // max 9 shows "1/10".
                textView.setText((progress + 1) + "/" + (progressBar.getMax() + 1));
                // The label also updates for programmatic changes, but a jump to the page happens only
                // on user drags.
                if (fromUser) {
                    ReaderFragmentCallback readerFragmentCallback = readerSettingView.menuEventListener;
                    if (readerFragmentCallback != null) {
                        progressBar.getMax();
                        // The chapter jump gets the raw zero-based progress, not the one-based
                        // number shown in the label.
                        WelvaNoFragment.requireBinding(((ReaderEventListener) readerFragmentCallback).fragment).readerPageView.jumpToChapter(progress);
                    }
                }
                return;
            }
            default:
                if (fromUser) {
                    ReaderActivityCallback readerActivityCallback = readerSettingView.settingChangeListener;
                    if (readerActivityCallback != null) {
                        // Brightness is read from brightnessBar itself, not from the progress
                        // argument passed in.
                        int brightness = readerSettingView.brightnessBar.getProgress();
                        Window window = ((ReaderEventListener) readerActivityCallback).fragment.requireActivity().getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (brightness < 0) {
                            attributes.screenBrightness = -1.0f;
                        } else {
                            // Dividing by 255 gives the window's 0..1 brightness: 255 gives 1.0
                            // and 128 about 0.502. A negative value instead sets -1, which leaves
                            // brightness to the system.
                            attributes.screenBrightness = brightness / 255.0f;
                        }
                        window.setAttributes(attributes);
                    }
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Both bars are tracked the same way when a drag ends, whatever actionId is.
        switch (this.actionId) {
            case 0:
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                return;
            default:
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                return;
        }
    }
}
