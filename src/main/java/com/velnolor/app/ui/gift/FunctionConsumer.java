/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so a lambda can be handed to operators such as
 * doOnNext and doOnSuccess. Each instance holds a numeric type and a function, both fixed at
 * construction. accept switches on the type, but every branch does the same two steps: it passes
 * the function to ModelMappersKt.requireParameterNotNull under the name "$tmp0", then invokes it
 * with the emitted item. That includes the default branch, which takes any value outside 0 to 28.
 * The type therefore changes no behaviour, and the function's return value is discarded.
 */
package com.velnolor.app.ui.gift;

import kotlin.jvm.functions.Function1;

import app.util.ModelMappersKt;

/**
 * Implements the raw Consumer type, so accept takes Object and hands the item to the function
 * without a cast; the function must accept whatever the attached stream emits.
 */
public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects a branch in accept; RewardViewModel passes 0, 2, 3 and 1 for its ticket, top-three,
     * user and reward-error callbacks.
     */
    public final int type;
    /**
     * Called once per item and held for the consumer's whole life, so whatever the function
     * captures stays reachable while the subscription is alive.
     */
    public final Function1 function;

    public FunctionConsumer(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        Function1 function1 = this.function;
        // A case number only labels the call site; for example, type 3 and type 28 both run the
        // same check and invoke.
        switch (i) {
            case 0:
                // The check runs before every invoke, and "$tmp0" is the name it reports for the
                // function.
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                // An exception thrown here leaves accept, and the doOnNext or doOnSuccess operator
                // that called it turns it into an error on the stream.
                function1.invoke(obj);
                return;
            case 1:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 3:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 4:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 5:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 6:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 7:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 8:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 9:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 10:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 11:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 12:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 13:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 14:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 15:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 16:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 17:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 18:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 19:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 20:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 21:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 22:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 23:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 24:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 25:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 26:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 27:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 28:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
            // Reached for negative types and for any type above 28, with the same result as the
            // numbered cases.
            default:
                ModelMappersKt.requireParameterNotNull(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
