/*
 * When a reader layer is shown, puts the stored prompt into the layer's time-limit tooltip. If the
 * layer has no such view, it does nothing.
 */
package app.framework.common.ui.reader_group;

import android.widget.TextView;

import com.velnolor.app.R;

import overlay.LayerCallback;
import overlay.ReaderLayer;

public final class PromptCallback implements LayerCallback {
    public PromptCallback(String prompt) {
        this.prompt = prompt;
    }

    public final String prompt;

    @Override
    public final void onShow(ReaderLayer layer) {
        TextView tooltips = (TextView) layer.findView(R.id.tooltips_limit_time);
        if (tooltips != null) {
            tooltips.setText(prompt);
        }
    }
}
