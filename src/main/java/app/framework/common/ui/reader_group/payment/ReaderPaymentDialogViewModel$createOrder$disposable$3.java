package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Publishes the created order (success or error resource) on purchaseResultSubject.
 */
public final class ReaderPaymentDialogViewModel$createOrder$disposable$3 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$createOrder$disposable$3(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object value) {
        this.viewModel.purchaseResultSubject.onNext(value);
        return Unit.INSTANCE;
    }
}
