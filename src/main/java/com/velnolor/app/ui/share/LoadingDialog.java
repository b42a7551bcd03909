/*
 * Shows a themed dialog with the share loading layout, resized on each start to 57% of the screen
 * width and to the height of its content.
 */
package com.velnolor.app.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.velnolor.app.R;

public final class LoadingDialog extends Dialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dia_share_loading);
    }

    @Override
        public void onStart() {
        super.onStart();
        // Example: on a display 1080 pixels wide, 1080 × 0.57 = 615.6, which the int cast
        // truncates to 615.
        int viewWidth = (int)((float)this.getContext().getResources().getDisplayMetrics().widthPixels * 0.57f);
        Window window = this.getWindow();

        if (window != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the layout; the
            // null check skips resizing when the dialog has no window.
            window.setLayout(viewWidth, -2);
        }
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
