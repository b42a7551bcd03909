package com.velnolor.app.ui.reader.end;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.ModelMappersKt;
import com.elritix.common.exception.ResolvedErrorException;
import resource.Resource;

/**
 * A failed prize claim arrives on prizeSubject as an error with its resolved code and text.
 */
public final class EndViewModel$getDedicatedCouponPrize$2 implements Function1<Object, Object> {
    public final EndViewModel viewModel;

    public EndViewModel$getDedicatedCouponPrize$2(EndViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        ResolvedErrorException resolved = ModelMappersKt.toResolvedError((Throwable) error);
        viewModel.prizeSubject.onNext(Resource.error(resolved.getCode(), resolved.getDesc()));
        return Unit.INSTANCE;
    }
}
