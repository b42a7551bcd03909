package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.ModelMappersKt;
import com.elritix.common.exception.ResolvedErrorException;

/**
 * A failed product list request of a channel: its resolved error goes to productListSubject.
 */
public final class ReaderPaymentDialogViewModel$fetchProductListByChannel$3 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;
    public final String channelCode;
    public final String channelName;

    public ReaderPaymentDialogViewModel$fetchProductListByChannel$3(ReaderPaymentDialogViewModel viewModel, String channelCode, String channelName) {
        this.viewModel = viewModel;
        this.channelCode = channelCode;
        this.channelName = channelName;
    }

    @Override
    public final Unit invoke(Object value) {
        ResolvedErrorException error = ModelMappersKt.toResolvedError((Throwable) value);
        this.viewModel.productListSubject.onNext(resource.Resource.error(error.getCode(), error.getDesc()));
        return Unit.INSTANCE;
    }
}
