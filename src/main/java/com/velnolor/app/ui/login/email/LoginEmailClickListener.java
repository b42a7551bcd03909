/*
 * Handles taps on the email entry screen, with the branch fixed by the index given at
 * construction. Index 0 goes back and 1 clears the address field. Any other index trims the input
 * and checks it with UiUtils.isEmail. An invalid address only shows a toast. A valid one is stored
 * on the fragment, shows progress, disables continue and asks the view model to send a login code.
 */
package com.velnolor.app.ui.login.email;

import android.text.Editable;
import android.view.View;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.EmailLoginBinding;


import app.util.ModelMappersKt;

public final class LoginEmailClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final LoginEmailFragment fragment;

    public LoginEmailClickListener(LoginEmailFragment loginEmailFragment, int i) {
        this.buttonIndex = i;
        this.fragment = loginEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.buttonIndex;
        LoginEmailFragment loginEmailFragment = this.fragment;
        switch (i){
            case 0:
                int defaultValue = LoginEmailFragment.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(loginEmailFragment, "this$0");
                loginEmailFragment.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                int defaultValue2 = LoginEmailFragment.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(loginEmailFragment, "this$0");
                androidx.viewbinding.ViewBinding viewBinding = loginEmailFragment.binding;
                ModelMappersKt.requireNotNullValue(viewBinding);
                Editable text = ((EmailLoginBinding) viewBinding).emailInput.getText();
                // getText can return null; clearing is then skipped, but the click is still
                // tracked.
                if (text != null) {
                    text.clear();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                int defaultValue3 = LoginEmailFragment.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(loginEmailFragment, "this$0");
                androidx.viewbinding.ViewBinding viewBinding2 = loginEmailFragment.binding;
                ModelMappersKt.requireNotNullValue(viewBinding2);
                String obj = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((EmailLoginBinding) viewBinding2).emailInput.getText())).toString();
                // On an invalid address nothing is sent and the fragment's email field keeps its
                // old value; only the toast and the tracking run.
                if (!UiUtils.isEmail(obj)) {
                    UiUtils.showToast(loginEmailFragment.requireContext(), loginEmailFragment.getString(R.string.email_bind_email_invalid));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // The accepted, trimmed address is saved on the fragment before the request
                    // starts.
                    loginEmailFragment.email = obj;
                    androidx.viewbinding.ViewBinding viewBinding3 = loginEmailFragment.binding;
                    ModelMappersKt.requireNotNullValue(viewBinding3);
                    View progress = ((EmailLoginBinding) viewBinding3).progress;
                    ModelMappersKt.requireNotNullNamed(progress, "loginLoadingProgress");
                    progress.setVisibility(0);
                    // Continue stays unclickable from here, so repeated taps cannot send several
                    // code requests for one submission.
                    androidx.viewbinding.ViewBinding viewBinding4 = loginEmailFragment.binding;
                    ModelMappersKt.requireNotNullValue(viewBinding4);
                    ((EmailLoginBinding) viewBinding4).continueButton.setClickable(false);
                    ((EmailLoginViewModel) loginEmailFragment.viewModel.getValue()).sendLoginEmailCode(obj);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        }
    }
}
