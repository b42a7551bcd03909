/*
 * Turns taps on the login screen's buttons into actions, with the branch fixed by the index given
 * at construction. Index 0 goes back, 1 starts Facebook sign-in, 2 opens the email login screen on
 * top, and any other value starts Google sign-in. The two sign-in branches show the fragment's
 * loading dialog before calling the lazily held AuthManager. Every branch reports the click to the
 * analytics helper after its own work.
 */
package com.velnolor.app.ui.login;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.R;
import com.velnolor.app.ui.login.email.LoginEmailFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.velnolor.app.ui.payment.LoadingDialog;

import group.deny.snsauth.AuthManager;
import group.deny.snsauth.AuthType;

import kotlin.Pair;

import app.util.ModelMappersKt;

public final class LoginFragmentClickListener implements View.OnClickListener {
    /**
     * Chosen once per button; any value other than 0, 1 or 2 falls into the Google branch, so a
     * wrong index silently signs in with Google.
     */
    public final int buttonIndex;
    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment loginFragment, int i) {
        buttonIndex = i;
        fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = buttonIndex;
        LoginFragment loginFragment = fragment;
        switch (i){
            case 0:
                int defaultIndex = LoginFragment.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(loginFragment, "this$0");
                ComponentActivity activity = loginFragment.getActivity();
                // getActivity returns null once the fragment is detached; then the back press is
                // skipped, but the click is still tracked.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                int defaultIndex1 = LoginFragment.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(loginFragment, "this$0");
                LoadingDialog loadingDialog = loginFragment.loadingDialog;
                // A null dialog means the fragment's late-set field was never assigned; the helper
                // call or the throw after it ends the click with an exception, so no sign-in
                // starts.
                if (loadingDialog == null) {
                    ModelMappersKt.throwUninitializedProperty("mLoadingDialog");
                    throw null;
                }
                String string = loginFragment.getString(R.string.sign_in_signing);
                ModelMappersKt.requireNotNullNamed(string, "getString(...)");
                // The message is set before show so the dialog opens with the signing-in text and
                // not a stale one.
                loadingDialog.message = string;
                // The field is read and checked again instead of reusing the local, so both reads
                // must see a set dialog.
                LoadingDialog loadingDialog2 = loginFragment.loadingDialog;
                if (loadingDialog2 == null) {
                    ModelMappersKt.throwUninitializedProperty("mLoadingDialog");
                    throw null;
                }
                loadingDialog2.show();
                ((AuthManager) loginFragment.authManager.getValue()).login(AuthType.AUTH_TYPE_FACEBOOK);
                LoginFragment.authTypeToString(AuthType.AUTH_TYPE_FACEBOOK);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 2:
                int defaultIndex2 = LoginFragment.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(loginFragment, "this$0");
                // requireActivity throws if the fragment is not attached, unlike the null check in
                // the back branch.
                FragmentManager supportFragmentManager = loginFragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                int defaultValue = LoginEmailFragment.DEFAULT_VALUE;
                // The cast unboxes the lazy value, so a null showSkip would throw here; the result
                // is forwarded to the email screen as its "show_skip" argument.
                boolean bool = (Boolean) loginFragment.showSkip.getValue();
                LoginEmailFragment emailFragment = new LoginEmailFragment();
                emailFragment.setArguments(BundleKt.bundleOf(new Pair("show_skip", bool)));
                // The completion callback is given the new email fragment itself.
                emailFragment.onCompleteCallback = new LoginFragment$ensureListener$3$1$loginEmailFragment$1$1(emailFragment);
                // add, not replace, keeps the login fragment alive underneath; the tag lets the
                // email fragment be found again by name.
                transaction.add(android.R.id.content, emailFragment, "LoginEmailFragment");
                // 4099 is FragmentTransaction.TRANSIT_FRAGMENT_FADE, so the email screen fades in.
                transaction.setTransition(4099);
                // Putting the transaction on the back stack makes Back pop the email screen and
                // return to this login screen.
                transaction.addToBackStack("LoginEmailFragment");
                transaction.commit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Same steps as the Facebook branch, but with Google as the auth type.
            default:
                int defaultIndex3 = LoginFragment.DEFAULT_INDEX;
                ModelMappersKt.requireParameterNotNull(loginFragment, "this$0");
                LoadingDialog loadingDialog3 = loginFragment.loadingDialog;
                if (loadingDialog3 == null) {
                    ModelMappersKt.throwUninitializedProperty("mLoadingDialog");
                    throw null;
                }
                String string2 = loginFragment.getString(R.string.sign_in_signing);
                ModelMappersKt.requireNotNullNamed(string2, "getString(...)");
                loadingDialog3.message = string2;
                LoadingDialog loadingDialog4 = loginFragment.loadingDialog;
                if (loadingDialog4 == null) {
                    ModelMappersKt.throwUninitializedProperty("mLoadingDialog");
                    throw null;
                }
                loadingDialog4.show();
                ((AuthManager) loginFragment.authManager.getValue()).login(AuthType.AUTH_TYPE_GOOGLE);
                LoginFragment.authTypeToString(AuthType.AUTH_TYPE_GOOGLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
