/*
 * Backs the reader payment dialog with RxJava streams for several tasks: the list of payment
 * channels, per-channel product lists, order creation, order completion, Google Play subscription
 * completion and restoring earlier purchases. Public methods start repository or PaymentClient
 * calls and pass each result to a handler object built with this view model, while callers observe
 * the subjects through the getters. Every subscription joins the one CompositeDisposable, so
 * onCleared stops them all. Channel and product requests also keep their own handle, so a repeat
 * request first disposes the one still running. Purchases and orders to complete flow inward
 * through purchaseSubject and completeOrderSubject, whose pipelines the constructor subscribes
 * once.
 */
package app.framework.common.ui.reader_group.payment;

import androidx.lifecycle.ViewModel;

import payment.PaymentClient;

import com.velnolor.app.ui.payment.CompleteOrder;
import com.elritix.data.FunctionAdapter;
import com.elritix.data.UserDataRepository;
import com.elritix.data.SystemRepository;
import com.elritix.data.PurchaseDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import resource.Resource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.Observable;


public final class ReaderPaymentDialogViewModel extends ViewModel {

    public final SystemRepository appDataHolder;
    public final io.reactivex.subjects.BehaviorSubject refreshSubject;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final PurchaseDataRepository paymentRepository;

    public final UserDataRepository analyticsJsonBuilder;

    public final io.reactivex.subjects.BehaviorSubject paymentChannelsSubject;

    public final io.reactivex.subjects.PublishSubject purchaseResultSubject;

    public final io.reactivex.subjects.PublishSubject purchaseSubject;

    public final io.reactivex.subjects.PublishSubject completeOrderSubject;

    /**
     * Holds the handle of the latest repository product-list request so refresh can cancel it.
     * Only the repository branch of fetchProductListByChannel sets it.
     */
    public AtomicReference productListDisposable;
    public CompleteOrder completeOrder;

    public final io.reactivex.subjects.BehaviorSubject completeOrderResultSubject;

    public final io.reactivex.subjects.PublishSubject paymentEventSubject;

    public final io.reactivex.subjects.BehaviorSubject restoreResultSubject;

    public final io.reactivex.subjects.BehaviorSubject productListSubject;

    public final io.reactivex.subjects.PublishSubject subscriptionResultSubject;

    /**
     * Holds the handle of the latest channel request. Each new request removes the old handle,
     * which disposes it, before storing its own.
     */
    public ConsumerSingleObserver paymentChannelsDisposable;
    /**
     * Entries are keyed by channel code. fetchProductListByChannel looks up only "googleplay" and
     * "huawei" here, while restoreBills walks every entry.
     */
    public final Map<String, PaymentClient> paymentClients;
    /**
     * Passed unchanged into every createOrder repository call.
     */
    public final String orderExtra;

    public final List<String> platforms;

    public ReaderPaymentDialogViewModel(Map<String, PaymentClient> paymentClients, List<String> platforms, String orderExtra) {
        this.paymentClients = paymentClients;
        this.orderExtra = orderExtra;
        this.platforms = platforms;
        this.appDataHolder = AppInjection.getShelfStore();
        AppInjection.getBrowseStore();
        this.refreshSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.paymentRepository = AppInjection.getSettingsStore();
        this.analyticsJsonBuilder = AppInjection.getTaskStore();
        this.paymentChannelsSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.purchaseResultSubject = io.reactivex.subjects.PublishSubject.create();
        this.purchaseSubject = io.reactivex.subjects.PublishSubject.create();
        this.completeOrderSubject = io.reactivex.subjects.PublishSubject.create();
        this.completeOrderResultSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.paymentEventSubject = io.reactivex.subjects.PublishSubject.create();
        this.restoreResultSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.productListSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.subscriptionResultSubject = io.reactivex.subjects.PublishSubject.create();
        // Java runs field initializers, including the subjects declared near the end of the class,
        // before this body. So every subject is non-null when the first channel request starts.
        // The call does nothing when AppInjection.hasCache() is false.
        requestPaymentChannelsAndPayList();
        // Purchase events are taken on Schedulers.io() and then pass through two chained
        // stages before subscription.
        Observable purchaseSource = this.purchaseSubject.observeOn(Schedulers.io());
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // For each purchase, both doOnNext stages run in order on the io thread. All the work is
        // done in these side effects, so subscribe() takes no consumer.
        Observable purchaseAction = purchaseSource.doOnNext(new FunctionAdapter(2, new ReaderPaymentDialogViewModel$purchaseAction$disposable$1(this)));
        io.reactivex.disposables.Disposable purchaseDisposable = purchaseAction.doOnNext(new FunctionAdapter(3, new ReaderPaymentDialogViewModel$purchaseAction$disposable$2(this))).subscribe();
        this.disposables.add(purchaseDisposable);
        // flatMapSingle starts one Single per pushed order and can run several at once. Results
        // reach doOnNext in the order they complete, not the order they were pushed.
        Observable completeOrderAction = this.completeOrderSubject.flatMapSingle(new FunctionAdapter(11, new ReaderPaymentDialogViewModel$completeOrderAction$disposable$1(this)));
        io.reactivex.disposables.Disposable completeOrderDisposable = completeOrderAction.doOnNext(new FunctionAdapter(7, new ReaderPaymentDialogViewModelCompleteOrderActionDisposable2(this))).subscribe();
        this.disposables.add(completeOrderDisposable);
    }

