/*
 * A one-second countdown that runs a resend-code button on a verify-code screen, or the splash
 * countdown, depending on kind. Kinds 0, 1 and 2 match the login, bind-email-or-forgot-password
 * and change-email screens. The splash constructor sets 3, and any value other than 0 to 2 takes
 * the splash branch. Each tick disables the button and shows the seconds left. Finishing
 * re-enables it with the resend label, or for the splash disposes the fragment's subscriptions and
 * navigates to the main screen. The login timer runs 60 s, the email-settings timers 30 s, and the
 * splash timer runs for the length the caller gives.
 */
package com.velnolor.app.ui.login.email;

import android.os.CountDownTimer;

import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.R;
import com.velnolor.app.ui.settings.email.EmailBaseFragment;
import com.velnolor.app.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailFragment;
import com.velnolor.app.ui.splash.SplashFragment;

import app.databinding.LoginEmailVerifyCodeBinding;
import app.databinding.SplashActiveBinding;

public final class ResendCodeTimer extends CountDownTimer {
    /**
     * Each branch casts fragment to the class that matches this value, so kind and fragment must
     * agree or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseBindingFragment fragment;

    public ResendCodeTimer(SplashFragment splashFragment,long millisInFuture) {
        super(millisInFuture, 1000);//每隔1000毫秒调用一次onTick()
        this.kind = 3;
        this.fragment = splashFragment;
    }

    public ResendCodeTimer(LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment) {
        super(60 * 1000, 1000);//每隔1000毫秒调用一次onTick()
        this.kind = 0;
        this.fragment = loginEmailVerifyCodeFragment;
    }
    /**
     * Callers pass 1 for BindEmailOrForgotPwdFragment or 2 for ChangeEmailFragment; any other
     * value falls into the splash branch and its cast.
     */
    public ResendCodeTimer(EmailBaseFragment emailBaseFragment,int kind) {
        super(30 * 1000, 1000);//每隔1000毫秒调用一次onTick()
        this.kind = kind;
        this.fragment = emailBaseFragment;
    }
    @Override
    public void onFinish() {
        switch (kind) {
            case 0:
                LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment = (LoginEmailVerifyCodeFragment) fragment;
                // Once the fragment reports itself detached, the button is left as it is.
                if (!loginEmailVerifyCodeFragment.isDetached()) {
                    ((LoginEmailVerifyCodeBinding) loginEmailVerifyCodeFragment.binding).resendCode.setEnabled(true);
                    ((LoginEmailVerifyCodeBinding) loginEmailVerifyCodeFragment.binding).resendCode.setText(loginEmailVerifyCodeFragment.getString(R.string.email_verify_resend_code));
                }
                break;
            case 1:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) fragment;
                if (!bindEmailOrForgotPwdFragment.isDetached()) {
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().resendCode.setEnabled(true);
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().resendCode.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_verify_code_resend));
                }
                break;
            case 2:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) fragment;
                if (!changeEmailFragment.isDetached()) {
                    changeEmailFragment.mVerifyCodeRoot.resendCode.setEnabled(true);
                    changeEmailFragment.mVerifyCodeRoot.resendCode.setText(changeEmailFragment.getString(R.string.email_verify_code_resend));
                }
                break;
            default:
                // The splash branch has no detached check: it disposes the fragment's pending
                // subscriptions, then navigates with an empty string.
                SplashFragment splashFragment = (SplashFragment) fragment;
                splashFragment.disposables.dispose();
                splashFragment.navigateToMain("");
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            // Remaining seconds are rounded up by (millis / 1000) + 1 and capped at 60, so 59,400
            // ms left shows 60 and 400 ms shows 1. A 30 s timer stays below the cap.
            case 0:
                LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment = (LoginEmailVerifyCodeFragment) fragment;
                if (!loginEmailVerifyCodeFragment.isDetached()) {
                    ((LoginEmailVerifyCodeBinding) loginEmailVerifyCodeFragment.binding).resendCode.setEnabled(false);
                    ((LoginEmailVerifyCodeBinding) loginEmailVerifyCodeFragment.binding).resendCode.setText(loginEmailVerifyCodeFragment.getString(R.string.email_verify_resending_code, String.valueOf(Math.min(60L, (millisUntilFinished / 1000) + 1))));
                }
                break;
            case 1:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) fragment;
                if (!bindEmailOrForgotPwdFragment.isDetached()) {
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().resendCode.setEnabled(false);
                    bindEmailOrForgotPwdFragment.getVerifyCodeRoot().resendCode.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_verify_code_resend_holder, String.valueOf(Math.min(60L, (millisUntilFinished / 1000) + 1))));
                }
                break;
            case 2:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) fragment;
                if (!changeEmailFragment.isDetached()) {
                    changeEmailFragment.mVerifyCodeRoot.resendCode.setEnabled(false);
                    changeEmailFragment.mVerifyCodeRoot.resendCode.setText(changeEmailFragment.getString(R.string.email_verify_code_resend_holder, String.valueOf(Math.min(60L, (millisUntilFinished / 1000) + 1))));
                }
                break;
            // Splash uses the same rounding up but no cap and no detached check: 2,300 ms left
            // shows 3.
            default:
                SplashFragment splashFragment = (SplashFragment) fragment;
                ((SplashActiveBinding) splashFragment.binding).splashCountdownNum.setText(String.valueOf(millisUntilFinished / 1000 + 1));
        }
    }
}
