package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The loaded sku list of a channel goes to productListSubject.
 */
public final class ReaderPaymentDialogViewModel$fetchProductListByChannel$4 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;
    public final String channelCode;
    public final String channelName;

    public ReaderPaymentDialogViewModel$fetchProductListByChannel$4(ReaderPaymentDialogViewModel viewModel, String channelCode, String channelName) {
        this.viewModel = viewModel;
        this.channelCode = channelCode;
        this.channelName = channelName;
    }

    @Override
    public final Unit invoke(Object value) {
        this.viewModel.productListSubject.onNext(value);
        return Unit.INSTANCE;
    }
}
