/*
 * Turns a check in the reader's font radio group into a typeface change. The checked id picks a
 * TextFontType, and that font's typeface is written into the reader layout's options. The options
 * are then refreshed, and a number for the font is saved under "reader_text_font_type" in the
 * reader view model's preferences. All of this goes through the ReaderActivityCallback held by the
 * given ReaderSettingView, so nothing changes while that callback is null. The check is tracked
 * either way.
 */
package com.velnolor.app.ui.reader;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import app.framework.common.ui.reader_group.BookReaderViewModel;
import app.framework.common.ui.reader_group.ReaderEventListener;
import app.framework.common.ui.reader_group.WelvaNoFragment;
import app.framework.common.ui.reader_group.WelvaNoUtil;

import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.reader.config.ReaderOptions;

import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;
import app.util.ModelMappersKt;

public final class ReaderFontChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * settingChangeListener is read from this view on every check change, so a listener set on the
     * view after this object was built is still used.
     */
    public final ReaderSettingView settingView;

    public ReaderFontChangeListener(ReaderSettingView readerSettingView) {
        this.settingView = readerSettingView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ReaderSettingView readerSettingView = this.settingView;
        int zeroIndex = ReaderSettingView.ZERO_INDEX;
        ModelMappersKt.requireParameterNotNull(readerSettingView, "this$0");
        ReaderActivityCallback readerActivityCallback = readerSettingView.settingChangeListener;
        if (readerActivityCallback != null) {
            TextFontType textFontType;
            // Any id other than the two font buttons falls back to SYSTEM. That includes -1, which
            // RadioGroup reports when its check is cleared.
            if (checkedId == R.id.reader_setting_font_libre) {
                textFontType = TextFontType.LIBRE;
            } else if (checkedId == R.id.reader_setting_font_lato) {
                textFontType = TextFontType.LATO;
            } else {
                textFontType = TextFontType.SYSTEM;
            }
            ModelMappersKt.requireParameterNotNull(textFontType, "textFont");
            // Value stored in the preferences: 0 system, 1 Lato, 2 Libre Baskerville
            int storedType = 2;
            // The callback must be a ReaderEventListener; any other implementation makes this cast
            // throw ClassCastException.
            WelvaNoFragment welvaNoFragment = ((ReaderEventListener) readerActivityCallback).fragment;
            // This switch goes by the enum's ordinal value: ordinal 1 loads the Lato font
            // resource, 2 loads Libre Baskerville, and any other ordinal uses Typeface.DEFAULT.
            switch (textFontType.ordinal()) {
                case 1: {
                    WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                    ReaderOptions options = welvaNoFragment.getReaderLayout().options;
                    Typeface typeface = ResourcesCompat.getFont(welvaNoFragment.requireContext(), R.font.lato_font);
                    Objects.requireNonNull(options);
                    options.typeface = typeface;
                    ModelMappersKt.requireNotNullNamed(welvaNoFragment.getString(R.string.lato), "getString(...)");
                    break;
                }
                case 2: {
                    WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                    ReaderOptions options = welvaNoFragment.getReaderLayout().options;
                    Typeface typeface = ResourcesCompat.getFont(welvaNoFragment.requireContext(), R.font.librebaskerville_font);
                    Objects.requireNonNull(options);
                    options.typeface = typeface;
                    ModelMappersKt.requireNotNullNamed(welvaNoFragment.getString(R.string.libre_baskerville), "getString(...)");
                    break;
                }
                default: {
                    WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                    ReaderOptions options = welvaNoFragment.getReaderLayout().options;
                    Typeface typeface = Typeface.DEFAULT;
                    Objects.requireNonNull(options);
                    options.typeface = typeface;
                    ModelMappersKt.requireNotNullNamed(welvaNoFragment.getString(R.string.system_default), "getString(...)");
                    break;
                }
            }
            // The refresh runs once, after whichever branch set the typeface, so all three cases
            // share it.
            welvaNoFragment.getReaderLayout().options.refresh();
            BookReaderViewModel viewModel = welvaNoFragment.getReaderViewModel();
            // Unlike the typeface switch, this one goes by constant: LATO stores 1, LIBRE keeps
            // the preset 2, and anything else stores 0.
            switch (textFontType) {
                case LATO:
                    storedType = 1;
                    break;
                case LIBRE:
                    break;
                default:
                    storedType = 0;
                    break;
            }
            // This putInt takes the value first and the key second.
            viewModel.systemRepository.localSource.preferences.putInt(storedType, "reader_text_font_type");
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }
}
