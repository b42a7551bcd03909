package com.velnolor.app.ui.payment.dialog;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.payment.PaymentCompletionTask;

import ca.Resource;

import com.google.android.gms.measurement.internal.u_2;
import com.velnolor.app.ui.payment.CompleteOrder;
import com.elritix.data.PurchaseDataRepository;
import com.elritix.data.UserDataRepository;

import gd.PaymentChannel;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.observable.b0_2;
import io.reactivex.internal.operators.observable.c0_2;
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.p_2;
import io.reactivex.internal.operators.observable.r0_2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every stream started in this class is handed to disposables.b, and d() passes disposables to
 * e(). runPaymentTask is the one exception.
 */
public final class PaymentDialogViewModel extends ViewModel {
    public CompleteOrder paymentView;
    /**
     * Never assigned in this class. DialogClickListener skips it while it is null.
     */
    public AtomicReference pendingSubscription;
    /**
     * Holds only the most recent channel/pay-list request. It is null before the first call.
     */
    public ConsumerSingleObserver currentObserver;
    public final Map paymentClients;
    public final String channel;
    public final List platforms;
    public final String skuId;
    public final int quantity;
    public final String price;
    public final String currencyCode;
    public final io.reactivex.disposables.a disposables;
    public final PurchaseDataRepository paymentRepository;
    public final UserDataRepository userRepository;
    public final io.reactivex.subjects.c_2 stateSubject;
    public final io.reactivex.subjects.c_2 eventSubject;
    public final io.reactivex.subjects.f_2 purchaseSubject;
    public final io.reactivex.subjects.f_2 completeOrderSubject;
    public final io.reactivex.subjects.c_2 loadingSubject;
    public final io.reactivex.subjects.f_2 purchaseResultSubject;
    public final io.reactivex.subjects.f_2 restoreSubject;
    public final io.reactivex.subjects.f_2 errorSubject;

    public PaymentDialogViewModel(Map paymentClients, String channel, List platforms, String skuId, int quantity, String price, String currencyCode) {
        p6.g_2.l(paymentClients, "paymentClients");
        p6.g_2.l(platforms, "platforms");
        p6.g_2.l(skuId, "skuId");
        p6.g_2.l(price, "price");
        p6.g_2.l(currencyCode, "currencyCode");
        this.paymentClients = paymentClients;
        this.channel = channel;
        this.platforms = platforms;
        this.skuId = skuId;
        this.quantity = quantity;
        this.price = price;
        this.currencyCode = currencyCode;
        this.disposables = new io.reactivex.disposables.a();
        PurchaseDataRepository settingsStore = AppInjection.getSettingsStore();
        this.paymentRepository = settingsStore;
        this.userRepository = AppInjection.getTaskStore();
        this.stateSubject = new io.reactivex.subjects.c_2();
        this.eventSubject = new io.reactivex.subjects.c_2();
        this.purchaseSubject = new io.reactivex.subjects.f_2();
        this.completeOrderSubject = new io.reactivex.subjects.f_2();
        this.loadingSubject = new io.reactivex.subjects.c_2();
        this.purchaseResultSubject = new io.reactivex.subjects.f_2();
        this.restoreSubject = new io.reactivex.subjects.f_2();
        this.errorSubject = new io.reactivex.subjects.f_2();
        // Must stay after every assignment above. It reads platforms, paymentRepository,
        // disposables and currentObserver, and immediately emits a loading Resource into
        // stateSubject.
        requestPaymentChannelsAndPayList();
        // Purchase events pass through two l_2 stages, CallbackDispatcher ids 18 and then 19,
        // before they are subscribed.
        c0_2 purchaseSource = this.purchaseSubject.g(ud.e_2.c);
        PaymentDialogViewModel$purchaseAction$disposable$1 purchaseAction = new PaymentDialogViewModel$purchaseAction$disposable$1(this);
        CallbackDispatcher purchaseDispatcher = new CallbackDispatcher(18, purchaseAction);
        io.reactivex.internal.functions.b_2 defaultConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a defaultAction = io.reactivex.internal.functions.f_2.c;
        l_2 purchaseStep = new l_2(purchaseSource, purchaseDispatcher, defaultConsumer, defaultAction);
        PaymentDialogViewModel$purchaseAction$disposable$2 purchaseResult = new PaymentDialogViewModel$purchaseAction$disposable$2(this);
        CallbackDispatcher purchaseResultDispatcher = new CallbackDispatcher(19, purchaseResult);
        this.disposables.b(new l_2(purchaseStep, purchaseResultDispatcher, defaultConsumer, defaultAction).h());
        PaymentDialogViewModel$completeOrderAction$disposable$1 completeOrderAction = new PaymentDialogViewModel$completeOrderAction$disposable$1(this);
        CallbackDispatcher completeOrderDispatcher = new CallbackDispatcher(11, completeOrderAction);
        // completeOrderSubject events go through id 11 (completeOrderAction), and their results
        // through id 14.
        p_2 completeOrderSource = new p_2(this.completeOrderSubject, completeOrderDispatcher, false, 1);
        PaymentDialogViewModel$completeOrderAction$disposable$2 completeOrderResult = new PaymentDialogViewModel$completeOrderAction$disposable$2(this);
        CallbackDispatcher completeOrderResultDispatcher = new CallbackDispatcher(14, completeOrderResult);
        this.disposables.b(new l_2(completeOrderSource, completeOrderResultDispatcher, defaultConsumer, defaultAction).h());
    }

