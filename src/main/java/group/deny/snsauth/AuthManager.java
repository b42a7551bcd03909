/*
 * Starts a social sign-in for Google, Line, Facebook or Twitter through a lazily created
 * AuthFragment, then listens for the outcome on that fragment's AuthViewModel. The constructor
 * copies the ids from an AuthBuilder, and screens set the success, cancel and error callbacks
 * through the setters. Each login call either launches the provider's sign-in from the fragment
 * or, when setup is missing, shows a toast and posts a Canceled result at once. Whichever branch
 * runs, login ends by replacing the observers on the results LiveData with a fresh StateObserver
 * bound to this manager.
 */
package group.deny.snsauth;

import com.facebook.login.LoginManager;

import app.tasks.FolderItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.util.ModelMappersKt;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.velnolor.app.ui.settings.email.bindemail.StateObserver;

import googlestore.AccountStorage;
import group.deny.snsauth.otherlogins.LineLoginIntents;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;

public final class AuthManager {

    /**
     * Created on the first getAuthFragment call by an AuthFragmentSupplier that holds this
     * manager. Kotlin's lazy computes it once and reuses it afterwards.
     */
    public final Lazy authFragmentLazy;

    public final FragmentManager fragmentManager;

    public final String googleClientId;

    public final String lineChannelId;
    // The screens' callbacks: the sign-in result (its social info map, "token" among it), and the
    // error code of a failed or cancelled sign-in, each with the provider.
    public Function2<Map<String, String>, AuthType, kotlin.Unit> failureCallback;
    public Function2<Object, AuthType, kotlin.Unit> successCallback;
    public Function2<Object, AuthType, kotlin.Unit> cancelCallback;

    // The reader's one-argument names for the three callbacks; each setter fills the callback.
    private kotlin.jvm.functions.Function1<Object, kotlin.Unit> onLoginSuccess;
    private kotlin.jvm.functions.Function1<Object, kotlin.Unit> onLoginCancel;
    private kotlin.jvm.functions.Function1<Object, kotlin.Unit> onLoginError;

    public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> getOnLoginSuccess() {
        return onLoginSuccess;
    }

    public final void setOnLoginSuccess(kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback) {
        onLoginSuccess = callback;
        // The two-argument form drops the AuthType, so the screen's callback sees only the result.
        successCallback = (result, type) -> callback.invoke(result);
    }

    public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> getOnLoginCancel() {
        return onLoginCancel;
    }

    public final void setOnLoginCancel(kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback) {
        onLoginCancel = callback;
        cancelCallback = (result, type) -> callback.invoke(result);
    }

    public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> getOnLoginError() {
        return onLoginError;
    }

    public final void setOnLoginError(kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback) {
        onLoginError = callback;
        // Wires the error path: failureCallback passes on only the info map, not the provider.
        failureCallback = (info, type) -> callback.invoke(info);
    }


    public final AuthFragment getAuthFragment() {
        return (AuthFragment) this.authFragmentLazy.getValue();
    }

    /**
     * fm comes from the argument, not from builder.fragmentManager. The ids are read only once,
     * here.
     */
    public AuthManager(FragmentManager fm, AuthBuilder builder) {
        this.fragmentManager = fm;
        this.googleClientId = builder.googleClientId;
        this.lineChannelId = builder.lineChannelId;
        this.authFragmentLazy = LazyKt.lazy(new AuthFragmentSupplier(this));
    }

    /**
     * Starts a login for type; the same as login.
     */
    public final void authorize(AuthType type) {
        login(type);
    }

