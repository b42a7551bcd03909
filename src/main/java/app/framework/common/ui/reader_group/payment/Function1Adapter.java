/*
 * Adapts one Kotlin single-argument function to both RxJava callback shapes, so the same stored
 * function can serve as a consumer or as a mapping step. accept ignores the type: it always passes
 * the value into the function and drops the result. apply uses the type to pick one of two routes.
 * One is a view-model helper that receives both the function and the input. The other is a direct
 * call whose result is cast to the stream or value type the caller expects.
 */
package app.framework.common.ui.reader_group.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import resource.Resource;

public final class Function1Adapter implements Function, io.reactivex.functions.Consumer {
    public final int type;
    public final Function1 function;

    /**
     * Nothing is checked here. accept rejects a null function when it runs, while apply with a
     * null function fails with NullPointerException on invoke for types 4 and up.
     */
    public Function1Adapter(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        // Every branch, including the default for types outside 0 to 11, runs the same three
        // steps.
        switch (this.type) {
            default:
                Function1 function = this.function;
                // Throws before the call if the stored function is null; obj is passed on
                // unchecked.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The function's return value is dropped, since a consumer returns nothing.
                function.invoke(obj);
                return;
            case 1:
                Function1 function2 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "$tmp0");
                function2.invoke(obj);
                return;
            case 2:
                Function1 function3 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function3, "$tmp0");
                function3.invoke(obj);
                return;
            case 3:
                Function1 function4 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function4, "$tmp0");
                function4.invoke(obj);
                return;
            case 4:
                Function1 function5 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function5, "$tmp0");
                function5.invoke(obj);
                return;
            case 5:
                Function1 function6 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function6, "$tmp0");
                function6.invoke(obj);
                return;
            case 6:
                Function1 function7 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function7, "$tmp0");
                function7.invoke(obj);
                return;
            case 7:
                Function1 function8 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function8, "$tmp0");
                function8.invoke(obj);
                return;
            case 8:
                Function1 function9 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function9, "$tmp0");
                function9.invoke(obj);
                return;
            case 9:
                Function1 function10 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function10, "$tmp0");
                function10.invoke(obj);
                return;
            case 10:
                Function1 function11 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function11, "$tmp0");
                function11.invoke(obj);
                return;
            case 11:
                Function1 function12 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 0:
                Function1 function13 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Types 0 to 3 go to view-model helpers. Other types pass the function and the input to a
        // shared helper, then cast the result to ObservableSource for types 4 and 7, SingleSource for type 11, List for
        // type 13, and Resource otherwise. A function that returns a different type throws
        // ClassCastException here.
        switch (this.type) {
            // Types outside 0 to 13, such as 20, take this branch and expect a Resource.
            default:
                return (Resource) this.function.invoke(obj);
            case 0:
                // Types 0 and 1 give the function and the input to helpers on the order-completion
                // class instead of calling the function here.
                return ReaderPaymentDialogViewModel$completeOrderAction$disposable$1.mapFunctionResult(this.function, obj);
            case 1:
                return ReaderPaymentDialogViewModel$completeOrderAction$disposable$1.mapFunctionResultCopy(this.function, obj);
            case 2:
                // Types 2 and 3 do the same with the list-mapping helpers of the first-products
                // and product-list classes.
                return ReaderPaymentDialogViewModel$fetchFirstProducts$2$subscribe$1.mapToList(this.function, obj);
            case 3:
                return ReaderPaymentDialogViewModel$fetchProductList$1.mapToList(this.function, obj);
            case 4:
                // Example: with type 4, a function that returns a Resource makes this cast throw
                // ClassCastException, while a null result passes every cast unchanged.
                return (ObservableSource) this.function.invoke(obj);
            case 5:
                return (Resource) this.function.invoke(obj);
            case 6:
                return (Resource) this.function.invoke(obj);
            case 7:
                return (ObservableSource) this.function.invoke(obj);
            case 8:
                return (Resource) this.function.invoke(obj);
            case 9:
                return (Resource) this.function.invoke(obj);
            case 10:
                return (Resource) this.function.invoke(obj);
            case 11:
                // Type 11 is the only branch that yields a single-value stream; types 4 and 7
                // yield observables.
                return (SingleSource) this.function.invoke(obj);
            case 12:
                return (Resource) this.function.invoke(obj);
            case 13:
                // Type 13 is the only branch that yields a plain List rather than a stream or a
                // Resource.
                return (List) this.function.invoke(obj);
        }
    }
}
