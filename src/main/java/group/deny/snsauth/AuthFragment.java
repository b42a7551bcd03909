/*
 * Turns each social login's outcome into a Succeed, Canceled or Failure posted on the
 * fragment-scoped AuthViewModel. onActivityResult tells Google and LINE results apart by request
 * code and passes every other code to the Facebook callback manager. Facebook's callback,
 * registered on the shared LoginManager in onCreate, hands a success to a FacebookResultHandler
 * and posts cancel and error itself; onDestroy unregisters it. The Google sign-in helper is built
 * lazily from the fragment's arguments and observes the fragment's lifecycle.
 */
package group.deny.snsauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

/**
 * Headless host of the social logins: the provider screens are started from it and their results
 * come back to it, to be posted on its AuthViewModel as Succeed, Canceled or Failure.
 */
public final class AuthFragment extends Fragment implements AuthListener {
    /**
     * The code carried by Canceled and Failure results that have no provider status of their own.
     */
    public static final int DEFAULT_CODE = 0;
    static final String TAG = "AuthFragment";

    /**
     * Read on first use, so the arguments from newInstance must already be attached;
     * requireArguments throws if there are none.
     */
    public final Lazy googleClientIdLazy = LazyKt.lazy(() -> requireArguments().getString("google_client_id"));
    public final Lazy lineChannelIdLazy = LazyKt.lazy(() -> requireArguments().getString("line_channel_id"));
    /**
     * Built on first access, which needs an attached context through requireContext; the helper
     * keeps a reference back to this fragment.
     */
    public final Lazy googleSignInHelperLazy = LazyKt.lazy(() -> {
        GoogleSignInHelper helper = new GoogleSignInHelper(requireContext(), (String) googleClientIdLazy.getValue());
        helper.fragmentRef = this;
        return helper;
    });
    /**
     * One manager for the fragment's whole life; it receives the Facebook activity results
     * forwarded from onActivityResult.
     */
    private final CallbackManager facebookCallbacks = CallbackManager.Factory.create();

    /**
     * Null ids are stored as given, and the lazies above then yield null.
     */
    static AuthFragment newInstance(String googleClientId, String lineChannelId) {
        AuthFragment fragment = new AuthFragment();
        Bundle args = new Bundle();
        args.putString("google_client_id", googleClientId);
        args.putString("line_channel_id", lineChannelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A ViewModelProvider scoped to this fragment returns the same AuthViewModel on every call
     * while the fragment lives, so all results reach one model.
     */
    public final AuthViewModel getViewModel() {
        return new ViewModelProvider(this).get(AuthViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper builds the Google client when it sees this lifecycle created.
        getLifecycle().addObserver((GoogleSignInHelper) googleSignInHelperLazy.getValue());
        FacebookResultHandler facebookResults = new FacebookResultHandler(this);
        // LoginManager is shared across the app, so this registration must be paired with the
        // unregisterCallback in onDestroy.
        LoginManager.getInstance().registerCallback(facebookCallbacks, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                facebookResults.onLoginResult(result);
            }

            @Override
            public void onCancel() {
                getViewModel().postResult(new Canceled(DEFAULT_CODE, AuthType.AUTH_TYPE_FACEBOOK));
            }

            @Override
            public void onError(FacebookException error) {
                getViewModel().postResult(new Failure(DEFAULT_CODE, AuthType.AUTH_TYPE_FACEBOOK));
            }
        });
    }

    @Override
    public void onDestroy() {
        LoginManager.getInstance().unregisterCallback(facebookCallbacks);
        super.onDestroy();
    }

    /**
     * No Twitter SDK is in the app, so the flow ends at once as canceled (as a missing LINE SDK
     * does).
     */
    public final void loginWithTwitter() {
        getViewModel().postResult(new Canceled(1001, AuthType.AUTH_TYPE_TWITTER));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2020 marks a Google result and 2022 a LINE one. For example, requestCode 2022 with
        // RESULT_OK goes to onLineResult, and any other code goes to Facebook.
        if (requestCode == 2020) {
            onGoogleResult(data);
        } else if (requestCode == 2022) {
            onLineResult(resultCode, data);
        } else {
            facebookCallbacks.onActivityResult(requestCode, resultCode, data);
        }
    }

    // The ID token is what the server checks; 12501 is Google's "sign-in cancelled" status.
    private void onGoogleResult(Intent data) {
        try {
            // getResult rethrows a failed sign-in as ApiException. A null ID token still posts
            // Succeed, with an empty "token" value from token().
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            getViewModel().postResult(new Succeed(token(account.getIdToken()), AuthType.AUTH_TYPE_GOOGLE));
        } catch (ApiException e) {
            if (e.getStatusCode() == 12501) {
                getViewModel().postResult(new Canceled(12501, AuthType.AUTH_TYPE_GOOGLE));
            } else {
                getViewModel().postResult(new Failure(e.getStatusCode(), AuthType.AUTH_TYPE_GOOGLE));
            }
        }
    }

    // The LINE SDK is reached by name (see LineLoginIntents); its access token is the credential.
    private void onLineResult(int resultCode, Intent data) {
        // A non-OK result or missing data is reported as a cancel, before any LINE class is looked
        // up.
        if (resultCode != Activity.RESULT_OK || data == null) {
            getViewModel().postResult(new Canceled(DEFAULT_CODE, AuthType.AUTH_TYPE_LINE));
            return;
        }
        try {
            // Every step is a reflective call. A missing class or method, an exception inside the
            // SDK, or a null anywhere in the chain (which then throws NullPointerException) all
            // end in the catch and post a Failure.
            Object result = Class.forName("com.linecorp.linesdk.auth.LineLoginApi")
                    .getMethod("getLoginResultFromIntent", Intent.class).invoke(null, data);
            Object credential = result.getClass().getMethod("getLineCredential").invoke(result);
            Object accessToken = credential.getClass().getMethod("getAccessToken").invoke(credential);
            String tokenString = (String) accessToken.getClass().getMethod("getTokenString").invoke(accessToken);
            getViewModel().postResult(new Succeed(token(tokenString), AuthType.AUTH_TYPE_LINE));
        } catch (ReflectiveOperationException | RuntimeException e) {
            getViewModel().postResult(new Failure(DEFAULT_CODE, AuthType.AUTH_TYPE_LINE));
        }
    }

    /**
     * A one-entry map under "token"; null becomes "", so a Succeed never carries a null
     * credential.
     */
    private static Map token(String value) {
        return kotlin.collections.MapsKt.mapOf(new Pair<>("token", value == null ? "" : value));
    }
}
