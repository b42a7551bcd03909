package com.velnolor.app.ui.reader.end;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the end-page recommendation for the offset it is given: the book goes to recommendSubject, which then completes, so the collected list is published once.
 */
public final class EndViewModel$fetchEndPageBook$disposable$1 implements Function1<Object, Object> {
    public final EndViewModel viewModel;

    public EndViewModel$fetchEndPageBook$disposable$1(EndViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object offset) {
        EndViewModel vm = this.viewModel;
        return vm.dataSource.getEndPageBooks(vm.bookId, (Integer) offset, null, null)
                .doOnSuccess(book -> {
                    vm.recommendSubject.onNext(book);
                    vm.recommendSubject.onComplete();
                });
    }

    /** Invokes function with obj (ActionConsumer kind 0). */
    public static void b(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /** Invokes function with obj (ActionConsumer kind 1). */
    public static void a(Function1 function, Object obj) {
        function.invoke(obj);
    }
}
