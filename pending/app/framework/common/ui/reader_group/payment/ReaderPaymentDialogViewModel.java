package app.framework.common.ui.reader_group.payment;

import androidx.lifecycle.ViewModel;

import billing.PaymentChannel;

import com.velnolor.app.ui.payment.CompleteOrder;
import com.elritix.data.AnalyticsJsonBuilder;
import com.elritix.data.AppDataHolder;
import com.elritix.data.PurchaseDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.observable.c0_2;
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.p_2;
import io.reactivex.internal.operators.observable.r0_2;
import io.reactivex.internal.operators.single.i_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import resource.Resource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


/**
 * Payment dialog state: loads payment channels and product lists and creates and completes orders.
 * Every subscription started here goes into disposables, which onCleared hands off as a whole.
 */
public final class ReaderPaymentDialogViewModel extends ViewModel {

    public final AppDataHolder appDataHolder;
    public final io.reactivex.subjects.c_2 refreshSubject;

    public final io.reactivex.disposables.a disposables;

    public final PurchaseDataRepository paymentRepository;

    public final AnalyticsJsonBuilder analyticsJsonBuilder;

    public final io.reactivex.subjects.c_2 paymentChannelsSubject;

    public final io.reactivex.subjects.f_2 purchaseResultSubject;

    public final io.reactivex.subjects.f_2 purchaseSubject;

    public final io.reactivex.subjects.f_2 completeOrderSubject;

    public AtomicReference productListDisposable;
    public CompleteOrder completeOrder;

    public final io.reactivex.subjects.c_2 completeOrderResultSubject;

    public final io.reactivex.subjects.f_2 paymentEventSubject;

    public final io.reactivex.subjects.c_2 restoreResultSubject;

    public final io.reactivex.subjects.c_2 productListSubject;

    public final io.reactivex.subjects.f_2 subscriptionResultSubject;

    public ConsumerSingleObserver paymentChannelsDisposable;
    public final Map<String, PaymentChannel> paymentClients;
    public final String orderExtra;

    public final List<String> platforms;

    public ReaderPaymentDialogViewModel(Map<String, PaymentChannel> paymentClients, List<String> platforms, String orderExtra) {
        this.paymentClients = paymentClients;
        this.orderExtra = orderExtra;
        this.platforms = platforms;
        // These assignments must stay above requestPaymentChannelsAndPayList below, which reads
        // paymentRepository, platforms, paymentChannelsSubject and disposables.
        this.appDataHolder = AppInjection.getShelfStore();
        AppInjection.getBrowseStore();
        this.refreshSubject = new io.reactivex.subjects.c_2();
        this.disposables = new io.reactivex.disposables.a();
        this.paymentRepository = AppInjection.getSettingsStore();
        this.analyticsJsonBuilder = AppInjection.getTaskStore();
        this.paymentChannelsSubject = new io.reactivex.subjects.c_2();
        this.purchaseResultSubject = new io.reactivex.subjects.f_2();
        this.purchaseSubject = new io.reactivex.subjects.f_2();
        this.completeOrderSubject = new io.reactivex.subjects.f_2();
        this.completeOrderResultSubject = new io.reactivex.subjects.c_2();
        this.paymentEventSubject = new io.reactivex.subjects.f_2();
        this.restoreResultSubject = new io.reactivex.subjects.c_2();
        this.productListSubject = new io.reactivex.subjects.c_2();
        this.subscriptionResultSubject = new io.reactivex.subjects.f_2();
        requestPaymentChannelsAndPayList();
        // Purchase events are taken on Schedulers.io() and then pass through two chained
        // stages before subscription.
        c0_2 purchaseSource = this.purchaseSubject.g(Schedulers.io());
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        l_2 purchaseAction = new l_2(purchaseSource, new LambdaAdapter(2, new ReaderPaymentDialogViewModel$purchaseAction$disposable$1(this)), emptyConsumer, emptyAction);
        io.reactivex.disposables.Disposable purchaseDisposable = new l_2(purchaseAction, new LambdaAdapter(3, new ReaderPaymentDialogViewModel$purchaseAction$disposable$2(this)), emptyConsumer, emptyAction).h();
        this.disposables.b(purchaseDisposable);
        // Complete-order requests run through their own chain, separate from the purchase chain.
        p_2 completeOrderAction = new p_2(this.completeOrderSubject, new LambdaAdapter(11, new ReaderPaymentDialogViewModel$completeOrderAction$disposable$1(this)), false, 1);
        io.reactivex.disposables.Disposable completeOrderDisposable = new l_2(completeOrderAction, new LambdaAdapter(7, new ReaderPaymentDialogViewModel$completeOrderAction$disposable$2(this)), emptyConsumer, emptyAction).h();
        this.disposables.b(completeOrderDisposable);
    }

