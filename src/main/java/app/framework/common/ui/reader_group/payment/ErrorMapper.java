/*
 * An RxJava mapper from a Throwable to an error result, chosen by type. Types 0 and 1 hand the
 * error to two view-model helpers, while type 2 and any other value build a Resource error from
 * the code and description of the resolved error.
 */
package app.framework.common.ui.reader_group.payment;

import app.util.ModelMappersKt;
import io.reactivex.functions.Function;

public final class ErrorMapper implements Function {
    public final int type;

    public ErrorMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // The input must be a Throwable; anything else throws ClassCastException here, in
                // every branch.
                return ReaderPaymentDialogViewModel$completeOrderAction$disposable$1.toErrorResultCopy((Throwable) obj);
            case 1:
                return ReaderPaymentDialogViewModel$completeOrderAction$disposable$1.toErrorResult((Throwable) obj);
            case 2:
                Throwable error = (Throwable) obj;
                // The error is resolved twice, once for the code and once for the description.
                return resource.Resource.error(ModelMappersKt.toResolvedError(error).getCode(), ModelMappersKt.toResolvedError(error).getDesc());
            default:
                Throwable error2 = (Throwable) obj;
                return resource.Resource.error(ModelMappersKt.toResolvedError(error2).getCode(), ModelMappersKt.toResolvedError(error2).getDesc());
        }
    }

    /** The resolved error (code and description) of a failure, as the payment steps report it. */
    public static com.elritix.common.exception.ResolvedErrorException resolve(Throwable error) {
        return ModelMappersKt.toResolvedError(error);
    }
}
