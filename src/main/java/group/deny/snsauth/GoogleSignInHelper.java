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

/**
 * Lifecycle-bound owner of the Google sign-in client. The client exists only between creation and
 * use, and login waits on it being set.
 */
public final class GoogleSignInHelper implements DefaultLifecycleObserver {
    public final Context context;
    public final String serverClientId;
    public GoogleSignInClient googleSignInClient;
    public AuthListener fragmentRef;

    public GoogleSignInHelper(Context context, String str) {
        this.context = context;
        this.serverClientId = str;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    /**
     * The client is built only in this callback. A login started before it runs finds
     * googleSignInClient null and does nothing.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        Context context = this.context;
        String clientId = this.serverClientId;
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.k;
        new HashSet();
        new HashMap();
        androidx.work.impl.model.f_2.k(defaultOptions);
        // Starts from a copy of the default option scopes, so the shared defaults are not changed.
        HashSet scopes = new HashSet(defaultOptions.b);
        boolean idTokenRequested = defaultOptions.d;
        String currentServerClientId = defaultOptions.g;
        Account account = defaultOptions.c;
        String hostedDomain = defaultOptions.h;
        HashMap extensions = GoogleSignInOptions.d(defaultOptions.i);
        String logSessionId = defaultOptions.j;
        Scope emailScope = new Scope(1, "email");
        Scope[] extraScopes = new Scope[0];
        // The email scope is always added, so the scope set is never empty past this point.
        scopes.add(emailScope);
        scopes.addAll(Arrays.asList(extraScopes));
        // A null id is turned into an empty string before it is checked.
        if (clientId == null) {
            clientId = "";
        }
        androidx.work.impl.model.f_2.g(clientId);
        // Fails when the defaults already carry a server client id other than the one passed in.
        androidx.work.impl.model.f_2.c("two different server client ids provided", currentServerClientId == null || currentServerClientId.equals(clientId));
        scopes.add(GoogleSignInOptions.l);
        if (scopes.contains(GoogleSignInOptions.o)) {
            Scope conflictingScope = GoogleSignInOptions.n;
            if (scopes.contains(conflictingScope)) {
                scopes.remove(conflictingScope);
            }
        }
        // Scopes already hold email here, so this condition reduces to whether an ID token is
        // requested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.m);
        }
        this.googleSignInClient = GoogleSignIn.getClient(context, new GoogleSignInOptions(3, new ArrayList(scopes), account, idTokenRequested, true, false, clientId, hostedDomain, extensions, logSessionId));
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Dropping the reference makes later Google logins stop before launching through a
        // destroyed fragment.
        this.fragmentRef = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
