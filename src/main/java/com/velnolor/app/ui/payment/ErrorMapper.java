/*
 * Acts both as an Rx function and as an Epoxy span callback: type picks the error mapping that
 * apply performs, while the span size is the same for every type.
 */
package com.velnolor.app.ui.payment;

import com.airbnb.epoxy.EpoxyModel;

import io.reactivex.functions.Function;
import app.util.ModelMappersKt;

public final class ErrorMapper implements Function, EpoxyModel.SpanSizeOverrideCallback {

    // selects the call site this function was created for
    public final int type;

    public ErrorMapper(int type) {
        this.type = type;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return PaymentController.spanSize(totalSpanCount, position, itemCount);
    }

    /**
     * Types 0 and 1 hand the throwable to the named completion helpers; any other type turns it
     * into an error Resource carrying the resolved error's code and description.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.type) {
            case 0:
                return PaymentViewModel$completeOrderAction$disposable$1.invoke$lambda$1((Throwable) object);
            case 1:
                return PaymentViewModel$completeOrderAction$disposable$1.invoke$lambda$3((Throwable) object);
            default: {
                Throwable throwable = (Throwable) object;
                return resource.Resource.error(ModelMappersKt.toResolvedError(throwable).getCode(), ModelMappersKt.toResolvedError(throwable).getDesc());
            }
        }
    }
}
