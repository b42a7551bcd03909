package app.framework.common.ui.reader_group.payment;

import app.model.PurchaseProduct;
import app.util.ModelMappersKt;

import com.elritix.common.exception.ResolvedErrorException;
import com.velnolor.app.ui.payment.SkuWrapper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import payment.PaymentClient;
import payment.SkuItem;

import resource.Resource;

/**
 * Once a store client is ready: the server's products of its channel are loaded, the store's sku
 * details are looked up for them, and each product is paired with its details (null when the store
 * has none). The list, or the resolved error, goes to productListSubject.
 */
public final class ReaderPaymentDialogViewModel$getProductList$1$subscribe$1 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;
    public final PaymentClient client;
    public final String channelName;

    public ReaderPaymentDialogViewModel$getProductList$1$subscribe$1(ReaderPaymentDialogViewModel viewModel, PaymentClient client, String channelName) {
        this.viewModel = viewModel;
        this.client = client;
        this.channelName = channelName;
    }

    @Override
    public final Unit invoke(Object ready) {
        ReaderPaymentDialogViewModel viewModel = this.viewModel;
        PaymentClient client = this.client;
        // The client is registered under its channel code.
        String channelCode = "";
        for (Map.Entry<String, PaymentClient> entry : viewModel.paymentClients.entrySet()) {
            if (entry.getValue() == client) {
                channelCode = entry.getKey();
            }
        }
        Observable<Object> skus = viewModel.paymentRepository.getProductList(channelCode, "dialog").flatMapObservable(value -> {
            List<PurchaseProduct> products = (List<PurchaseProduct>) value;
            List<String> ids = new ArrayList<>(products.size());
            for (PurchaseProduct product : products) {
                ids.add(product.productId);
            }
            return client.querySkuItems(ids).map(items -> {
                List<SkuWrapper> wrappers = new ArrayList<>(products.size());
                for (PurchaseProduct product : products) {
                    SkuItem details = null;
                    for (SkuItem item : items) {
                        if (item.id.equals(product.productId)) {
                            details = item;
                        }
                    }
                    wrappers.add(new SkuWrapper(product, details));
                }
                return (Object) Resource.success(wrappers);
            });
        });
        Disposable disposable = skus.onErrorReturn(e -> {
            ResolvedErrorException error = ModelMappersKt.toResolvedError(e);
            return Resource.error(error.getCode(), error.getDesc());
        }).doOnNext(viewModel.productListSubject::onNext).subscribe();
        viewModel.disposables.add(disposable);
        return Unit.INSTANCE;
    }
}
