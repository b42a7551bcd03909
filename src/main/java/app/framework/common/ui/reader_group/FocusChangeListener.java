/*
 * When the view gains focus and the reader settings panel is not showing, the view is switched
 * back to fullscreen. Losing focus does nothing.
 */
package app.framework.common.ui.reader_group;

import android.view.View;

import databinding.ReaderGroupFragBinding;
import app.update.MiscUtils;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final WelvaNoFragment fragment;

    public FocusChangeListener(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            if (!((ReaderGroupFragBinding) fragment.binding).readerSettingView.isShown()) {
                MiscUtils.setFullscreenUi(view);
            }
        }
    }
}
