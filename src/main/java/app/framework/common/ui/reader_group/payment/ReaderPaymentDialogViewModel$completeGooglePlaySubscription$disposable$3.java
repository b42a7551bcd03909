package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Publishes the subscription result (success or error resource) on subscriptionResultSubject.
 */
public final class ReaderPaymentDialogViewModel$completeGooglePlaySubscription$disposable$3 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$completeGooglePlaySubscription$disposable$3(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object value) {
        this.viewModel.subscriptionResultSubject.onNext(value);
        return Unit.INSTANCE;
    }
}
