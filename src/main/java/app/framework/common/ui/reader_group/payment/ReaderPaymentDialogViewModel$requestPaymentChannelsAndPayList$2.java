package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The loaded payment channels and pay lists go to paymentChannelsSubject as a success resource.
 */
public final class ReaderPaymentDialogViewModel$requestPaymentChannelsAndPayList$2 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$requestPaymentChannelsAndPayList$2(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object value) {
        this.viewModel.paymentChannelsSubject.onNext(resource.Resource.success(value));
        return Unit.INSTANCE;
    }
}
