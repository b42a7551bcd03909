/*
 * Turns an error into a value by passing the Throwable to one of two onError handlers. Kind 1 uses
 * the reporting handler, and every other kind uses the rewards handler.
 */
package com.velnolor.app.ui.reader;

import io.reactivex.functions.Function;

public final class ErrorMapper implements Function {
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        switch (this.kind) {
            case 1:
                return ReportingViewModel$actionReport$disposable$2.onError(error);
            default:
                return RewardsViewModel$addAction$disposable$1.onError(error);
        }
    }
}
