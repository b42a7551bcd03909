package group.deny.snsauth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s0_2;

/**
 * Shared stream for all providers, so one observer receives every login outcome.
 */
public final class AuthViewModel extends ViewModel {
    public final s0_2 getResults() {
        return this.results;
    }

    public final s0_2 results =
            new s0_2();


    public final void postResult(AuthResult result) {
        this.results.i(result);
    }
}
