/*
 * Combines a remote and a local Message2 into one result as an RxJava BiFunction. Kind 0 uses the
 * history pull merge and any other kind the push merge; either cast throws ClassCastException on
 * other types.
 */
package group.deny.app.data.worker;

import app.model.Message2;

import io.reactivex.functions.BiFunction;

public final class HistoryMerger implements BiFunction {
    public final int kind;

    public HistoryMerger(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object remote, Object local) {
        switch (this.kind) {
            case 0:
                return BookHistoryPullWorker$doWork$2.merge((Message2) remote, (Message2) local);
            default:
                return BookHistoryPushWorker$doWork$2.merge((Message2) remote, (Message2) local);
        }
    }
}
