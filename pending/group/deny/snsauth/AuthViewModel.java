package group.deny.snsauth;

import androidx.lifecycle.q1_2;
import androidx.lifecycle.s0_2;

/**
 * Shared stream for all providers, so one observer receives every login outcome.
 */
public final class AuthViewModel extends q1_2 {
    public final s0_2 getResults() {
        return this.results;
    }

    public final s0_2 results =
            new s0_2();


    public final void postResult(AuthResult result) {
        this.results.i(result);
    }
}