    @Override
    public final void onCleared() {
        // Runs once when the ViewModel is discarded, so results that arrive later are not pushed
        // to any subject.
        this.disposables.e();
    }

    public final void completeGooglePlaySubscription(String orderId, String sku, String purchaseToken, String payload) {
        // Loading is emitted before the request starts, so observers see progress before any
        // result.
        Resource loading = Resource.loading();
        this.subscriptionResultSubject.onNext(loading);
        i_2 subscription = this.paymentRepository.completeSubscription(orderId, sku, purchaseToken, payload);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(subscription, new LambdaAdapter(10, ReaderPaymentDialogViewModel$completeGooglePlaySubscription$disposable$1.INSTANCE), 2);
        io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.f_2(new j_2(mapped, 1, new ErrorResultFunction(2), null), new LambdaAdapter(4, new ReaderPaymentDialogViewModel$completeGooglePlaySubscription$disposable$3(this)), 1).h();
        this.disposables.b(disposable);
    }

    /**
     * Unlike the other requests, this one emits no loading state first.
     */
    public final void createOrder(int productType, String productId, String channel, String currency, String price) {
        io.reactivex.internal.operators.single.g_2 order = com.bumptech.glide.c_2.o(this.paymentRepository, productId, channel, productType, this.orderExtra, currency, price, null, 192);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(order, new LambdaAdapter(12, ReaderPaymentDialogViewModel$createOrder$disposable$1.INSTANCE), 2);
        io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.f_2(new j_2(mapped, 1, new ErrorResultFunction(3), null), new LambdaAdapter(9, new ReaderPaymentDialogViewModel$createOrder$disposable$3(this)), 1).h();
        this.disposables.b(disposable);
    }

    /**
     * Only "googleplay" and "huawei" are served by the local PaymentChannel clients. Any other
     * code is fetched from the repository with the channel code and name attached.
     */
    public final void fetchProductListByChannel(String channelCode, String channelName, boolean forceRefresh) {
        Resource loading = Resource.loading();
        this.productListSubject.onNext(loading);
        boolean isGooglePlay = Objects.equals(channelCode, "googleplay");
        io.reactivex.disposables.a disposables = this.disposables;
        if (!isGooglePlay && !Objects.equals(channelCode, "huawei")) {
            io.reactivex.internal.operators.single.g_2 productList = new io.reactivex.internal.operators.single.g_2(this.paymentRepository.getProductListByChannel(channelCode), new LambdaAdapter(13, new ReaderPaymentDialogViewModel$fetchProductListByChannel$1(this)), 2);
            io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(productList, new LambdaAdapter(14, ReaderPaymentDialogViewModel$fetchProductListByChannel$2.INSTANCE), 2);
            io.reactivex.internal.operators.single.f_2 withSuccess = new io.reactivex.internal.operators.single.f_2(mapped, new LambdaAdapter(11, new ReaderPaymentDialogViewModel$fetchProductListByChannel$3(this, channelCode, channelName)), 0);
            io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.f_2(withSuccess, new LambdaAdapter(12, new ReaderPaymentDialogViewModel$fetchProductListByChannel$4(this, channelCode, channelName)), 1).h();
            // Only this repository path stores its subscription for refresh(). Store-client
            // subscriptions are never tracked here.
            this.productListDisposable = (AtomicReference) disposable;
            disposables.b(disposable);
        } else {
            Objects.toString(this.paymentClients.get(channelCode));
            PaymentChannel paymentChannel = this.paymentClients.get(channelCode);
            // When no client is registered for the code, nothing is subscribed, and
            // productListSubject stays at the loading value emitted above.
            if (paymentChannel != null) {
                r0_2 productList = paymentChannel.getProductList();
                io.reactivex.disposables.Disposable disposable = new l_2(productList, new LambdaAdapter(10, new ReaderPaymentDialogViewModel$getProductList$1$subscribe$1(this, paymentChannel, channelName)), io.reactivex.internal.functions.f_2.d, io.reactivex.internal.functions.f_2.c).h();
                disposables.b(disposable);
            }
        }
    }

