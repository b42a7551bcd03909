/*
 * Keeps the payment page state as Rx subjects and runs the requests behind it. Construction starts
 * the channel list request and subscribes long-lived pipelines: lists pushed into productsSubject
 * reach the purchase and restore consumers on the io scheduler, items in productListSubject become
 * completion Singles, and the activity operation flow feeds its consumers. selectChannel loads
 * products from a connected store client in paymentClients or from the server, and restoreBills or
 * completePurchase query store clients again. Every subscription joins disposables, which
 * onCleared disposes after clearing the clients.
 */
package com.velnolor.app.ui.payment;

import androidx.lifecycle.ViewModel;

import billing.PaymentChannel;

import com.elritix.data.BenefitsRepository;
import com.elritix.data.PurchaseDataRepository;
import com.elritix.data.UserDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class PaymentViewModel extends ViewModel {
    /**
     * Store clients keyed by channel code such as googleplay or huawei; selectChannel,
     * restoreBills and completePurchase read it, and onCleared empties it.
     */
    public final Map paymentClients;
    public final String initialChannel;
    /**
     * Channel codes this page may offer; a single googleplay or huawei entry narrows the channel
     * request.
     */
    public final List platforms;
    /**
     * Owns every subscription made here; removing an entry also disposes it, and anything added
     * after onCleared is disposed at once.
     */
    public final CompositeDisposable disposables;
    public final PurchaseDataRepository paymentRepository;
    public final UserDataRepository dataRepository;
    /**
     * Being a behavior subject, it hands a late subscriber the last state; it receives a loading
     * Resource on each channel request.
     */
    public final io.reactivex.subjects.BehaviorSubject<Resource<List<SkuWrapper>>> loadingSubject;
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<app.model.PaymentOrder>> paymentChannelsSubject;
    public final io.reactivex.subjects.PublishSubject<List<payment.PurchaseInfo>> productsSubject;
    public final io.reactivex.subjects.PublishSubject productListSubject;
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<app.model.PaymentResult>> completeOrderSubject;
    public final io.reactivex.subjects.PublishSubject<java.util.List<app.model.PaymentOrder>> completeOrderResultSubject;
    public final io.reactivex.subjects.BehaviorSubject restoreSubject;
    public final io.reactivex.subjects.PublishSubject<List<app.model.PaymentChannel>> actOperationSubject;
    /**
     * Receives a loading Resource when a channel is selected with showLoading set.
     */
    public final io.reactivex.subjects.PublishSubject<Resource<Pair<String, String>>> purchaseResultSubject;
    /**
     * The channel request in flight; each new request removes, and so disposes, the previous one
     * first.
     */
    public ConsumerSingleObserver channelsDisposable;
    /**
     * The server product request from the last non-store selection, kept so a retry can cancel it.
     */
    public AtomicReference purchaseDisposable;
    /** The last store product request; each selection of a store channel replaces it. */
    public Disposable paymentDisposable;
    /**
     * Code and name of the last selection, replayed by reselectChannel.
     */
    public Pair selectedChannel;
    /** The first channel of the last channel list, stored even when it has no products. */
    public Pair<String, String> defaultChannel;
    public CompleteOrder completeOrder;

    /**
     * paymentClients is stored as given, so onCleared clears the caller's map too. The channel
     * request starts before the pipelines below are subscribed.
     */
    public PaymentViewModel(Map paymentClients, List platforms, String initialChannel) {
        super();
        this.paymentClients = paymentClients;
        this.initialChannel = initialChannel;
        this.platforms = platforms;
        this.disposables = new CompositeDisposable();
        this.paymentRepository = AppInjection.getSettingsStore();
        BenefitsRepository browseRepository = AppInjection.getBrowseStore();
        this.dataRepository = AppInjection.getTaskStore();
        this.loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.paymentChannelsSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.productsSubject = io.reactivex.subjects.PublishSubject.create();
        this.productListSubject = io.reactivex.subjects.PublishSubject.create();
        this.completeOrderSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.completeOrderResultSubject = io.reactivex.subjects.PublishSubject.create();
        this.restoreSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.actOperationSubject = io.reactivex.subjects.PublishSubject.create();
        this.purchaseResultSubject = io.reactivex.subjects.PublishSubject.create();
        this.requestPaymentChannelsAndPayList();
        // Each product list pushed into productsSubject is handled on the io scheduler, first by
        // PurchaseConsumer and then by PurchaseRestoreConsumer, in that order.
        Observable purchaseProductFlowable = this.productsSubject.observeOn(io.reactivex.schedulers.Schedulers.io());
        PurchaseConsumer purchaseAction = new PurchaseConsumer(this);
        FunctionConsumer purchaseConsumer = new FunctionConsumer(9, purchaseAction);
        io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        Observable purchaseFlow = purchaseProductFlowable.doOnNext(purchaseConsumer);
        PurchaseRestoreConsumer purchaseError = new PurchaseRestoreConsumer(this);
        FunctionConsumer purchaseErrorConsumer = new FunctionConsumer(10, purchaseError);
        this.disposables.add(purchaseFlow.doOnNext(purchaseErrorConsumer).subscribe());
        CompleteOrderSingleFactory completeOrderAction = new CompleteOrderSingleFactory(this);
        PaymentFunctionListener completeOrderMapper = new PaymentFunctionListener(completeOrderAction, 10);
        // flatMapSingle subscribes to one Single per emitted item and passes each result to
        // CompleteOrderSuccessConsumer; the type 10 wrapper requires the factory to return a
        // SingleSource.
        Observable completeOrderFlowable = this.productListSubject.flatMapSingle(completeOrderMapper);
        CompleteOrderSuccessConsumer completeOrderResult = new CompleteOrderSuccessConsumer(this);
        FunctionConsumer completeOrderConsumer = new FunctionConsumer(11, completeOrderResult);
        this.disposables.add(completeOrderFlowable.doOnNext(completeOrderConsumer).subscribe());
        io.reactivex.Flowable actOperationFlowable = browseRepository.requestActOperation(23);
        ActOperationConsumer actOperationAction = new ActOperationConsumer(this);
        FunctionConsumer actOperationConsumer = new FunctionConsumer(15, actOperationAction);
        app.framework.common.ui.reader_group.payment.ReaderPaymentDialogViewModelRequestActOperationSubscribe2 actOperationError = app.framework.common.ui.reader_group.payment.ReaderPaymentDialogViewModelRequestActOperationSubscribe2.INSTANCE;
        // RequestMax asks the flowable for an unbounded number of items; failures go to the type
        // 16 consumer rather than the default error handler.
        this.disposables.add(actOperationFlowable.subscribe(actOperationConsumer, new FunctionConsumer(16, actOperationError), io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    @Override
    public final void onCleared() {
        // The clients are cleared first and the subscriptions disposed next; afterwards no request
        // started here delivers results.
        this.paymentClients.clear();
        this.disposables.dispose();
    }

    /**
     * Only googleplay and huawei go through a store client; any other code asks the server for its
     * app products. With showLoading false, as reselectChannel passes, no loading state is
     * emitted.
     */
    public final void selectChannel(String channelCode, String channelName, boolean showLoading) {
        this.selectedChannel = new Pair<>(channelCode, channelName);
        if (showLoading) {
            Resource loading = Resource.loading();
            this.purchaseResultSubject.onNext(loading);
        }
        boolean isGooglePlay = Intrinsics.areEqual(channelCode, "googleplay");
        CompositeDisposable disposables = this.disposables;
        if (!isGooglePlay && !Intrinsics.areEqual(channelCode, "huawei")) {
            io.reactivex.Single productList = this.paymentRepository.getProductList(channelCode, "app");
            ProductItemsMapper firstMapper = ProductItemsMapper.INSTANCE;
            PaymentFunctionListener firstFunction = new PaymentFunctionListener(firstMapper, 12);
            // The first map (type 12) must yield a List and the second (type 13) a Resource.
            io.reactivex.Single firstMapped = productList.map(firstFunction);
            ProductItemsResultMapper secondMapper = ProductItemsResultMapper.INSTANCE;
            PaymentFunctionListener secondFunction = new PaymentFunctionListener(secondMapper, 13);
            io.reactivex.Single secondMapped = firstMapped.map(secondFunction);
            ChannelProductListConsumer successAction = new ChannelProductListConsumer(this,
                    channelCode, channelName);
            FunctionConsumer successConsumer = new FunctionConsumer(19, successAction);
            // As wired, ChannelProductListConsumer runs when the request fails and
            // ProductListErrorConsumer when it succeeds.
            io.reactivex.Single withSuccess = secondMapped.doOnError(successConsumer);
            ProductListErrorConsumer errorAction = new ProductListErrorConsumer(this,
                    channelCode, channelName);
            FunctionConsumer errorConsumer = new FunctionConsumer(20, errorAction);
            Disposable disposable = withSuccess.doOnSuccess(errorConsumer).subscribe();
            // Stored so PaymentClickListener can remove and dispose it before retrying.
            this.purchaseDisposable = (AtomicReference) disposable;
            disposables.add(disposable);
        } else {
            Map paymentClients = this.paymentClients;
            Objects.toString(paymentClients.get(channelCode));
            PaymentChannel paymentChannel = (PaymentChannel) paymentClients.get(channelCode);
            // A store code with no registered client ends here; if showLoading was set, the
            // loading state emitted above is the last thing this call sends.
            if (paymentChannel != null) {
                Observable connection = paymentChannel.observeConnection();
                GetProductListSubscriber productsAction = new GetProductListSubscriber(this,
                        paymentChannel, channelName);
                FunctionConsumer productsConsumer = new FunctionConsumer(17, productsAction);
                io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
                io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
                // GetProductListSubscriber runs on each connection emission, so a reconnect
                // requests the products again.
                disposables.add(connection.doOnNext(productsConsumer).subscribe());
            }
        }
    }

    /**
     * Does nothing until selectChannel has run once.
     */
    public final void reselectChannel() {
        Pair pair = this.selectedChannel;
        if (pair != null) {
            this.selectChannel((String) pair.getFirst(), (String) pair.getSecond(), false);
        }
    }

    /**
     * Emits loading, cancels the previous channel request, then starts a new one whose results
     * arrive on the main thread, so at most one request from this method stays live.
     */
    public final void requestPaymentChannelsAndPayList() {
        Resource loading = Resource.loading();
        this.loadingSubject.onNext(loading);
        ConsumerSingleObserver channelsDisposable = this.channelsDisposable;
        CompositeDisposable disposables = this.disposables;
        if (channelsDisposable != null) {
            disposables.remove(channelsDisposable);
        }
        List platforms = this.platforms;
        // 1 = Google Play only, 2 = Huawei only, 0 = anything else
        int platform = platforms.size() == 1 ? (platforms.contains("googleplay") ? 1 : (platforms.contains("huawei") ? 2 : 0)) : 0;
        io.reactivex.Single request = this.paymentRepository.getPaymentChannelsPayList(platform, "app").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        PaymentChannelsConsumer successAction = new PaymentChannelsConsumer(this);
        FunctionConsumer successConsumer = new FunctionConsumer(12, successAction);
        io.reactivex.Single withSuccess = request.doOnSuccess(successConsumer);
        PaymentChannelsErrorConsumer errorAction = new PaymentChannelsErrorConsumer(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(13, errorAction);
        Disposable disposable = withSuccess.doOnError(errorConsumer).subscribe();
        // Kept for the removal at the top of the next call.
        this.channelsDisposable = (ConsumerSingleObserver) disposable;
        disposables.add(disposable);
    }

    public final void restoreBills() {
        // Subscribes once per client on each call, so calling twice restores twice; an empty
        // client map does nothing.
        for (Map.Entry entry : (Set<Map.Entry>) this.paymentClients.entrySet()) {
            PaymentChannel paymentChannel = (PaymentChannel) entry.getValue();
            Observable connection = paymentChannel.observeConnection();
            RestoreBillsConsumer restoreAction = new RestoreBillsConsumer(paymentChannel);
            FunctionConsumer restoreConsumer = new FunctionConsumer(14, restoreAction);
            io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
            io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
            Disposable disposable = connection.doOnNext(restoreConsumer).subscribe();
            this.disposables.add(disposable);
        }
    }

    /** The order whose completion was requested last; the page reports its sku when that fails. */
    public final CompleteOrder getCurrentOrder() {
        return this.completeOrder;
    }

    /**
     * Completes the store purchase of skuId on platform once the store has consumed it: the
     * platform's client queries its purchases again, and the found ones go on to the server.
     */
    public final void completePurchase(String skuId, String platform) {
        // A platform code with no client makes this a no-op; otherwise that one client goes
        // through the same restore path as restoreBills.
        PaymentChannel paymentChannel = (PaymentChannel) this.paymentClients.get(platform);
        if (paymentChannel != null) {
            Observable connection = paymentChannel.observeConnection();
            RestoreBillsConsumer restoreAction = new RestoreBillsConsumer(paymentChannel);
            this.disposables.add(connection.doOnNext(new FunctionConsumer(14, restoreAction)).subscribe());
        }
    }

    /** The page's restore menu action: restores the bills of every client of this model. */
    public final void getRestoreBills(android.content.Context context) {
        // Makes the same per-client subscriptions as restoreBills.
        this.restoreBills();
    }
}
