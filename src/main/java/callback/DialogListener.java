/*
 * Single-method listener through which a result arrives as a Firebase inject Provider.
 */
package callback;

import com.google.firebase.inject.Provider;

public interface DialogListener {
    void onResult(Provider provider);
}
