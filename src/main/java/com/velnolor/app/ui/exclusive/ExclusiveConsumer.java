/*
 * Adapts one Kotlin Function1 to both RxJava's Consumer and Function interfaces, and the kind
 * fixed at construction picks the branch. accept hands the value to the function and drops the
 * result. apply returns the function's result, cast to Resource for kinds 0 to 3 and to List for
 * any other kind. In ExclusiveViewModel, kind 0 serves map, 1 serves onErrorReturn and 2 serves
 * Single.map, while kinds 7 and 10 serve as doOnNext and doOnSuccess consumers.
 */
package com.velnolor.app.ui.exclusive;

import java.util.List;

import kotlin.jvm.functions.Function1;

import resource.Resource;

import app.util.ModelMappersKt;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ExclusiveConsumer implements Consumer, Function {
    /**
     * kind decides both the branch accept takes and the cast apply makes. A caller must pick the
     * kind that matches its function's return type.
     */
    public final int kind;
    public final Function1 function;

    public ExclusiveConsumer(int i6, Function1 function1) {
        this.kind = i6;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        // Every branch calls the function exactly once. Kinds 0 and 1 skip the
        // requireParameterNotNull check that kind 2 and all later kinds make first. default covers
        // kinds 13 and up as well as negatives.
        switch (kind) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 3:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 4:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 5:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 6:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 7:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 8:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 9:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 10:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 11:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            case 12:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
            default:
                {
                    ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                    function1.invoke(obj);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        // For kind 4 or any other value outside 0 to 3, a result that is not a List fails the cast
        // with ClassCastException. For kinds 0 to 3, a result that is not a Resource fails the
        // same way. A null result passes either cast.
        switch (kind) {
            case 0:
                return (Resource) function1.invoke(obj);
            case 1:
                return (Resource) function1.invoke(obj);
            case 2:
                return (Resource) function1.invoke(obj);
            case 3:
                return (Resource) function1.invoke(obj);
            default:
                return (List) function1.invoke(obj);
        }
    }
}
