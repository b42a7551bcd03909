/*
 * Turns a Facebook LoginResult into a Succeed posted on the fragment's AuthViewModel. The map
 * holds a single "token" entry with the access token string.
 */
package group.deny.snsauth;

import com.facebook.login.LoginResult;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class FacebookResultHandler {
    public final AuthFragment fragment;

    public FacebookResultHandler(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    public final void onLoginResult(Object loginResult) {
        // Only a LoginResult is accepted: the cast comes first, then the null check.
        LoginResult result = (LoginResult) loginResult;
        Intrinsics.checkNotNullParameter(result, "loginResult");
        int i = AuthFragment.DEFAULT_CODE;
        AuthViewModel viewModel = fragment.getViewModel();
        Map token = kotlin.collections.MapsKt.mapOf(new Pair<>("token", result.getAccessToken().getToken()));
        viewModel.postResult(
                new Succeed(token,
                        AuthType.AUTH_TYPE_FACEBOOK));
    }
}