    public final void login(AuthType type) {
        ModelMappersKt.requireParameterNotNull(type, "authType");
        AuthFragment fragment = this.getAuthFragment();
        switch (type) {
            case AUTH_TYPE_GOOGLE:
                {
                    String clientId = (String) fragment.googleClientIdLazy.getValue();
                    // A null or empty client id skips to the toast below and a Canceled result
                    // with code 12501 for Google.
                    if (clientId != null && clientId.length() != 0) {
                        GoogleSignInHelper helper = (GoogleSignInHelper) fragment.googleSignInHelperLazy.getValue();
                        // The client only exists once the helper has been created by the lifecycle
                        if (helper.googleSignInClient == null) {
                            // With no client yet, nothing is launched and nothing is posted; only
                            // the observer reset at the end runs.
                            break;
                        }
                        // Reads the stored Google account under the storage's lock. When an
                        // account is present, this call signs out and returns without launching
                        // the sign-in intent.
                        AccountStorage storage = AccountStorage.getInstance(helper.context);
                        GoogleSignInAccount account;
                        synchronized (storage) {
                            account = storage.account;
                        }
                        if (account != null) {
                            helper.googleSignInClient.signOut().addOnCompleteListener(new FolderItemClickListener(helper, 3));
                            break;
                        }
                        // The intent is launched only when fragmentRef is set and its fragment is
                        // still attached; otherwise the call ends without a result.
                        Intent intent = helper.googleSignInClient.getSignInIntent();
                        AuthListener listener = helper.fragmentRef;
                        if (listener == null) {
                            break;
                        }
                        Fragment listenerFragment = (AuthFragment) listener;
                        if (listenerFragment.isDetached()) {
                            break;
                        }
                        // The outcome returns to the fragment's onActivityResult under request
                        // code 2020; the Line branch uses 2022.
                        listenerFragment.startActivityForResult(intent, 2020);
                        break;
                    }
                    // The Canceled value is set synchronously, before the observer below is added.
                    // It still reaches that observer, because LiveData hands a newly active
                    // observer its latest value.
                    Toast.makeText(fragment.requireContext(), "Empty google client Id or No google auth sdk!", 0).show();
                    AuthViewModel viewModel = fragment.getViewModel();
                    Canceled canceled = new Canceled(12501, AuthType.AUTH_TYPE_GOOGLE);
                    viewModel.results.setValue(canceled);
                    break;
                }
            case AUTH_TYPE_LINE:
                {
                    // The Line SDK is optional, check that it is on the classpath
                    try {
                        // Only the class's presence is checked. A missing class leads to a toast
                        // and a Canceled result with code 1001.
                        Class.forName("com.linecorp.linesdk.auth.LineLoginApi");
                    } catch (ClassNotFoundException e) {
                        Toast.makeText(fragment.requireContext(), "Project not implementation Line sdk", 0).show();
                        AuthViewModel viewModel = fragment.getViewModel();
                        Canceled canceled = new Canceled(1001, AuthType.AUTH_TYPE_LINE);
                        viewModel.results.setValue(canceled);
                        break;
                    }
                    // A null or empty channel id gives the same Canceled 1001 as a missing SDK, so
                    // the result alone cannot tell the two cases apart.
                    String channelId = (String) fragment.lineChannelIdLazy.getValue();
                    if (channelId != null && channelId.length() != 0) {
                        Context context = fragment.requireContext();
                        String channel = (String) fragment.lineChannelIdLazy.getValue();
                        fragment.startActivityForResult(LineLoginIntents.createLoginIntent(context, channel), 2022);
                        break;
                    }
                    Toast.makeText(fragment.requireContext(), "Empty Line Channel Id", 0).show();
                    AuthViewModel viewModel = fragment.getViewModel();
                    Canceled canceled = new Canceled(1001, AuthType.AUTH_TYPE_LINE);
                    viewModel.results.setValue(canceled);
                    break;
                }
            case AUTH_TYPE_FACEBOOK:
                {
                    AccessToken.Companion referenceDate = AccessToken.Companion;
                    AccessToken token = AccessToken.getCurrentAccessToken();
                    // Log out a session that has not expired yet before logging in again
                    if (token != null && !new Date().after(token.getExpires())) {
                        LoginManager loginManager = LoginManager.getInstance();
                        // A token whose expiry has passed skips this reset. For a live token, the
                        // current access token, authentication token and profile are cleared, and
                        // express login is turned off in the SDK's login preferences.
                        AccessToken.setCurrentAccessToken(null);
                        AuthenticationToken.setCurrentAuthenticationToken(null);
                        com.facebook.Profile.setCurrentProfile(null);
                        SharedPreferences.Editor editor = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("express_login_allowed", false);
                        editor.apply();
                    }
                    Context context = fragment.requireContext();
                    // Cookies are cleared on every Facebook login, whether or not a token was
                    // reset above.
                    com.facebook.internal.Utility.clearFacebookCookies(context);
                    // The fragment hosts the login and asks for the email and public_profile read
                    // permissions. The result is not handled in this method.
                    LoginManager.getInstance().logInWithReadPermissions(fragment, (Collection) kotlin.collections.CollectionsKt.listOf(new String[]{"email", "public_profile"}));
                    break;
                }
            case AUTH_TYPE_TWITTER:
                // The Twitter sign-in is left entirely to the fragment.
                fragment.loginWithTwitter();
                break;
            // Any other type launches nothing but still resets the observer below.
            default:
                break;
        }
        // Remove the observers that are still bound to the fragment
        LiveData results = this.getAuthFragment().getViewModel().results;
        AuthFragment owner = this.getAuthFragment();
        results.removeObservers(owner);
        // removeObservers drops every observer tied to this owner, so after repeated logins only
        // the observer added here remains. It is bound to the fragment's lifecycle and is removed
        // when the fragment is destroyed.
        this.getAuthFragment().getViewModel().getResults().observe(this.getAuthFragment(), new StateObserver(this, 2));
    }


}
