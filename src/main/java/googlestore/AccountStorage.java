package googlestore;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The Google account this device is signed in with, as Google Sign-In keeps it (null when none).
 */
public final class AccountStorage {
    public final GoogleSignInAccount account;

    private AccountStorage(GoogleSignInAccount account) {
        this.account = account;
    }

    public static AccountStorage getInstance(Context context) {
        return new AccountStorage(GoogleSignIn.getLastSignedInAccount(context));
    }
}
