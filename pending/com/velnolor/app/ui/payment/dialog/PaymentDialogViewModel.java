/*
 * Backs a payment dialog. On construction it posts a loading state and asks the purchase
 * repository for payment channels and a pay list, filtered by the platform list. It also wires the
 * purchase and order-completion subjects to their handlers. Other methods fetch product info,
 * create orders, restore bills through each payment client and run a background completion task.
 * Each Rx step wraps its handler in CallbackDispatcher or ErrorMapper, and the id picks how the
 * call is treated. Apart from runPaymentTask, every subscription goes into one CompositeDisposable
 * that onCleared disposes.
 */
package com.velnolor.app.ui.payment.dialog;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.payment.PaymentCompletionTask;

import resource.Resource;

import com.velnolor.app.ui.payment.CompleteOrder;
import com.elritix.data.PurchaseDataRepository;
import com.elritix.data.UserDataRepository;

import gd.PaymentChannel;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class PaymentDialogViewModel extends ViewModel {
    public CompleteOrder paymentView;
    /**
     * Read by DialogClickListener, which removes it from disposables before a retry when it is not
     * null; nothing in this class assigns it.
     */
    public AtomicReference pendingSubscription;
    /**
     * Subscription of the latest pay-list request, kept so that the next request can remove it
     * from disposables before starting another.
     */
    public ConsumerSingleObserver currentObserver;
    /**
     * Values are cast to PaymentChannel by restoreBills; keys are never read in this class.
     */
    public final Map paymentClients;
    public final String channel;
    /**
     * Decides the platform filter sent with the pay-list request; only a one-element list narrows
     * it.
     */
    public final List platforms;
    public final String skuId;
    public final int quantity;
    public final String price;
    public final String currencyCode;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final PurchaseDataRepository paymentRepository;
    public final UserDataRepository userRepository;
    /**
     * A BehaviorSubject, so a subscriber that arrives after the constructor still receives the
     * latest state, starting with the loading Resource.
     */
    public final io.reactivex.subjects.BehaviorSubject stateSubject;
    public final io.reactivex.subjects.BehaviorSubject eventSubject;
    /**
     * The constructor subscribes to this subject itself, so every item pushed here reaches the two
     * purchase handlers on an io thread.
     */
    public final io.reactivex.subjects.PublishSubject purchaseSubject;
    /**
     * Each item is turned into a Single through flatMapSingle, so several completions can run at
     * once and their results arrive in finishing order, not in request order.
     */
    public final io.reactivex.subjects.PublishSubject completeOrderSubject;
    /**
     * A BehaviorSubject, so a new subscriber gets the most recent loading flag right away.
     */
    public final io.reactivex.subjects.BehaviorSubject loadingSubject;
    public final io.reactivex.subjects.PublishSubject purchaseResultSubject;
    public final io.reactivex.subjects.PublishSubject restoreSubject;
    public final io.reactivex.subjects.PublishSubject errorSubject;

    /**
     * The checks throw when paymentClients, platforms, skuId, price or currencyCode is null;
     * channel may be null and is passed through as is.
     */
    public PaymentDialogViewModel(Map paymentClients, String channel, List platforms, String skuId, int quantity, String price, String currencyCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentClients, "paymentClients");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platforms, "platforms");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuId, "skuId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "price");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        this.paymentClients = paymentClients;
        this.channel = channel;
        this.platforms = platforms;
        this.skuId = skuId;
        this.quantity = quantity;
        this.price = price;
        this.currencyCode = currencyCode;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        PurchaseDataRepository settingsStore = AppInjection.getSettingsStore();
        this.paymentRepository = settingsStore;
        this.userRepository = AppInjection.getTaskStore();
        this.stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.eventSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.purchaseSubject = io.reactivex.subjects.PublishSubject.create();
        this.completeOrderSubject = io.reactivex.subjects.PublishSubject.create();
        this.loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.purchaseResultSubject = io.reactivex.subjects.PublishSubject.create();
        this.restoreSubject = io.reactivex.subjects.PublishSubject.create();
        this.errorSubject = io.reactivex.subjects.PublishSubject.create();
        // Must stay after disposables and paymentRepository are assigned, because the request uses
        // both; currentObserver is still null here, so nothing is removed yet.
        requestPaymentChannelsAndPayList();
        // Purchase events pass through two Observable stages, CallbackDispatcher ids 18 and then 19,
        // before they are subscribed.
        Observable purchaseSource = this.purchaseSubject.observeOn(io.reactivex.schedulers.Schedulers.io());
        PaymentDialogViewModel$purchaseAction$disposable$1 purchaseAction = new PaymentDialogViewModel$purchaseAction$disposable$1(this);
        CallbackDispatcher purchaseDispatcher = new CallbackDispatcher(18, purchaseAction);
        io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Because observeOn comes before this step, both purchase handlers run on an io thread,
        // not the caller's.
        Observable purchaseStep = purchaseSource.doOnNext(purchaseDispatcher);
        PaymentDialogViewModel$purchaseAction$disposable$2 purchaseResult = new PaymentDialogViewModel$purchaseAction$disposable$2(this);
        CallbackDispatcher purchaseResultDispatcher = new CallbackDispatcher(19, purchaseResult);
        // subscribe() with no arguments keeps the chain alive only for its side effects, and the
        // disposable lets onCleared stop it.
        this.disposables.add(purchaseStep.doOnNext(purchaseResultDispatcher).subscribe());
        PaymentDialogViewModel$completeOrderAction$disposable$1 completeOrderAction = new PaymentDialogViewModel$completeOrderAction$disposable$1(this);
        CallbackDispatcher completeOrderDispatcher = new CallbackDispatcher(11, completeOrderAction);
        // Id 11 goes through apply, which casts the handler's result to SingleSource; any other
        // result type fails the stream with ClassCastException.
        Observable completeOrderSource = this.completeOrderSubject.flatMapSingle(completeOrderDispatcher);
        PaymentDialogViewModel$completeOrderAction$disposable$2 completeOrderResult = new PaymentDialogViewModel$completeOrderAction$disposable$2(this);
        // Id 14 is used here through accept, so the handler's return value is dropped, while
        // fetchProductInfoByChannel uses id 14 through apply, where the result must be a Resource.
        CallbackDispatcher completeOrderResultDispatcher = new CallbackDispatcher(14, completeOrderResult);
        this.disposables.add(completeOrderSource.doOnNext(completeOrderResultDispatcher).subscribe());
    }

    /**
     * Static, so the view model is passed explicitly. The product info for skuId on the given
     * channel is expanded by handler 9 into an Observable. A failure in either step becomes a
     * Resource item through handler 10, and handler 12 sees every item, success or error.
     */
    public static final void fetchProductInfo(PaymentDialogViewModel paymentDialogViewModel, PaymentChannel paymentChannel, String channel, String deviceId) {
        io.reactivex.Single productInfo = paymentDialogViewModel.paymentRepository.getProductInfo(paymentDialogViewModel.skuId, channel);
        PaymentDialogViewModel$fetchProductInfo$productInfo$1 productInfoMapper = new PaymentDialogViewModel$fetchProductInfo$productInfo$1(paymentChannel, paymentDialogViewModel);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(9, productInfoMapper);
        io.reactivex.Observable productSource = productInfo.flatMapObservable(callbackDispatcher);
        PaymentDialogViewModel$fetchProductInfo$productInfo$2 paymentDialogViewModel$fetchProductInfo$productInfo$2 = PaymentDialogViewModel$fetchProductInfo$productInfo$2.INSTANCE;
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(10, paymentDialogViewModel$fetchProductInfo$productInfo$2);
        // Because of onErrorReturn, a failed lookup reaches handler 12 as a normal item and the
        // stream then completes, instead of ending with an error.
        Observable mappedSource = productSource.onErrorReturn(callbackDispatcher2);
        PaymentDialogViewModel$fetchProductInfo$productInfo$3 paymentDialogViewModel$fetchProductInfo$productInfo$3 = new PaymentDialogViewModel$fetchProductInfo$productInfo$3(paymentDialogViewModel, paymentChannel, deviceId);
        CallbackDispatcher callbackDispatcher3 = new CallbackDispatcher(12, paymentDialogViewModel$fetchProductInfo$productInfo$3);
        io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.disposables.Disposable subscribe = mappedSource.doOnNext(callbackDispatcher3).subscribe();
        paymentDialogViewModel.disposables.add(subscribe);
    }

    // Bits of defaultsMask select default values for the optional arguments.
    public static void createOrder(PaymentDialogViewModel paymentDialogViewModel, String productId, String payChannel, String extra, String secondExtra, Integer optionalId, int defaultsMask) {
        // Example: defaultsMask 0x18 gives count 0 and empty strings for both extras, with
        // optionalId passed unchanged; 0x22 gives count 1, optionalId null and both extras passed
        // unchanged. count depends only on bit 0x2.
        int count = (defaultsMask & 2) != 0 ? 1 : 0;
        String extraValue = (defaultsMask & 8) != 0 ? "" : extra;
        String secondExtraValue = (defaultsMask & 0x10) != 0 ? "" : secondExtra;
        Integer optionalIdValue = (defaultsMask & 0x20) != 0 ? null : optionalId;
        // Throws NullPointerException when the view model is null, before any request is built.
        paymentDialogViewModel.getClass();
        // Only productId is checked; payChannel and the extras may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        // The view model's own channel field is passed here, separately from payChannel.
        io.reactivex.Single orderRequest = com.bumptech.glide.c_2.o(paymentDialogViewModel.paymentRepository, productId, payChannel, count,
                paymentDialogViewModel.channel, extraValue, secondExtraValue, optionalIdValue, 64);
        PaymentDialogViewModel$createOrder$disposable$1 orderMapper = PaymentDialogViewModel$createOrder$disposable$1.INSTANCE;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(12, orderMapper);
        // Id 12 goes through apply here, so the mapper must return a Resource.
        io.reactivex.Single mappedOrder = orderRequest.map(callbackDispatcher);
        ErrorMapper errorMapper = new ErrorMapper(2);
        // ErrorMapper 2 takes its default branch and turns a failure into Resource.error with the
        // resolved code and description, so handler 15 runs for failures as well as successes.
        Single errorHandled = mappedOrder.onErrorReturn(errorMapper);
        PaymentDialogViewModel$createOrder$disposable$3 paymentDialogViewModel$createOrder$disposable$3 = new PaymentDialogViewModel$createOrder$disposable$3(paymentDialogViewModel);
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(15, paymentDialogViewModel$createOrder$disposable$3);
        io.reactivex.disposables.Disposable subscribe = errorHandled.doOnSuccess(callbackDispatcher2).subscribe();
        paymentDialogViewModel.disposables.add(subscribe);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Once disposed, a CompositeDisposable disposes anything added later, so work started
        // after this point is cancelled as soon as it is registered.
        this.disposables.dispose();
    }

    /**
     * The product info for skuId on this channel must map to a List under handler 13 and then to a
     * Resource under handler 14. Handler 16 sees a failure and handler 17 sees a success, each
     * with the channel and deviceId. With no onErrorReturn, a failure still ends the stream with
     * an error after handler 16 runs.
     */
    public final void fetchProductInfoByChannel(String channel, String deviceId) {
        io.reactivex.Single productInfo = this.paymentRepository.getProductInfo(this.skuId, channel);
        PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$1 firstMapper = PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$1.INSTANCE;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(13, firstMapper);
        io.reactivex.Single firstMapped = productInfo.map(callbackDispatcher);
        PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$2 secondMapper = PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$2.INSTANCE;
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(14, secondMapper);
        io.reactivex.Single secondMapped = firstMapped.map(callbackDispatcher2);
        PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$3 errorCallback = new PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$3(this,
                channel, deviceId);
        CallbackDispatcher callbackDispatcher3 = new CallbackDispatcher(16, errorCallback);
        io.reactivex.Single withFirstCallback = secondMapped.doOnError(callbackDispatcher3);
        PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$4 successCallback = new PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$4(this,
                channel, deviceId);
        CallbackDispatcher callbackDispatcher4 = new CallbackDispatcher(17, successCallback);
        io.reactivex.disposables.Disposable subscribe = withFirstCallback.doOnSuccess(callbackDispatcher4).subscribe();
        this.disposables.add(subscribe);
    }

    // Runs the task in the background and ignores its result.
    public final void runPaymentTask(String first, String second) {
        // The Completable is not added to disposables, so onCleared does not stop it; it runs on
        // an io thread.
        io.reactivex.Completable.fromCallable(new PaymentCompletionTask(this,
                first, second, 3)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    /**
     * Posts loading and drops the previous request. It then fetches the pay list for the platform
     * filter and handles the result on the main thread. It is safe to call repeatedly, and the
     * retry buttons in DialogClickListener call it for that reason.
     */
    public final void requestPaymentChannelsAndPayList() {
        int platformFilter;
        Resource loading = Resource.loading();
        // Posted before the request starts, so observers show loading even when the response
        // arrives quickly.
        this.stateSubject.onNext(loading);
        ConsumerSingleObserver consumerSingleObserver = this.currentObserver;
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        if (consumerSingleObserver != null) {
            // CompositeDisposable.remove also disposes the item, so a slower earlier response can
            // no longer reach the handlers after a retry.
            disposables.remove(consumerSingleObserver);
        }
        List list = this.platforms;
        // 1 = Google Play only, 2 = Huawei only, 0 = no restriction.
        if (list.size() != 1 || !list.contains("googleplay")) {
            if (list.size() != 1 || !list.contains("huawei")) {
                platformFilter = 0;
            } else {
                platformFilter = 2;
            }
        } else {
            platformFilter = 1;
        }
        // observeOn puts handlers 22 and 23 on the main thread, so they can update the UI
        // directly.
        io.reactivex.Single payList = this.paymentRepository.getPaymentChannelsPayList(platformFilter, "dialog").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        PaymentDialogViewModel$requestPaymentChannelsAndPayList$2 paymentDialogViewModel$requestPaymentChannelsAndPayList$2 = new PaymentDialogViewModel$requestPaymentChannelsAndPayList$2(this);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(22, paymentDialogViewModel$requestPaymentChannelsAndPayList$2);
        io.reactivex.Single withSuccess = payList.doOnSuccess(callbackDispatcher);
        PaymentDialogViewModel$requestPaymentChannelsAndPayList$3 paymentDialogViewModel$requestPaymentChannelsAndPayList$3 = new PaymentDialogViewModel$requestPaymentChannelsAndPayList$3(this);
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(23, paymentDialogViewModel$requestPaymentChannelsAndPayList$3);
        io.reactivex.disposables.Disposable subscribe = withSuccess.doOnError(callbackDispatcher2).subscribe();
        // The cast relies on the RxJava 2 Single.subscribe() returning a ConsumerSingleObserver;
        // the stored value is what the next call removes.
        this.currentObserver = (ConsumerSingleObserver) subscribe;
        disposables.add(subscribe);
    }

    /**
     * Restores purchases through every client in paymentClients; an empty map starts nothing. Each
     * restore stream gets its own subscription in disposables.
     */
    public final void restoreBills() {
        for (Map.Entry entry : (Set<Map.Entry>) this.paymentClients.entrySet()) {
            PaymentChannel value = (PaymentChannel) entry.getValue();
            Observable restored = value.restore();
            // A new handler is built for each client, so each restored item is handled together
            // with the client that produced it.
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(13, new PaymentDialogViewModel$restoreBills$1$1$subscribe$1(value));
            io.reactivex.disposables.Disposable subscribe = restored.doOnNext(callbackDispatcher).subscribe();
            this.disposables.add(subscribe);
        }
    }
}
