/*
 * Turns a Throwable into an error Resource carrying the resolved error code and description, for
 * use with onErrorReturn.
 */
package com.velnolor.app.ui.payment.dialog;

import app.util.ModelMappersKt;

public final class ErrorMapper implements io.reactivex.functions.Function {
    public final int actionId;

    public ErrorMapper(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object apply(Object obj) {
        int actionId = this.actionId;
        // The cast holds when used with onErrorReturn, which passes the failure itself.
        Throwable error = (Throwable) obj;
        // All branches convert the same way, so the id marks only the call site; toResolvedError
        // runs twice per error, once for the code and once for the description.
        switch (actionId) {
            case 0:
                return resource.Resource.error(ModelMappersKt.toResolvedError(error).getCode(), ModelMappersKt.toResolvedError(error).getDesc());
            case 1:
                return resource.Resource.error(ModelMappersKt.toResolvedError(error).getCode(), ModelMappersKt.toResolvedError(error).getDesc());
            default:
                return resource.Resource.error(ModelMappersKt.toResolvedError(error).getCode(), ModelMappersKt.toResolvedError(error).getDesc());
        }
    }
}
