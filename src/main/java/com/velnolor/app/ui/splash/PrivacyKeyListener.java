package com.velnolor.app.ui.splash;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returns false for every key except back, so all other keys behave normally.
 */
public final class PrivacyKeyListener
implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int resultCode = PrivacyAgreementFragment.DEFAULT_RESULT;
        // Consumes the back key so the dialog cannot be dismissed with it
        return keyCode == 4;
    }
}
