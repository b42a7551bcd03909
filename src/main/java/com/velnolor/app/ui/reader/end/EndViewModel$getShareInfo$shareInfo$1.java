package com.velnolor.app.ui.reader.end;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import resource.Resource;

/**
 * The share info arrives on shareSubject as a success.
 */
public final class EndViewModel$getShareInfo$shareInfo$1 implements Function1<Object, Object> {
    public final EndViewModel viewModel;

    public EndViewModel$getShareInfo$shareInfo$1(EndViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data) {
        viewModel.shareSubject.onNext(Resource.success(data));
        return Unit.INSTANCE;
    }
}
