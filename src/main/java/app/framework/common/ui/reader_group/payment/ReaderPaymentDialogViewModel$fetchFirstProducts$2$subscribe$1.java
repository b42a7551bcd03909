package app.framework.common.ui.reader_group.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The product-list step of ReaderPaymentDialogViewModel through a Function1Adapter: the function
 * applied to the value, as the list it returns.
 */
public final class ReaderPaymentDialogViewModel$fetchFirstProducts$2$subscribe$1 {
    private ReaderPaymentDialogViewModel$fetchFirstProducts$2$subscribe$1() {
    }

    public static List mapToList(Function1 function, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (List) function.invoke(value);
    }
}
