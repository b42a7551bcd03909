package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Publishes each finished order's result resource on completeOrderResultSubject.
 */
public final class ReaderPaymentDialogViewModel$completeOrderAction$disposable$2 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$completeOrderAction$disposable$2(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object value) {
        this.viewModel.completeOrderResultSubject.onNext(value);
        return Unit.INSTANCE;
    }
}
