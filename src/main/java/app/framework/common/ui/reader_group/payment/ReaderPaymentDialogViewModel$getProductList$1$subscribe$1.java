package app.framework.common.ui.reader_group.payment;

import group.deny.platform_google.payment.GooglePlayPayment;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import payment.PaymentClient;

/**
 * Once a store client is ready: the server's products of its channel are loaded, the store's sku
 * details are looked up for them and each product is paired with its details (the first commit's
 * fetchProductList steps). The list, or the resolved error, goes to productListSubject, then the
 * channel's code and name.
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
        Single products = viewModel.paymentRepository.getProductList(((GooglePlayPayment) client).getChannelCode(), "dialog");
        Observable skus = products.flatMapObservable(new ChapterRefreshRunnable(7, new ReaderPaymentDialogViewModelFetchProductList1(viewModel, client)));
        Observable wrapped = skus.map(new ChapterRefreshRunnable(8, ReaderPaymentDialogViewModelFetchProductList2.INSTANCE));
        Observable recovered = wrapped.onErrorReturn(new ChapterRefreshRunnable(9, ReaderPaymentDialogViewModelFetchProductList3.INSTANCE));
        Disposable disposable = recovered.doOnNext(new ChapterRefreshRunnable(1, new ReaderPaymentDialogViewModelFetchProductList4(viewModel, client, channelName))).subscribe();
        viewModel.disposables.add(disposable);
        return Unit.INSTANCE;
    }
}