    public final void refresh() {
        // The earlier repository product-list request is passed to the container before reloading.
        // The field is not cleared, so a later refresh passes the same object again.
        AtomicReference productListDisposable = this.productListDisposable;
        if (productListDisposable != null) {
            this.disposables.a((io.reactivex.disposables.Disposable) productListDisposable);
        }
        requestPaymentChannelsAndPayList();
        // Observers of refreshSubject are signalled after the channel reload has been started.
        this.refreshSubject.m();
    }

    public final void restoreBills() {
        // Every registered client's product list is subscribed. With an empty map nothing happens,
        // and nothing is emitted on restoreResultSubject here.
        for (Map.Entry<String, PaymentChannel> entry : this.paymentClients.entrySet()) {
            PaymentChannel value = entry.getValue();
            r0_2 productList = value.getProductList();
            io.reactivex.disposables.Disposable disposable = new l_2(productList, new LambdaAdapter(8, new ReaderPaymentDialogViewModel$restoreBills$1$1$subscribe$1(value)), io.reactivex.internal.functions.f_2.d, io.reactivex.internal.functions.f_2.c).h();
            this.disposables.b(disposable);
        }
    }

    public final void requestPaymentChannelsAndPayList() {
        // Without a cache, no loading state is emitted and the previous request is left untouched.
        if (!AppInjection.hasCache()) {
            return;
        }
        Resource loading = Resource.loading();
        this.paymentChannelsSubject.onNext(loading);
        ConsumerSingleObserver consumerSingleObserver = this.paymentChannelsDisposable;
        io.reactivex.disposables.a disposables = this.disposables;
        // A prior channel request is handed to the container first, so repeated calls keep only
        // the newest observer in paymentChannelsDisposable.
        if (consumerSingleObserver != null) {
            disposables.a(consumerSingleObserver);
        }
        List<String> list = this.platforms;
        // Platform filter: 1 for Google Play only, 2 for Huawei only, otherwise 0
        int platform = 0;
        // The filter applies only to a single entry. For example, ["huawei"] gives 2, while
        // ["googleplay", "huawei"], an empty list or one unknown name gives 0.
        if (list.size() == 1) {
            if (list.contains("googleplay")) {
                platform = 1;
            } else if (list.contains("huawei")) {
                platform = 2;
            }
        }
        // The channel response is received on AndroidSchedulers.mainThread() before the success and
        // error handlers run.
        i_2 paymentChannels = this.paymentRepository.getPaymentChannels(platform).f(AndroidSchedulers.mainThread());
        io.reactivex.internal.operators.single.f_2 withSuccess = new io.reactivex.internal.operators.single.f_2(paymentChannels, new LambdaAdapter(5, new ReaderPaymentDialogViewModel$requestPaymentChannelsAndPayList$2(this)), 1);
        io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.f_2(withSuccess, new LambdaAdapter(6, new ReaderPaymentDialogViewModel$requestPaymentChannelsAndPayList$3(this)), 0).h();
        this.paymentChannelsDisposable = (ConsumerSingleObserver) disposable;
        disposables.b(disposable);
    }
}
