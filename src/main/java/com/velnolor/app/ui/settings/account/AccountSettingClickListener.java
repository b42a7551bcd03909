/*
 * Handles the clicks on the account settings screen, chosen by the action code. Code 0 opens the
 * change-e-mail or bind-e-mail screen. Codes 1 to 3 each link or unlink one sign-in provider, 4
 * can only unlink, and any other code goes back. Linking shows the fragment's shared loading
 * dialog and starts a login through its AuthManager; unlinking goes through showUnbindDialog with
 * the provider key. Every branch reports the click to SensorsDataAutoTrackHelper.
 */
package com.velnolor.app.ui.settings.account;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.velnolor.app.R;
import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.velnolor.app.ui.login.email.LoginIntents;
import com.velnolor.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity;
import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.AccountSettingBinding;

import app.model.UserInfo;

import group.deny.snsauth.AuthManager;
import group.deny.snsauth.AuthType;

import com.velnolor.app.ui.payment.LoadingDialog;

public final class AccountSettingClickListener implements View.OnClickListener {
    public final int action;
    public final AccountSettingFragment fragment;

    public AccountSettingClickListener(AccountSettingFragment accountSettingFragment, int action) {
        this.action = action;
        this.fragment = accountSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultCode;
        AccountSettingFragment accountSettingFragment = this.fragment;
        int action = this.action;
        switch (action) {
            case 0:
                defaultCode = AccountSettingFragment.DEFAULT_CODE;
                UserInfo userInfo = accountSettingFragment.user;
                // Until the user info is set, the click does nothing except get tracked.
                if (userInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Change the e-mail when one is already set, otherwise bind a new one
                if (userInfo.emailVerified && userInfo.email.length() > 0) {
                    LoginIntents loginIntents = ChangeEmailActivity.Companion;
                    Context requireContext = accountSettingFragment.requireContext();
                    loginIntents.open(requireContext);
                } else {
                    EmailLoginCompanion emailLoginCompanion = BindEmailOrForgotPwdActivity.companion;
                    Context requireContext2 = accountSettingFragment.requireContext();
                    emailLoginCompanion.open(requireContext2, "bind");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                defaultCode = AccountSettingFragment.DEFAULT_CODE;
                // The switch's checked state decides the direction, not the stored user info. A
                // checked switch opens the unbind dialog; an unchecked one starts linking.
                if (accountSettingFragment.binding.faceBookSwitch.isChecked()) {
                    accountSettingFragment.showUnbindDialog("facebook");
                } else {
                    LoadingDialog loadingDialog = accountSettingFragment.mLoadingDialog;
                    String string = accountSettingFragment.getString(R.string.account_linking);
                    // The message is set before show() so the dialog opens with the linking text;
                    // this listener never hides the dialog.
                    loadingDialog.message = string;
                    LoadingDialog loadingDialog2 = accountSettingFragment.mLoadingDialog;
                    loadingDialog2.show();
                    // The login result is not returned here; this call only starts the login for
                    // the chosen AuthType.
                    accountSettingFragment.getMAuthManager().login(AuthType.AUTH_TYPE_FACEBOOK);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                defaultCode = AccountSettingFragment.DEFAULT_CODE;
                if (accountSettingFragment.binding.googleSwitch.isChecked()) {
                    accountSettingFragment.showUnbindDialog("google");
                } else {
                    LoadingDialog loadingDialog3 = accountSettingFragment.mLoadingDialog;
                    String string2 = accountSettingFragment.getString(R.string.account_linking);
                    loadingDialog3.message = string2;
                    LoadingDialog loadingDialog4 = accountSettingFragment.mLoadingDialog;
                    loadingDialog4.show();
                    accountSettingFragment.getMAuthManager().login(AuthType.AUTH_TYPE_GOOGLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                defaultCode = AccountSettingFragment.DEFAULT_CODE;
                if (accountSettingFragment.binding.lineSwitch.isChecked()) {
                    accountSettingFragment.showUnbindDialog("line");
                } else {
                    LoadingDialog loadingDialog5 = accountSettingFragment.mLoadingDialog;
                    String string3 = accountSettingFragment.getString(R.string.account_linking);
                    loadingDialog5.message = string3;
                    LoadingDialog loadingDialog6 = accountSettingFragment.mLoadingDialog;
                    loadingDialog6.show();
                    accountSettingFragment.getMAuthManager().login(AuthType.AUTH_TYPE_LINE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                defaultCode = AccountSettingFragment.DEFAULT_CODE;
                // This provider has no linking path: with the switch unchecked, a tap does nothing
                // except get tracked.
                if (accountSettingFragment.binding.appleSwitch.isChecked()) {
                    accountSettingFragment.showUnbindDialog("apple");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                defaultCode = AccountSettingFragment.DEFAULT_CODE;
                // Every code above 4 lands here. When the fragment is detached and getActivity is
                // null, the back press is skipped.
                ComponentActivity activity = accountSettingFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
