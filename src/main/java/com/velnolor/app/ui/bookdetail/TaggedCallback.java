package com.velnolor.app.ui.bookdetail;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * An Rx Function over a Kotlin lambda: apply hands the value to the lambda and returns its result.
 * The tag names the call site.
 */
public final class TaggedCallback implements Function<Object, Object> {
    public final int tag;
    public final Function1 function;

    public TaggedCallback(int tag, Function1 function) {
        this.tag = tag;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return function.invoke(value);
    }
}
