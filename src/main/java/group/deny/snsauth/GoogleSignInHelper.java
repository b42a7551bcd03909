/*
 * Holds the Google sign-in client for a lifecycle owner: onCreate builds it from the server client
 * id, and onDestroy drops the fragment reference, so AuthManager.login then stops before launching
 * an intent. AuthManager reads googleSignInClient, context and fragmentRef directly. Until
 * onCreate has run the client is null, and a Google login does nothing. The other lifecycle
 * callbacks are empty.
 */
package group.deny.snsauth;

import android.accounts.Account;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class GoogleSignInHelper implements DefaultLifecycleObserver {
    public final Context context;
    public final String serverClientId;
    /**
     * Stays set after onDestroy; only fragmentRef is cleared there.
     */
    public GoogleSignInClient googleSignInClient;
    public AuthListener fragmentRef;

    public GoogleSignInHelper(Context context, String str) {
        this.context = context;
        this.serverClientId = str;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Context context = this.context;
        String clientId = this.serverClientId;
        // The default sign-in plus the email scope, asking for a server auth code for clientId. A
        // null id is turned into an empty string, which the builder rejects.
        if (clientId == null) {
            clientId = "";
        }
        // Passing false to requestServerAuthCode means a new code for a refresh token is not
        // forced on each sign-in.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(clientId, false)
                .build();
        this.googleSignInClient = GoogleSignIn.getClient(context, options);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.fragmentRef = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
