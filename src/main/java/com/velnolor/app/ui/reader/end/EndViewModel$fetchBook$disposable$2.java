package com.velnolor.app.ui.reader.end;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A failed book load is only printed; the page keeps its loading state.
 */
public final class EndViewModel$fetchBook$disposable$2 implements Function1<Object, Object> {
    public static final EndViewModel$fetchBook$disposable$2 INSTANCE = new EndViewModel$fetchBook$disposable$2();

    @Override
    public final Object invoke(Object error) {
        ((Throwable) error).printStackTrace();
        return Unit.INSTANCE;
    }
}
