package com.velnolor.app.ui.reader.end;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The loaded book goes to loadingSubject (the page title and content follow it).
 */
public final class EndViewModel$fetchBook$disposable$1 implements Function1<Object, Object> {
    public final EndViewModel viewModel;

    public EndViewModel$fetchBook$disposable$1(EndViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object book) {
        viewModel.loadingSubject.onNext((app.model.Book) book);
        return Unit.INSTANCE;
    }
}
