package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.ModelMappersKt;
import com.elritix.common.exception.ResolvedErrorException;

/**
 * A failed channel request: its resolved error goes to paymentChannelsSubject.
 */
public final class ReaderPaymentDialogViewModel$requestPaymentChannelsAndPayList$3 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$requestPaymentChannelsAndPayList$3(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object value) {
        ResolvedErrorException error = ModelMappersKt.toResolvedError((Throwable) value);
        this.viewModel.paymentChannelsSubject.onNext(resource.Resource.error(error.getCode(), error.getDesc()));
        return Unit.INSTANCE;
    }
}
