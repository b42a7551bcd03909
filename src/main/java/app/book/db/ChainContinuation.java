package app.book.db;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Ends a queued step with null whatever its outcome, so the next step of the owner's chain runs
 * even after a failure. kind tags the caller.
 */
public final class ChainContinuation implements Continuation {
    public final Object owner;
    public final int kind;

    public ChainContinuation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
