package reactive;

import io.reactivex.Flowable;
import io.reactivex.Single;

/** Refreshes the user's balance after each value of a stream. */
public interface BalanceTransformer {
    Single singleRefreshBalance(Single upstream);

    Flowable flowableRefreshBalance(Flowable upstream);
}