    /**
     * Static, so it takes the view model explicitly. getProductInfo is queried with the channel
     * argument, not this.channel.
     */
    public static final void fetchProductInfo(PaymentDialogViewModel paymentDialogViewModel, PaymentChannel paymentChannel, String channel, String deviceId) {
        io.reactivex.internal.operators.single.g_2 productInfo = paymentDialogViewModel.paymentRepository.getProductInfo(paymentDialogViewModel.skuId, channel);
        PaymentDialogViewModel$fetchProductInfo$productInfo$1 productInfoMapper = new PaymentDialogViewModel$fetchProductInfo$productInfo$1(paymentChannel, paymentDialogViewModel);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(9, productInfoMapper);
        io.reactivex.internal.operators.mixed.c_2 productSource = new io.reactivex.internal.operators.mixed.c_2(productInfo, callbackDispatcher);
        PaymentDialogViewModel$fetchProductInfo$productInfo$2 paymentDialogViewModel$fetchProductInfo$productInfo$2 = PaymentDialogViewModel$fetchProductInfo$productInfo$2.INSTANCE;
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(10, paymentDialogViewModel$fetchProductInfo$productInfo$2);
        b0_2 mappedSource = new b0_2(productSource, callbackDispatcher2, 1);
        PaymentDialogViewModel$fetchProductInfo$productInfo$3 paymentDialogViewModel$fetchProductInfo$productInfo$3 = new PaymentDialogViewModel$fetchProductInfo$productInfo$3(paymentDialogViewModel, paymentChannel, deviceId);
        CallbackDispatcher callbackDispatcher3 = new CallbackDispatcher(12, paymentDialogViewModel$fetchProductInfo$productInfo$3);
        io.reactivex.internal.functions.b_2 defaultConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a defaultAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2 subscribe = new l_2(mappedSource, callbackDispatcher3, defaultConsumer, defaultAction).h();
        paymentDialogViewModel.disposables.b(subscribe);
    }

    // Bits of defaultsMask select default values for the optional arguments.
    public static void createOrder(PaymentDialogViewModel paymentDialogViewModel, String productId, String payChannel, String extra, String secondExtra, Integer optionalId, int defaultsMask) {
        // Bit 2 makes count 1, otherwise it is 0. Bits 8, 0x10 and 0x20 replace extra, secondExtra
        // and optionalId with "", "" and null. Example: mask 0x3A gives count 1, both extras ""
        // and optionalId null. Mask 0 passes the arguments as given, with count 0.
        int count = (defaultsMask & 2) != 0 ? 1 : 0;
        String extraValue = (defaultsMask & 8) != 0 ? "" : extra;
        String secondExtraValue = (defaultsMask & 0x10) != 0 ? "" : secondExtra;
        Integer optionalIdValue = (defaultsMask & 0x20) != 0 ? null : optionalId;
        // Calling getClass() on a null view model throws NullPointerException before any request
        // is built.
        paymentDialogViewModel.getClass();
        p6.g_2.l(productId, "productId");
        // Both payChannel and the model's own channel are passed. The trailing 64 is the same on
        // every call.
        io.reactivex.internal.operators.single.g_2 orderRequest = com.bumptech.glide.c_2.o(paymentDialogViewModel.paymentRepository, productId, payChannel, count,
                paymentDialogViewModel.channel, extraValue, secondExtraValue, optionalIdValue, 64);
        PaymentDialogViewModel$createOrder$disposable$1 orderMapper = PaymentDialogViewModel$createOrder$disposable$1.INSTANCE;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(12, orderMapper);
        io.reactivex.internal.operators.single.g_2 mappedOrder = new io.reactivex.internal.operators.single.g_2(orderRequest, callbackDispatcher, 2);
        ErrorMapper errorMapper = new ErrorMapper(2);
        j_2 errorHandled = new j_2(mappedOrder, 1, errorMapper, null);
        PaymentDialogViewModel$createOrder$disposable$3 paymentDialogViewModel$createOrder$disposable$3 = new PaymentDialogViewModel$createOrder$disposable$3(paymentDialogViewModel);
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(15, paymentDialogViewModel$createOrder$disposable$3);
        io.reactivex.disposables.b_2 subscribe = new io.reactivex.internal.operators.single.f_2(errorHandled, callbackDispatcher2, 1).h();
        paymentDialogViewModel.disposables.b(subscribe);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Reaches every stream added through disposables.b, but not the one started by
        // runPaymentTask.
        this.disposables.e();
    }

