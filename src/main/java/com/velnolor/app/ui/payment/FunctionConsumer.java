/*
 * Rx consumer that forwards each item to a Kotlin callback; type only marks the call site, since
 * every branch ends by invoking the callback with the item unchanged.
 */
package com.velnolor.app.ui.payment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {

    // selects the call site this consumer was created for
    public final int type;

    public final Function1 callback;

    public FunctionConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        int type = this.type;
        Function1 callback = this.callback;
        // Any type outside 0 to 6, such as the 9 to 20 used by PaymentViewModel, takes the default
        // branch.
        switch (type) {
            case 0:
                callback.invoke(object);
                return;
            case 1:
                callback.invoke(object);
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                int zero = PaymentFragment.ZERO;
                callback.invoke(object);
                return;
            }
            default:
                callback.invoke(object);
                return;
        }
    }
}