    @Override
    public final void onCleared() {
        // After dispose, the CompositeDisposable disposes anything added later at once. A request
        // started after clearing is therefore cancelled as soon as it is added.
        this.disposables.dispose();
    }

    public final void completeGooglePlaySubscription(String orderId, String sku, String purchaseToken, String payload) {
        Resource loading = Resource.loading();
        // subscriptionResultSubject is a PublishSubject, so only observers already subscribed see
        // this loading value.
        this.subscriptionResultSubject.onNext(loading);
        Single subscription = this.paymentRepository.completeGooglePlaySubscription(orderId, sku, purchaseToken, payload);
        io.reactivex.Single mapped = subscription.map(new FunctionAdapter(10, ReaderPaymentDialogViewModelCompleteGooglePlaySubscriptionDisposable1.INSTANCE));
        // onErrorReturn turns a failure into an ordinary value from ErrorResultFunction(2). The
        // doOnSuccess handler therefore also runs for failures, and subscribe() never receives an
        // error.
        io.reactivex.disposables.Disposable disposable = mapped.onErrorReturn(new ErrorResultFunction(2)).doOnSuccess(new FunctionAdapter(4, new ReaderPaymentDialogViewModelCompleteGooglePlaySubscriptionDisposable3(this))).subscribe();
        this.disposables.add(disposable);
    }

    /** Has the server verify (and so acknowledge) a Google Play subscription, as VipSubsViewModel does. */
    public final void acknowledge(String packageName, String sku, String purchaseToken, String payload) {
        // packageName fills the orderId position of completeGooglePlaySubscription. The other
        // three arguments keep their places.
        completeGooglePlaySubscription(packageName, sku, purchaseToken, payload);
    }

    /** The repository that keeps the last handled subscription token. */
    public final PurchaseDataRepository getPurchaseStore() {
        return paymentRepository;
    }

    public final void createOrder(int productType, String productId, String channel, String currency, String price) {
        // The repository takes the arguments in a different order: productId, channel,
        // productType, then orderExtra, currency and price, with null for the last two. Unlike the
        // other requests, no loading value is pushed first.
        io.reactivex.Single order = this.paymentRepository.createOrder(productId, channel, productType, this.orderExtra, currency, price, null, null);
        io.reactivex.Single mapped = order.map(new FunctionAdapter(12, ReaderPaymentDialogViewModelCreateOrderDisposable1.INSTANCE));
        // As in completeGooglePlaySubscription, onErrorReturn turns an error into a value, here
        // from ErrorResultFunction(3), so the success handler sees both outcomes.
        io.reactivex.disposables.Disposable disposable = mapped.onErrorReturn(new ErrorResultFunction(3)).doOnSuccess(new FunctionAdapter(9, new ReaderPaymentDialogViewModelCreateOrderDisposable3(this))).subscribe();
        this.disposables.add(disposable);
    }