    public final void fetchProductInfoByChannel(String channel, String deviceId) {
        // This is the same repository call as fetchProductInfo, but the result is mapped by ids 13
        // and 14 and then finished by two f_2 stages: id 16 in mode 0 and id 17 in mode 1.
        io.reactivex.internal.operators.single.g_2 productInfo = this.paymentRepository.getProductInfo(this.skuId, channel);
        PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$1 firstMapper = PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$1.INSTANCE;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(13, firstMapper);
        io.reactivex.internal.operators.single.g_2 firstMapped = new io.reactivex.internal.operators.single.g_2(productInfo, callbackDispatcher, 2);
        PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$2 secondMapper = PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$2.INSTANCE;
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(14, secondMapper);
        io.reactivex.internal.operators.single.g_2 secondMapped = new io.reactivex.internal.operators.single.g_2(firstMapped, callbackDispatcher2, 2);
        PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$3 errorCallback = new PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$3(this,
                channel, deviceId);
        CallbackDispatcher callbackDispatcher3 = new CallbackDispatcher(16, errorCallback);
        io.reactivex.internal.operators.single.f_2 withFirstCallback = new io.reactivex.internal.operators.single.f_2(secondMapped, callbackDispatcher3, 0);
        PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$4 successCallback = new PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$4(this,
                channel, deviceId);
        CallbackDispatcher callbackDispatcher4 = new CallbackDispatcher(17, successCallback);
        io.reactivex.disposables.b_2 subscribe = new io.reactivex.internal.operators.single.f_2(withFirstCallback, callbackDispatcher4, 1).h();
        this.disposables.b(subscribe);
    }

    // Runs the task in the background and ignores its result.
    public final void runPaymentTask(String first, String second) {
        // The subscription is not added to disposables, so d() does not reach it.
        new io.reactivex.internal.operators.completable.d_2(new PaymentCompletionTask(this,
                first, second, 3), 1).g(ud.e_2.c).d();
    }

    public final void requestPaymentChannelsAndPayList() {
        int platformFilter;
        // Loading is emitted first on every call, including the retries from DialogClickListener.
        Resource loading = u_2.k();
        this.stateSubject.onNext(loading);
        ConsumerSingleObserver consumerSingleObserver = this.currentObserver;
        io.reactivex.disposables.a disposables = this.disposables;
        // The previous request goes to disposables.a before a new one is built. Afterwards
        // currentObserver refers only to the new one.
        if (consumerSingleObserver != null) {
            disposables.a(consumerSingleObserver);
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
        io.reactivex.internal.operators.single.i_2 payList = this.paymentRepository.getPaymentChannelsPayList(platformFilter, "dialog").f(pd.c_2.a());
        PaymentDialogViewModel$requestPaymentChannelsAndPayList$2 paymentDialogViewModel$requestPaymentChannelsAndPayList$2 = new PaymentDialogViewModel$requestPaymentChannelsAndPayList$2(this);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(22, paymentDialogViewModel$requestPaymentChannelsAndPayList$2);
        io.reactivex.internal.operators.single.f_2 withSuccess = new io.reactivex.internal.operators.single.f_2(payList, callbackDispatcher, 1);
        PaymentDialogViewModel$requestPaymentChannelsAndPayList$3 paymentDialogViewModel$requestPaymentChannelsAndPayList$3 = new PaymentDialogViewModel$requestPaymentChannelsAndPayList$3(this);
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(23, paymentDialogViewModel$requestPaymentChannelsAndPayList$3);
        io.reactivex.disposables.b_2 subscribe = new io.reactivex.internal.operators.single.f_2(withSuccess, callbackDispatcher2, 0).h();
        // Kept so that the next call can pass this request to disposables.a.
        this.currentObserver = (ConsumerSingleObserver) subscribe;
        disposables.b(subscribe);
    }

    public final void restoreBills() {
        // Starts one restore stream per client value. Keys are ignored, and an empty map starts
        // nothing.
        for (Map.Entry entry : (Set<Map.Entry>) this.paymentClients.entrySet()) {
            PaymentChannel value = (PaymentChannel) entry.getValue();
            r0_2 restored = value.restore();
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(13, new PaymentDialogViewModel$restoreBills$1$1$subscribe$1(value));
            io.reactivex.disposables.b_2 subscribe = new l_2(restored, callbackDispatcher, io.reactivex.internal.functions.f_2.d, io.reactivex.internal.functions.f_2.c).h();
            this.disposables.b(subscribe);
        }
    }
}
