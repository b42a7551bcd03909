package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;

/**
 * The channel's sku list as a success resource.
 */
public final class ReaderPaymentDialogViewModel$fetchProductListByChannel$2 implements Function1<Object, Object> {
    public static final ReaderPaymentDialogViewModel$fetchProductListByChannel$2 INSTANCE = new ReaderPaymentDialogViewModel$fetchProductListByChannel$2();

    private ReaderPaymentDialogViewModel$fetchProductListByChannel$2() {
    }

    @Override
    public final Object invoke(Object value) {
        return resource.Resource.success(value);
    }
}
