package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;

/**
 * The result of a finished subscription purchase as a success resource.
 */
public final class ReaderPaymentDialogViewModel$completeGooglePlaySubscription$disposable$1 implements Function1<Object, Object> {
    public static final ReaderPaymentDialogViewModel$completeGooglePlaySubscription$disposable$1 INSTANCE = new ReaderPaymentDialogViewModel$completeGooglePlaySubscription$disposable$1();

    private ReaderPaymentDialogViewModel$completeGooglePlaySubscription$disposable$1() {
    }

    @Override
    public final Object invoke(Object value) {
        return resource.Resource.success(value);
    }
}
