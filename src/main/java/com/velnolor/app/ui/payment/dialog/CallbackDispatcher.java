/*
 * Lets one object serve as either an RxJava Consumer or an RxJava Function around a Kotlin
 * Function1. doOnNext, doOnSuccess and doOnError call accept, which runs the function and drops
 * its result. map, flatMapObservable, flatMapSingle and onErrorReturn call apply, which returns
 * the result cast by id. The payment view model builds most of its Rx steps this way, so each id
 * it passes to an apply-based operator must match the cast apply performs for that id.
 */
package com.velnolor.app.ui.payment.dialog;

import java.util.List;

import resource.Resource;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;

// Adapts a Kotlin function to the Rx callback interfaces; actionId selects the call site.
public final class CallbackDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    /**
     * Any int is accepted; ids without their own case fall to the default branch of each method.
     */
    public final int actionId;

    /**
     * Called once per accept or apply; the dispatcher keeps no state between calls.
     */
    public final Function1 function;

    /**
     * One instance is both an io.reactivex.functions.Consumer (accept) and an io.reactivex.functions.Function (apply). The same actionId picks
     * unrelated branches in each, so an id only has meaning together with the method the caller
     * invokes. For example, id 13 in accept invokes the function directly, while in apply it casts
     * the function's result to List.
     */
    public CallbackDispatcher(int actionId, Function1 function) {
        this.actionId = actionId;
        this.function = function;
    }

    /**
     * Every branch runs the function on the incoming item and discards its result, so under accept
     * the id only changes the null check on the function.
     */
    @Override
    public void accept(Object obj) {
        int actionId = this.actionId;
        Function1 tmp0 = this.function;
        switch (actionId) {
            // Ids 0 to 2 skip the null check, so a null function fails only at the invoke call.
            case 0:
                tmp0.invoke(obj);
                return;
            case 1:
                tmp0.invoke(obj);
                return;
            case 2:
                tmp0.invoke(obj);
                return;
            // From id 3 on, checkNotNullParameter throws when the function is null, before the
            // item is passed to it.
            case 3:
                int i11 = DirectPaymentFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 4:
                int i12 = DirectPaymentFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 5:
                int i13 = DirectPaymentFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 6:
                int i14 = DirectPaymentFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 7:
                int i15 = PaymentDialogFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 8:
                int i16 = PaymentDialogFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 9:
                int i17 = PaymentDialogFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 10:
                int i18 = PaymentDialogFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 15:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 16:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 17:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 18:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 19:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 20:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 21:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 22:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 23:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 24:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 25:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            // Ids above 25 and negative ids end up here and behave like ids 11 to 25.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
        }
    }

    /**
     * Returns the function's result, which the operator forwards or subscribes to. A wrong type
     * throws ClassCastException inside the operator, and RxJava then signals it as an error on the
     * stream.
     */
    @Override
    public Object apply(Object obj) {
        int actionId = this.actionId;
        Function1 tmp0 = this.function;
        switch (actionId) {
            // Ids 0 to 5 return the result uncast, so any type passes.
            case 0:
                return tmp0.invoke(obj);
            case 1:
                return tmp0.invoke(obj);
            case 2:
                return tmp0.invoke(obj);
            case 3:
                return tmp0.invoke(obj);
            case 4:
                return tmp0.invoke(obj);
            case 5:
                return tmp0.invoke(obj);
            // Ids 6, 9 and 15 need an ObservableSource, as flatMapObservable does for the view
            // model's id 9.
            case 6:
                return (ObservableSource) tmp0.invoke(obj);
            // Ids 7, 8, 10, 12, 14, 16 and 17 need a Resource; for example, createOrder's map uses
            // id 12.
            case 7:
                return (Resource) tmp0.invoke(obj);
            case 8:
                return (Resource) tmp0.invoke(obj);
            case 9:
                return (ObservableSource) tmp0.invoke(obj);
            case 10:
                return (Resource) tmp0.invoke(obj);
            // Id 11 needs a SingleSource, which matches its use with flatMapSingle.
            case 11:
                return (SingleSource) tmp0.invoke(obj);
            case 12:
                return (Resource) tmp0.invoke(obj);
            // Ids 13 and 18 need a List; fetchProductInfoByChannel's first map uses id 13.
            case 13:
                return (List) tmp0.invoke(obj);
            case 14:
                return (Resource) tmp0.invoke(obj);
            case 15:
                return (ObservableSource) tmp0.invoke(obj);
            case 16:
                return (Resource) tmp0.invoke(obj);
            case 17:
                return (Resource) tmp0.invoke(obj);
            case 18:
                return (List) tmp0.invoke(obj);
            // Every id from 19 up, and any negative id, needs a Resource.
            default:
                return (Resource) tmp0.invoke(obj);
        }
    }
}
