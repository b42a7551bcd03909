package com.velnolor.app.ui.reader.end;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The book's dedicated coupon goes to lastPageSubject.
 */
public final class EndViewModel$getDedicatedCouponInfo$dedicatedData$1 implements Function1<Object, Object> {
    public final EndViewModel viewModel;

    public EndViewModel$getDedicatedCouponInfo$dedicatedData$1(EndViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coupon) {
        viewModel.lastPageSubject.onNext((app.model.CouponData) coupon);
        return Unit.INSTANCE;
    }
}
