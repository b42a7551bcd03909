/*
 * Consumes a value emitted by an Rx stream on behalf of one of two fragments, chosen by the action
 * code. Code 0 treats the target as a SettingsFragment: it leaves settings and opens the login
 * screen. Any other code treats the target as a BindEmailOrForgotPwdFragment and confirms a
 * successful e-mail binding. The emitted value itself is ignored.
 */
package com.velnolor.app.ui.settings;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.util.UiUtils;
import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.R;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.login.LoginActivity;
import com.velnolor.app.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;

import io.reactivex.functions.Consumer;

public final class SettingsResultConsumer implements Consumer {
    public final int action;
    public final BaseBindingFragment target;

    public SettingsResultConsumer(BaseBindingFragment baseBindingFragment, int action) {
        this.action = action;
        this.target = baseBindingFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                // Close the settings screen and open the login screen
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int requestCode = SettingsFragment.REQUEST_CODE;
                ComponentActivity activity = settingsFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                ChapterNavigator chapterNavigator = LoginActivity.loginDialogConfig;
                Context requireContext = settingsFragment.requireContext();
                Intent intent = chapterNavigator.createIntent(requireContext);
                intent.putExtra("source_page", "settings");
                settingsFragment.startActivity(intent);
                return;
            default:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.target;
                int fragmentType = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
                // The toast is created before the host activity finishes, so the message stays
                // visible after the screen closes.
                UiUtils.showToast(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_bind_success));
                bindEmailOrForgotPwdFragment.requireActivity().finish();
                return;
        }
    }
}
