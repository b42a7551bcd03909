package app.framework.common.ui.reader_group.payment;

import kotlin.jvm.functions.Function1;
import app.model.PurchaseProduct;
import com.velnolor.app.ui.payment.SkuWrapper;

/**
 * Wraps the channel's products for the sku list; the server list carries no store sku details.
 */
public final class ReaderPaymentDialogViewModel$fetchProductListByChannel$1 implements Function1<Object, Object> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$fetchProductListByChannel$1(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        java.util.List<PurchaseProduct> products = (java.util.List<PurchaseProduct>) value;
        java.util.ArrayList<SkuWrapper> skus = new java.util.ArrayList<>(products.size());
        for (PurchaseProduct product : products) {
            skus.add(new SkuWrapper(product, null));
        }
        return skus;
    }
}
