package app.framework.common.ui.reader_group.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After the tokens are stored, the local orders that hold a purchase token (the orders to finish)
 * are read again and published on paymentEventSubject.
 */
public final class ReaderPaymentDialogViewModel$purchaseAction$disposable$2 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$purchaseAction$disposable$2(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object purchases) {
        this.viewModel.paymentEventSubject.onNext(this.viewModel.paymentRepository.getPendingOrders());
        return Unit.INSTANCE;
    }
}
