package reactive;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

/**
 * Refreshes the user's balance after each value of a stream; composed into a Single or a
 * Flowable.
 */
public interface BalanceTransformer extends SingleTransformer, FlowableTransformer {
    Single singleRefreshBalance(Single upstream);

    Flowable flowableRefreshBalance(Flowable upstream);

    @Override
    default Single apply(Single upstream) {
        return singleRefreshBalance(upstream);
    }

    @Override
    default Flowable apply(Flowable upstream) {
        return flowableRefreshBalance(upstream);
    }
}
