/*
 * Runs as an RxJava Action that calls cancelBalanceRefresh on the owning repository's store; kind
 * 0 and every other kind do exactly the same thing.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class CacheClearTask implements Action {
    public final int kind;
    public final BookDataRepository owner;

    public CacheClearTask(BookDataRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BookDataRepository repository = this.owner;

        switch (kind) {
            default: {
                repository.sources.cancelBalanceRefresh();
                return;
            }
            case 0: {
                repository.sources.cancelBalanceRefresh();
                return;
            }

        }
    }
}
