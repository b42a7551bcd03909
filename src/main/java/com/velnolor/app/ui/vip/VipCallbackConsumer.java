/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so lambdas can be passed to doOnSuccess and
 * doOnNext. Every type value, 0 through 11 and any other, runs the same handler.invoke(obj), so
 * type changes nothing in behavior.
 */
package com.velnolor.app.ui.vip;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

// Forwards each value to the wrapped function; type 0 goes through VipBaseFragment$ensureAdSubscribe$1.
public final class VipCallbackConsumer implements Consumer
{
    /**
     * Receives each value; whatever it returns is ignored.
     */
    public final Function1 handler;
    public final int type;

    public VipCallbackConsumer(int type, Function1 function1) {
        this.type = type;
        this.handler = function1;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Function1 handler = this.handler;
        // Each case, including default, makes the same call, so a new type number needs no new
        // case.
        switch (type) {
            case 0:
                handler.invoke(obj);
                return;
            case 1:
                handler.invoke(obj);
                return;
            case 2:
                handler.invoke(obj);
                return;
            case 3:
                handler.invoke(obj);
                return;
            case 4:
                handler.invoke(obj);
                return;
            case 5:
                handler.invoke(obj);
                return;
            case 6:
                handler.invoke(obj);
                return;
            case 7:
                handler.invoke(obj);
                return;
            case 8:
                handler.invoke(obj);
                return;
            case 9:
                handler.invoke(obj);
                return;
            case 10:
                handler.invoke(obj);
                return;
            case 11:
                handler.invoke(obj);
                return;
            default:
                handler.invoke(obj);
                return;
        }
    }
}
