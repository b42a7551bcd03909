/*
 * Keeps the latest sign-in result in one LiveData that the fragment and AuthManager share.
 * postResult uses setValue, so it must run on the main thread.
 */
package group.deny.snsauth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class AuthViewModel extends ViewModel {
    public final MutableLiveData getResults() {
        return this.results;
    }

    public final MutableLiveData results =
            new MutableLiveData();


    public final void postResult(AuthResult result) {
        this.results.setValue(result);
    }
}
