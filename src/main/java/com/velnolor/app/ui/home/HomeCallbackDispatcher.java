/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer and Function interfaces, so one class
 * can serve as a doOnNext, doOnSuccess, map or onErrorReturn callback. The int fixed at
 * construction picks a branch in each method. Most branches call the stored handler with the
 * value. The branches differ in whether the handler is checked for null first, whether the call
 * goes through a forwarding helper, and which type apply casts the result to. Both fields are
 * final, so an instance keeps the same behaviour for its whole life.
 */
package com.velnolor.app.ui.home;

import app.util.ModelMappersKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import resource.Resource;

// Shared callback wrapper; type selects which call site's behaviour is used.
public final class HomeCallbackDispatcher implements Consumer, Function {
    /**
     * Values 0 to 19 have their own case in accept, and any other value, negative ones too, takes
     * the default. apply only tells 0 to 3 apart from the rest.
     */
    public final int type;
    /**
     * Receives each value. Branches 3 to 19 and the default null-check it before the call;
     * branches 1 and 2 do not.
     */
    public final Function1 handler;

    public HomeCallbackDispatcher(int dispatchType, Function1 function) {
                type = dispatchType;
                handler = function;
            }

    @Override
    public void accept(Object value) {
        int dispatchType = type;
        Function1 handlerFunc = handler;
        switch (dispatchType) {
            case 0:
                // Type 0 does not call the handler here. It hands the handler and the value to a
                // helper, so what happens depends on that helper.
                HomeFragment$ensureViewListener$2.forward(handlerFunc, value);
                return;
            // Types 1 and 2 call the handler directly, so a null handler throws
            // NullPointerException from Java itself rather than from the parameter check.
            case 1:
                handlerFunc.invoke(value);
                return;
            case 2:
                handlerFunc.invoke(value);
                return;
            case 3:
                {
                    int defaultInt = HomeFragment.DEFAULT_INT;
                    // Types 3 to 8 do the same as 9 to 19 and the default: null-check the handler,
                    // then call it once with the value.
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 4:
                {
                    int defaultInt = HomeFragment.DEFAULT_INT;
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 5:
                {
                    int defaultInt = HomeFragment.DEFAULT_INT;
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 6:
                {
                    int defaultInt = HomeFragment.DEFAULT_INT;
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 7:
                {
                    int defaultInt = HomeFragment.DEFAULT_INT;
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 8:
                {
                    int defaultInt = HomeFragment.DEFAULT_INT;
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 9:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 10:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 11:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 12:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 13:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 14:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 15:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 16:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 17:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 18:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            case 19:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
            // Types above 19 land here. The message show timer uses type 20, so its callback is
            // run by this branch.
            default:
                {
                    ModelMappersKt.requireParameterNotNull(handlerFunc, "$tmp0");
                    handlerFunc.invoke(value);
                    return;
                }
        }
    }

    /**
     * Serves where RxJava expects a Function. It returns whatever the handler returns, cast
     * according to type; the view model uses type 0 to map search results, type 1 to map the
     * recommend stream, and type 2 to turn an error into a fallback.
     */
    @Override
    public Object apply(Object value) {
        int dispatchType = type;
        Function1 handlerFunc = handler;
        switch (dispatchType) {
            // Types 0 to 3 cast to Resource, so a handler that returns another type throws
            // ClassCastException at this point.
            case 0:
                return (Resource) handlerFunc.invoke(value);
            case 1:
                return (Resource) handlerFunc.invoke(value);
            case 2:
                return (Resource) handlerFunc.invoke(value);
            case 3:
                return (Resource) handlerFunc.invoke(value);
            // Every other type casts to List. A null result passes either cast unchanged.
            default:
                return (List) handlerFunc.invoke(value);
        }
    }
}
