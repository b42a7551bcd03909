package com.velnolor.app.ui.payment;

import app.util.ModelMappersKt;
import com.elritix.common.exception.ResolvedErrorException;
import resource.Resource;

/**
 * The complete-order chain's two error fallbacks (the Huawei and the Google Play completion, as
 * CompleteOrderSingleFactory builds them): a failed completion becomes an error resource with the
 * resolved code and description. ErrorMapper kinds 0 and 1 call them.
 */
public final class PaymentViewModel$completeOrderAction$disposable$1 {
    private PaymentViewModel$completeOrderAction$disposable$1() {
    }

    public static Resource invoke$lambda$1(Throwable error) {
        ResolvedErrorException resolved = ModelMappersKt.toResolvedError(error);
        return Resource.error(resolved.getCode(), resolved.getDesc());
    }

    public static Resource invoke$lambda$3(Throwable error) {
        return invoke$lambda$1(error);
    }
}
