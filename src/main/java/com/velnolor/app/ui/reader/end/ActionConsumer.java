/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, with an int type fixed at construction that
 * picks how accept hands on the value. Types 0 and 1 go through two static helpers, and every
 * other type invokes the function directly with the value.
 */
package com.velnolor.app.ui.reader.end;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ActionConsumer implements Consumer {
    /**
     * Set once in the constructor and read on every accept; the end-page code in this package
     * passes 11 to 19 here.
     */
    public final int type;
    public final Function1 function;

    public ActionConsumer(int type, Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Function1 function1 = this.function;
        // The type selects the call site this consumer was created for.
        switch (type) {
            case 0:
                EndViewModel$fetchEndPageBook$disposable$1.b(function1, obj);
                return;
            case 1:
                EndViewModel$fetchEndPageBook$disposable$1.a(function1, obj);
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                int placeholderId = EndFragment.placeholderId;
                function1.invoke(obj);
                return;
            }
            default:
                // Types above 10, such as those 11 to 19, land here and reach the function
                // unchanged, the same as types 2 to 10.
                function1.invoke(obj);
                return;
        }
    }
}
