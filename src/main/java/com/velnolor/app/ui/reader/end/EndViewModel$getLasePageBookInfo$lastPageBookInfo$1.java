package com.velnolor.app.ui.reader.end;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The last-page info (follow state) goes to followSubject.
 */
public final class EndViewModel$getLasePageBookInfo$lastPageBookInfo$1 implements Function1<Object, Object> {
    public final EndViewModel viewModel;

    public EndViewModel$getLasePageBookInfo$lastPageBookInfo$1(EndViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object info) {
        viewModel.followSubject.onNext((app.model.LastPageBookInfo) info);
        return Unit.INSTANCE;
    }
}