    public final void fetchProductListByChannel(String channelCode, String channelName, boolean forceRefresh) {
        Resource loading = Resource.loading();
        // Loading is pushed before the branch. If no PaymentClient is registered for "googleplay"
        // or "huawei", nothing further is pushed and productListSubject stays at loading.
        this.productListSubject.onNext(loading);
        boolean isGooglePlay = Objects.equals(channelCode, "googleplay");
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        // Only the codes "googleplay" and "huawei" use a local PaymentClient. Any other code, null
        // included, goes to the repository with the "dialog" tag.
        if (!isGooglePlay && !Objects.equals(channelCode, "huawei")) {
            io.reactivex.Single productList = this.paymentRepository.getProductList(channelCode, "dialog").map(new FunctionAdapter(13, new ReaderPaymentDialogViewModelFetchProductListByChannel1(this)));
            io.reactivex.Single mapped = productList.map(new FunctionAdapter(14, ReaderPaymentDialogViewModelFetchProductListByChannel2.INSTANCE));
            // Both the error and success handlers receive the channel code and name. Errors are
            // not turned into values here, unlike in createOrder.
            io.reactivex.Single withSuccess = mapped.doOnError(new FunctionAdapter(11, new ReaderPaymentDialogViewModelFetchProductListByChannel3(this, channelCode, channelName)));
            io.reactivex.disposables.Disposable disposable = withSuccess.doOnSuccess(new FunctionAdapter(12, new ReaderPaymentDialogViewModelFetchProductListByChannel4(this, channelCode, channelName))).subscribe();
            this.productListDisposable = (AtomicReference) disposable;
            disposables.add(disposable);
        } else {
            Objects.toString(this.paymentClients.get(channelCode));
            PaymentClient paymentChannel = this.paymentClients.get(channelCode);
            if (paymentChannel != null) {
                // ready() is subscribed again on each call, and its handler receives the client
                // and channel name. This subscription joins disposables, but refresh does not
                // track it.
                Observable productList = paymentChannel.ready();
                io.reactivex.disposables.Disposable disposable = productList.doOnNext(new FunctionAdapter(10, new ReaderPaymentDialogViewModel$getProductList$1$subscribe$1(this, paymentChannel, channelName))).subscribe();
                disposables.add(disposable);
            }
        }
    }

    public final void refresh() {
        AtomicReference productListDisposable = this.productListDisposable;
        if (productListDisposable != null) {
            // CompositeDisposable.remove also disposes, so a product request still running is
            // cancelled before channels are requested again.
            this.disposables.remove((io.reactivex.disposables.Disposable) productListDisposable);
        }
        requestPaymentChannelsAndPayList();
        // The Unit is pushed after the new channel request has started. Because refreshSubject is
        // a BehaviorSubject, it is kept for observers that subscribe later.
        this.refreshSubject.onNext(kotlin.Unit.INSTANCE);
    }

    public final void restoreBills() {
        // Each registered client gets one ready() subscription, and an empty map does nothing.
        // Repeated calls add new subscriptions without removing the old ones.
        for (Map.Entry<String, PaymentClient> entry : this.paymentClients.entrySet()) {
            PaymentClient value = entry.getValue();
            Observable productList = value.ready();
            io.reactivex.disposables.Disposable disposable = productList.doOnNext(new FunctionAdapter(8, new ReaderPaymentDialogViewModelRestoreBills1Subscribe1(value))).subscribe();
            this.disposables.add(disposable);
        }
    }

    public final void requestPaymentChannelsAndPayList() {
        // Without a cache nothing is pushed, not even loading, so observers keep whatever value
        // they last had.
        if (!AppInjection.hasCache()) {
            return;
        }
        Resource loading = Resource.loading();
        this.paymentChannelsSubject.onNext(loading);
        ConsumerSingleObserver consumerSingleObserver = this.paymentChannelsDisposable;
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        if (consumerSingleObserver != null) {
            // Removing the previous request disposes it, so a slow earlier response cannot arrive
            // after this newer one.
            disposables.remove(consumerSingleObserver);
        }
        List<String> list = this.platforms;
        // Platform filter: 1 for Google Play only, 2 for Huawei only, otherwise 0
        int platform = 0;
        // The list size must be exactly 1. For example, ["googleplay"] gives 1 and ["huawei"]
        // gives 2. Both ["googleplay", "huawei"] and an empty list give 0.
        if (list.size() == 1) {
            if (list.contains("googleplay")) {
                platform = 1;
            } else if (list.contains("huawei")) {
                platform = 2;
            }
        }
        // The channel response is received on AndroidSchedulers.mainThread() before the success and
        // error handlers run.
        Single paymentChannels = this.paymentRepository.getPaymentChannelsPayList(platform, "dialog").observeOn(AndroidSchedulers.mainThread());
        io.reactivex.Single withSuccess = paymentChannels.doOnSuccess(new FunctionAdapter(5, new ReaderPaymentDialogViewModelRequestPaymentChannelsAndPayList2(this)));
        io.reactivex.disposables.Disposable disposable = withSuccess.doOnError(new FunctionAdapter(6, new ReaderPaymentDialogViewModelRequestPaymentChannelsAndPayList3(this))).subscribe();
        this.paymentChannelsDisposable = (ConsumerSingleObserver) disposable;
        disposables.add(disposable);
    }

