package com.velnolor.app.ui.reader.end;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import resource.Resource;

/**
 * The claimed prize arrives on prizeSubject as a success.
 */
public final class EndViewModel$getDedicatedCouponPrize$1 implements Function1<Object, Object> {
    public final EndViewModel viewModel;

    public EndViewModel$getDedicatedCouponPrize$1(EndViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data) {
        viewModel.prizeSubject.onNext(Resource.success(data));
        return Unit.INSTANCE;
    }
}
