/*
 * Adapts a Kotlin Function1 to RxJava's Consumer, Function and Predicate, so one wrapper type
 * serves value callbacks, mapping steps and filters. accept and test behave the same for every
 * kind. kind matters only in apply, where it decides the type the result is cast to.
 */
package com.velnolor.app.ui.profile.nickname;

import kotlin.jvm.functions.Function1;

import io.reactivex.Completable;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class NickViewModelCallback implements Consumer, Function, Predicate {
    public final int kind;
    public final Function1 callback;

    public NickViewModelCallback(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        // Every branch makes the same invoke and discards the result, so kinds 2, 3, 6, 7 and 8,
        // used by NickViewModel, all simply run their handler.
        switch (i) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                int i2 = NickNameFragment.defaultFlag;
                function1.invoke(obj);
                return;
            case 3:
                int i3 = NickNameFragment.defaultFlag;
                function1.invoke(obj);
                return;
            case 4:
                int i4 = NickNameFragment.defaultFlag;
                function1.invoke(obj);
                return;
            case 5:
                int i5 = NickNameFragment.defaultFlag;
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 7:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }

    /**
     * Kind 0 casts the result to String and every other kind to Completable. A function
     * returning another type throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                int i = NickNameFragment.defaultFlag;
                return (String) this.callback.invoke(obj);
            case 2:
                return (Completable) this.callback.invoke(obj);
            default:
                return (Completable) this.callback.invoke(obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        int i = NickNameFragment.defaultFlag;
        // test ignores kind and unboxes the callback's result, so a null or non-Boolean result
        // throws.
        return ((Boolean) this.callback.invoke(obj)).booleanValue();
    }
}
