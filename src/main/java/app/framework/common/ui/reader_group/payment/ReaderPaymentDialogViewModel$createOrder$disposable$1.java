package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;

/**
 * The created order as a success resource.
 */
public final class ReaderPaymentDialogViewModel$createOrder$disposable$1 implements Function1<Object, Object> {
    public static final ReaderPaymentDialogViewModel$createOrder$disposable$1 INSTANCE = new ReaderPaymentDialogViewModel$createOrder$disposable$1();

    private ReaderPaymentDialogViewModel$createOrder$disposable$1() {
    }

    @Override
    public final Object invoke(Object value) {
        return resource.Resource.success(value);
    }
}
