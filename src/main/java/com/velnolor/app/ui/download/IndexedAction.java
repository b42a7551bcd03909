package com.velnolor.app.ui.download;

import com.velnolor.app.ui.search.hint.SearchHintViewModel;

import java.util.concurrent.Callable;

/**
 * Work run off the main thread through Completable.fromCallable, by kind: 4 clears the search
 * keyword history of the search hint page.
 */
public final class IndexedAction implements Callable<Object> {
    private final Object target;
    private final int kind;

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (kind == 4) {
            ((SearchHintViewModel) target).clearKeywordHistory();
        }
        return kotlin.Unit.INSTANCE;
    }
}
