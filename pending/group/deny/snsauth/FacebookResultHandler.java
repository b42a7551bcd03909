package group.deny.snsauth;

import com.facebook.login.y_2;

import java.util.Map;

import app.util.ModelMappersKt;
import kotlin.Pair;

public final class FacebookResultHandler {
    public final AuthFragment fragment;

    public FacebookResultHandler(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    /**
     * A null argument passes the cast and is then rejected by the null check. Any other type fails
     * at the cast.
     */
    public final void onLoginResult(Object loginResult) {
        y_2 result = (y_2) loginResult;
        ModelMappersKt.requireParameterNotNull(result, "loginResult");
        int i = AuthFragment.DEFAULT_CODE;
        AuthViewModel viewModel = fragment.getViewModel();
        // Wraps the value read from the result in a one-entry map under the key "token", the shape
        // Succeed carries.
        Map token = kotlin.collections.MapsKt.mapOf(new Pair<>("token", result.a.e));
        viewModel.postResult(
                new Succeed(token,
                        AuthType.AUTH_TYPE_FACEBOOK));
    }
}
