/*
 * Handles taps on the verification-code screen, with the branch fixed by the index given at
 * construction. Index 0 requests a new code for the fragment's email and restarts the resend
 * countdown, and 1 goes back. Any other index shows progress, disables the continue button and
 * submits the trimmed code with the email through the view model's repository. The submit
 * subscription is kept in the view model's disposables, not the fragment's.
 */
package com.velnolor.app.ui.login.email;

import android.view.View;

import com.velnolor.app.ui.library.Function1Consumer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.data.AuthDataRepository;

import app.databinding.LoginEmailVerifyCodeBinding;

import io.reactivex.disposables.Disposable;


import app.util.ModelMappersKt;

public final class EmailVerifyCodeClickListener implements View.OnClickListener {
	public final int buttonIndex;
	public final LoginEmailVerifyCodeFragment fragment;

	public EmailVerifyCodeClickListener(LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment, int i) {
		buttonIndex = i;
		fragment = loginEmailVerifyCodeFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = buttonIndex;
		LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment = fragment;
		switch (i){
			case 0:
				int defaultIndex = LoginEmailVerifyCodeFragment.DEFAULT_INDEX;
				ModelMappersKt.requireParameterNotNull(loginEmailVerifyCodeFragment, "this$0");
				((EmailLoginViewModel) loginEmailVerifyCodeFragment.viewModel.getValue()).sendLoginEmailCode((String) loginEmailVerifyCodeFragment.email.getValue());
				// The countdown restarts as soon as the resend is requested, whether or not the
				// request later succeeds.
				loginEmailVerifyCodeFragment.resendTimer.start();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				break;
			case 1:
				int defaultIndex1 = LoginEmailVerifyCodeFragment.DEFAULT_INDEX;
				ModelMappersKt.requireParameterNotNull(loginEmailVerifyCodeFragment, "this$0");
				loginEmailVerifyCodeFragment.requireActivity().onBackPressed();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				break;
			default:
				int defaultIndex2 = LoginEmailVerifyCodeFragment.DEFAULT_INDEX;
				ModelMappersKt.requireParameterNotNull(loginEmailVerifyCodeFragment, "this$0");
				androidx.viewbinding.ViewBinding viewBinding = loginEmailVerifyCodeFragment.binding;
				// The binding is null once the fragment's view is destroyed; this check then fails
				// instead of touching a dead view.
				ModelMappersKt.requireNotNullValue(viewBinding);
				View progress = ((LoginEmailVerifyCodeBinding) viewBinding).progress;
				ModelMappersKt.requireNotNullNamed(progress, "loginLoadingProgress");
				// 0 is View.VISIBLE.
				progress.setVisibility(0);
				// Disabling continue keeps a second tap from submitting again while this login
				// request runs; this branch never enables it again.
				androidx.viewbinding.ViewBinding viewBinding2 = loginEmailVerifyCodeFragment.binding;
				ModelMappersKt.requireNotNullValue(viewBinding2);
				((LoginEmailVerifyCodeBinding) viewBinding2).continueButton.setClickable(false);
				EmailLoginViewModel emailLoginViewModel = (EmailLoginViewModel) loginEmailVerifyCodeFragment.viewModel.getValue();
				String str = (String) loginEmailVerifyCodeFragment.email.getValue();
				androidx.viewbinding.ViewBinding viewBinding3 = loginEmailVerifyCodeFragment.binding;
				ModelMappersKt.requireNotNullValue(viewBinding3);
				// Surrounding whitespace is stripped, so an input of " 1234 " is sent as "1234".
				String obj = kotlin.text.StringsKt.trim((CharSequence) ((LoginEmailVerifyCodeBinding) viewBinding3).codeInput.getEditableText().toString()).toString();
				ModelMappersKt.requireParameterNotNull(str, "email");
				ModelMappersKt.requireParameterNotNull(obj, "code");
				io.reactivex.Single loginSingle = ((AuthDataRepository) emailLoginViewModel.repository).emailCodeLogin(0, str, obj);
				io.reactivex.Single successSingle = loginSingle.doOnSuccess(new Function1Consumer(16, new EmailLoginViewModelEmailCodeLoginDisposable1(emailLoginViewModel)));
				// As in EmailLoginViewModel, the error goes to its consumer and then is swallowed,
				// so subscribe() needs no error handler.
				Disposable disposable = successSingle.doOnError(new Function1Consumer(17, new EmailLoginViewModelEmailCodeLoginDisposable2(emailLoginViewModel))).ignoreElement().onErrorComplete().subscribe();
				// Added to the view model's disposables, so the request lives on while the view
				// model does and is cancelled in its onCleared.
				emailLoginViewModel.disposables.add(disposable);
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}
}