    // ---- The streams and calls the reader fragment uses, under its names. ----

    /** Results of finishing a subscription purchase. */
    public final io.reactivex.subjects.Subject getSubscriptionResult() {
        // Because this is a PublishSubject, an observer that subscribes late misses earlier
        // results.
        return subscriptionResultSubject;
    }

    public final io.reactivex.subjects.Subject getRestoreResult() {
        // Because this is a BehaviorSubject, a new observer at once receives the last restore
        // result.
        return restoreResultSubject;
    }

    /** The SKU list of the current channel. */
    public final io.reactivex.subjects.Subject getUpPercent() {
        // This is the same object getChannelsLoadingSignal returns.
        return productListSubject;
    }

    /** The payment channels and their pay lists. */
    public final io.reactivex.subjects.Subject getSkuDetails() {
        return paymentChannelsSubject;
    }

    /** Each completed order's result. */
    public final io.reactivex.subjects.Subject getResult() {
        return completeOrderResultSubject;
    }

    /** The created order. */
    public final io.reactivex.subjects.Subject getPaymentOrder() {
        // This is the same PublishSubject getCreateOrderSignal returns.
        return purchaseResultSubject;
    }

    /** Store purchases to be handled on the io thread. */
    public final io.reactivex.subjects.Subject getPurchases() {
        // Values pushed here go through the two doOnNext stages the constructor set up on
        // Schedulers.io().
        return purchaseSubject;
    }

    /** The orders to finish. */
    public final io.reactivex.subjects.Subject getPurchaseComplete() {
        return paymentEventSubject;
    }

    public final void restorePurchases() {
        restoreBills();
    }

    public final void refreshBalance() {
        // Besides requesting channels again, refresh cancels the tracked product request and
        // pushes a value to refreshSubject.
        refresh();
    }

    /** The reader payment page's retry: channels and products are requested again. */
    public final void retryPayment() {
        // Unlike refresh, this leaves the product request running and pushes nothing to
        // refreshSubject.
        requestPaymentChannelsAndPayList();
    }

    /** A channel picked on the reader payment page: its products are loaded (channelId as its name). */
    public final void selectChannel(int channelId, String channelCode, boolean forceRefresh) {
        // channelId becomes the channel name as decimal text, so 7 gives "7".
        fetchProductListByChannel(channelCode, String.valueOf(channelId), forceRefresh);
    }

    // ---- The subjects under the names the payment steps' callbacks push to. ----

    /** The Google Play subscription's result: subscriptionResultSubject. */
    public final io.reactivex.subjects.PublishSubject getGooglePlaySubscribeSubject() {
        // This is the same object getSubscriptionResult returns, so values pushed here reach its
        // observers.
        return subscriptionResultSubject;
    }

    /** A completed order's result: completeOrderResultSubject. */
    public final io.reactivex.subjects.BehaviorSubject getLoadingSignal() {
        // This is the same object getResult returns.
        return completeOrderResultSubject;
    }

    /** The act operation (the payment page's activity banner) as last loaded or refreshed. */
    public final io.reactivex.subjects.BehaviorSubject clearSignal = io.reactivex.subjects.BehaviorSubject.create();

    /** The payment channels of the last loaded channel list. */
    public final io.reactivex.subjects.BehaviorSubject channelsSubject = io.reactivex.subjects.BehaviorSubject.create();

    /** The products (or the error) of a channel as the Kotlin steps report them: productListSubject. */
    public final io.reactivex.subjects.BehaviorSubject getChannelsLoadingSignal() {
        // This is the same object getUpPercent returns.
        return productListSubject;
    }

    /** Then the code and name of that channel. */
    public final io.reactivex.subjects.BehaviorSubject productListLoadingSignal = io.reactivex.subjects.BehaviorSubject.create();

    /** A created order: purchaseResultSubject. */
    public final io.reactivex.subjects.PublishSubject getCreateOrderSignal() {
        // This is the same object getPaymentOrder returns.
        return purchaseResultSubject;
    }
}
