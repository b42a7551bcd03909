/*
 * Drives a payment dialog with RxJava: init loads the payment channels and offered products from
 * the repository, and then the page switches channels, creates orders and pushes store purchases
 * for server verification. Results leave only through subjects: stateSubject carries the product
 * rows, errorSubject names the channel those rows came from, eventSubject carries orders and
 * loadingSubject carries verification results. A channel that has a PaymentClient is queried only
 * after its ready() emits, and the store's SKUs are joined to the server products by id. Every
 * subscription goes into one CompositeDisposable, which destroy clears and onCleared disposes.
 */
package com.velnolor.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import app.framework.common.ui.reader_group.payment.PaymentCompletionTask
import payment.PaymentClient
import payment.SkuItem
import com.velnolor.app.ui.payment.CompleteOrder
import com.velnolor.app.ui.payment.SkuWrapper
import app.model.PaymentChannel
import app.model.PaymentChannelsPayList
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.PurchaseProduct
import com.elritix.domain.model.PurchaseProduct.ProductType
import group.deny.platform_google.payment.GooglePaymentClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import group.deny.velnolor.injection.AppInjection
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import payment.PurchaseInfo
import resource.Resource
import app.util.ModelMappersKt
import com.elritix.data.PurchaseDataRepository as PaymentRepository

/**
 * The quick-pay dialog's state: payment channels, the products offered on the chosen channel,
 * orders, and the server's verification of purchases. Built by PaymentDialogViewModelFactory.
 */
class PaymentDialogViewModel(
        paymentClients: Map<String, PaymentClient>,
        channel: String?,
        @JvmField val platforms: List<String>,
        skuId: String,
        quantity: Int,
        price: String,
        currencyCode: String
) : ViewModel() {

    var paymentClients = paymentClients
    /**
     * A null channel becomes the empty string, so later calls always pass a non-null source to the
     * repository.
     */
    var channel = channel ?: ""
    var skuId = skuId
    var quantity = quantity
    var price = price
    var currencyCode = currencyCode
    /**
     * Set to each order that completeOrderAction takes, so it holds the order whose verification
     * is pending or was last sent.
     */
    var paymentView: CompleteOrder? = null

    /**
     * clear in destroy leaves this usable for new subscriptions, while dispose in onCleared makes
     * any later add dispose its item at once.
     */
    @JvmField
    var disposables: CompositeDisposable = CompositeDisposable()
    @JvmField
    var paymentRepository: PaymentRepository = AppInjection.settingsStore
    @JvmField
    val userRepository = AppInjection.taskStore
    /**
     * A BehaviorSubject, so a page that subscribes late still gets the latest rows or loading or
     * error state. The other subjects are PublishSubjects and drop anything sent before a
     * subscription.
     */
    val stateSubject = BehaviorSubject.create<Resource<List<SkuWrapper>>>()
    val eventSubject = PublishSubject.create<Resource<PaymentOrder>>()
    val loadingSubject = PublishSubject.create<Resource<PaymentResult>>()
    val channelsSubject = PublishSubject.create<List<PaymentChannel>>()

    val purchaseResultSubject = PublishSubject.create<List<PurchaseInfo>>()
    /** The most recent product-list request (an Rx observer), so a retry can drop it first. */
    @JvmField
    var pendingSubscription: AtomicReference<*>? = null
    /**
     * Synchronized so clearing does not overlap another call to destroy on this instance.
     */
    @Synchronized
    fun destroy() {
        disposables.clear()
    }

    fun restoreBills() {
        paymentClients.values.forEach { client ->
            client.run {
                // The purchases are only queried here, and nothing reads the result in this
                // subscription.
                val subscribe = ready().flatMap { queryPurchases() }.subscribe()
                disposables.add(subscribe)
            }
        }
    }

    /**
     * Gets every purchase that purchaseResultSubject emits after purchaseAction subscribed.
     */
    val restoreSubject = PublishSubject.create<List<PurchaseInfo>>()

    fun purchaseAction() {
        // Purchases the store reports are handed on to be completed with the server; each is
        // consumed by its client only once the server has verified it (see completeOrderAction).
        val disposable = purchaseResultSubject.subscribe {
            restoreSubject.onNext(it)
        }
        disposables.add(disposable)
    }

    // First element: channel code, second: channel name
    val errorSubject = PublishSubject.create<Resource<Pair<String, String>>>()


    /**
     * Called from init, so every subject it emits on must already exist. The init block sits last
     * in the class for that reason.
     */
    fun requestPaymentChannelsAndPayList() {
        // 1 = Google Play only, 2 = Huawei only, 0 = no restriction.
        val platformFilter = when {
            // Example: ["googleplay"] gives 1, ["huawei"] gives 2, and both together or an empty
            // list give 0.
            platforms.size == 1 && platforms.contains("googleplay") -> 1
            platforms.size == 1 && platforms.contains("huawei") -> 2
            else -> 0
        }
        // Loading goes out first, so the page shows progress until one of the branches below emits
        // rows or an error.
        stateSubject.onNext(Resource.loading())
        // The channels reach channelsSubject (a PublishSubject) on the main thread, after the page
        // that made this view model (init runs this) has subscribed.
        disposables.add(paymentRepository.getPaymentChannelsPayList(platformFilter, "dialog").typed<PaymentChannelsPayList>().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
            val channels: List<PaymentChannel> = it.channels
            // With quantity 4, one FUELBAG product is built from the constructor's own price in
            // cents. For example, price "1.5" becomes 150. Otherwise, the server products are kept
            // to skuId when one is set.
            val products = when (quantity) {
                4 -> {
                    arrayListOf(PurchaseProduct(skuId, (price.toFloat() * 100).toInt(), currencyCode, ProductType.FUELBAG))
                }
                else -> {
                    it.products.filter { pro ->
                        skuId.isBlank() || pro.productId == skuId
                    }
                }
            }

            if (channels.isNotEmpty()) {
                channelsSubject.onNext(channels)
                // Only the first channel is used here. A wanted skuId that the server list lacks
                // is looked up on its own.
                if (skuId.isNotBlank() && products.isEmpty()) {
                    val channelCode = channels[0].channelCode
                    val channelName = channels[0].channelName
                    // A channel other than the two store codes has no store client, so the product
                    // comes from the server alone.
                    if (channelCode != "googleplay" && channelCode != "huawei") {
                        fetchProductInfoByChannel(channelCode, channelName)
                    } else {
                        // If no client is registered for the store channel, nothing is fetched and
                        // the state stays loading.
                        paymentClients[channelCode]?.run {
                            val subscribe = ready().subscribe {
                                fetchProductInfo(this, channelCode, channelName)
                            }
                            disposables.add(subscribe)
                        }
                    }
                } else {
                    val channelCode = channels[0].channelCode
                    val channelName = channels[0].channelName
                    if (products.isNotEmpty()) {
                        // A non-store channel shows the server products without SKU details. A
                        // store channel joins them with its SKUs first.
                        if (channelCode != "googleplay" && channelCode != "huawei") {
                            stateSubject.onNext(Resource.success(products.map { pro -> SkuWrapper(pro, null) }))
                            errorSubject.onNext(Resource.success(Pair(channelCode, channelName)))
                        } else {
                            fetchFirstProducts(channelCode, channelName, products)
                        }
                    } else {
                        // Reached when skuId is blank and the server lists no products. The state
                        // stays loading.
                        stateSubject.onNext(Resource.loading())
                    }
                }
            } else {
                stateSubject.onNext(Resource.loading())
            }
        }, {
            // Only this failure of the channel request emits no channel pair on errorSubject.
            stateSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
        }))
    }

    /**
     * Nothing happens when channelCode has no client. A failure from ready or querySkus becomes an
     * error Resource, and the channel pair is still emitted after it.
     */
    private fun fetchFirstProducts(channelCode: String, channelName: String, products: List<PurchaseProduct>) {
        paymentClients[channelCode]?.run {
            val subscribe = ready().flatMap {
                querySkus(products.map { pro -> pro.productId }).map { skuItems ->
                    val skus = skuItems.associateBy { sku -> sku.id }
                    // Each server product keeps its place in the list. Its SKU is null when the
                    // store returned no SKU with the same id.
                    products.map { pro -> SkuWrapper(pro, skus[pro.productId]) }
                }
            }.map { list ->
                Resource.success(list)
            }.onErrorReturn {
                Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
            }.subscribe {
                stateSubject.onNext(it)
                errorSubject.onNext(Resource.success(Pair(channelCode, channelName)))
            }
            disposables.add(subscribe)
        }
    }

    /**
     * Once the client is ready, it asks for the SKU of skuId. The value querySkus returns is not
     * used here.
     */
    fun directPayFetchProducts(client: PaymentClient) {
        client.run {
            val subscribe = ready().subscribe {
                querySkus(arrayListOf(skuId))
            }
            disposables.add(subscribe)
        }
    }



    /**
     * Server-only lookup of skuId on the given channel. The one row is retyped as FUELBAG and has
     * no store SKU.
     */
    fun fetchProductInfoByChannel(channel: String, channelName: String) {
        val productInfo = paymentRepository.getProductInfo(skuId, channel).typed<PurchaseProduct>().map {
            val stub = ArrayList<SkuWrapper>()
            stub.add(SkuWrapper(PurchaseProduct.copyWithType(it, ProductType.FUELBAG), null))
            stub
        }.map {
            Resource.success(it)
        }.subscribe({
            stateSubject.onNext(it)
            errorSubject.onNext(Resource.success(Pair(channel, channelName)))
        }, {
            stateSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
            // The channel pair follows the error too, so the page knows which channel failed.
            errorSubject.onNext(Resource.success(Pair(channel, channelName)))
        })
        disposables.add(productInfo)
    }

    fun fetchProductListByChannel(channel: String, channelName: String) {
        // The source sent to the repository is "app" when a skuId was given and "dialog"
        // otherwise.
        disposables.add(paymentRepository.getProductList(channel, if (skuId.isNotBlank()) "app" else "dialog").typed<List<PurchaseProduct>>().map { products ->
            when (quantity) {
                4 -> {
                    // A price that does not parse as a float fails this map, and the failure goes
                    // to the error branch below.
                    val product = PurchaseProduct(skuId, (price.toFloat() * 100).toInt(), currencyCode, ProductType.FUELBAG)
                    val list = ArrayList<SkuWrapper>()
                    list.add(SkuWrapper(product, null))
                    list
                }
                else -> {
                    products.map { pro -> SkuWrapper(pro, null) }.filter { wrapper ->
                        skuId.isBlank() || wrapper.product.productId == skuId
                    }
                }
            }
        }.map {
            Resource.success(it)
        }.subscribe({
            stateSubject.onNext(it)
            errorSubject.onNext(Resource.success(Pair(channel, channelName)))
        }, {
            stateSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
            errorSubject.onNext(Resource.success(Pair(channel, channelName)))
        }))
    }

    /**
     * Joins the server's skuId product with the client's SKU of the same id. A failure from either
     * call becomes an error Resource.
     */
    private fun fetchProductInfo(paymentClient: PaymentClient, channel: String, channelName: String) {
        val productInfo = paymentRepository.getProductInfo(skuId, channel).typed<PurchaseProduct>().flatMapObservable { product ->
            paymentClient.querySkus(arrayListOf(skuId)).map {
                val skus = it.map { sku -> Pair(sku.id, sku) }.toMap()
                val list = ArrayList<SkuWrapper>()
                list.add(SkuWrapper(PurchaseProduct.copyWithType(product, ProductType.FUELBAG), skus[skuId]))
                Resource.success(list)
            }
        }.onErrorReturn {
            Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
        }.subscribe {
            stateSubject.onNext(it)
            // The channel reported is the one the client holds, read through GooglePaymentClient,
            // not the channel argument.
            errorSubject.onNext(Resource.success(Pair((paymentClient as GooglePaymentClient).channel, channelName)))
        }
        disposables.add(productInfo)
    }

    private fun fetchProductList(paymentClient: PaymentClient, channelName: String) {
        // Like fetchProductListByChannel, but each row also gets the store SKU with the same id.
        val disposable = paymentRepository.getProductList((paymentClient as GooglePaymentClient).channel,
                if (skuId.isNotBlank()) "app" else "dialog").typed<List<PurchaseProduct>>().flatMapObservable { products ->
            when (quantity) {
                4 -> {
                    paymentClient.querySkus(arrayListOf(skuId)).map {
                        val skus = it.map { sku -> Pair(sku.id, sku) }.toMap()
                        val product = PurchaseProduct(skuId, (price.toFloat() * 100).toInt(), currencyCode, ProductType.FUELBAG)
                        val list = ArrayList<SkuWrapper>()
                        list.add(SkuWrapper(product, skus[skuId]))
                        list
                    }
                }
                else -> {
                    paymentClient.querySkus(products.map { pro -> pro.productId }).map {
                        val skus = it.map { sku -> Pair(sku.id, sku) }.toMap()
                        products.map { pro -> SkuWrapper(pro, skus[pro.productId]) }.filter { wrapper ->
                            skuId.isBlank() || wrapper.product.productId == skuId
                        }
                    }
                }
            }
        }.map {
            Resource.success(it)
        }.onErrorReturn {
            Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
        }.subscribe {
            stateSubject.onNext(it)
            errorSubject.onNext(Resource.success(Pair(paymentClient.channel, channelName)))
        }
        // The subscription is kept only when it is an AtomicReference. Otherwise null is stored.
        pendingSubscription = disposable as? AtomicReference<*>
        disposables.add(disposable)
    }

    /**
     * The client is queried only after ready emits. A set skuId asks for that one product, and a
     * blank one asks for the whole list.
     */
    fun getProductList(client: PaymentClient, channelCode: String, channelName: String) {
        client.run {
            val subscribe = ready().subscribe {
                if (skuId.isNotBlank())
                    fetchProductInfo(this, channelCode, channelName)
                else
                    fetchProductList(this, channelName)
            }
            disposables.add(subscribe)
        }
    }

    val eventSubject2 = PublishSubject.create<CompleteOrder>()

    /**
     * flatMapSingle verifies orders as they arrive. onErrorReturn on each inner Single turns a
     * failure into an error Resource, so one failed verification does not end the stream for later
     * orders.
     */
    fun completeOrderAction() {
        val disposable = eventSubject2.flatMapSingle { order ->
            paymentView = order
            // Huawei completion also takes the order's own channel. Both calls pass the view
            // model's source channel as well.
            if (order.channel.contains("huawei")) {
                paymentRepository.completeHuaWei(
                        order.packageName,
                        order.sku,
                        order.purchaseToken,
                        order.orderId,
                        channel,
                        order.channel
                ).typed<PaymentResult>().map { res ->
                    Resource.success(res)
                }.onErrorReturn {
                    Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
                }
            } else {
                paymentRepository.completeGooglePlay(
                        order.packageName,
                        order.sku,
                        order.purchaseToken,
                        order.orderId,
                        channel
                ).typed<PaymentResult>().map { res ->
                    Resource.success(res)
                }.onErrorReturn {
                    Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
                }
            }
        }.subscribe {
            loadingSubject.onNext(it)
        }
        disposables.add(disposable)
    }

    /**
     * Orders one unit of productId on payChannel (paymentType and countryCode as the channel
     * gives them; couponId is the retain offer, if any). The order's state reaches orderState.
     */
    fun createOrder(productId: String,
                    payChannel: String,
                    paymentType: String,
                    countryCode: String,
                    couponId: Int?) {
        // Loading goes out before the request, so the page can block a second tap while the order
        // is created.
        eventSubject.onNext(Resource.loading())
        val disposable = paymentRepository.createOrder(
                productId, payChannel, 1, channel, paymentType, countryCode, couponId, null).typed<PaymentOrder>().map {
            Resource.success(it)
        }.onErrorReturn {
            Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
        }.subscribe { it ->
            eventSubject.onNext(it)
        }
        disposables.add(disposable)
    }

    // The names the dialogs read the streams by.
    val clients: Map<String, PaymentClient> get() = paymentClients
    /**
     * The channel given at construction, or the empty string when it was null.
     */
    val source: String get() = channel
    val repository: PaymentRepository get() = paymentRepository
    /** (channel code, channel name) of the channel whose products were last loaded. */
    val channelState get() = errorSubject
    val channels get() = channelsSubject
    val productState get() = stateSubject
    val orderState get() = eventSubject
    /** The server's verification of a completed purchase. */
    val purchaseResult get() = loadingSubject
    /** Purchases the store reports; they are handed on to completedPurchases. */
    val purchases get() = purchaseResultSubject
    val completedPurchases get() = restoreSubject
    val completeOrders get() = eventSubject2
    var currentOrder: CompleteOrder?
        get() = paymentView
        set(value) {
            paymentView = value
        }

    fun loadProducts() = requestPaymentChannelsAndPayList()

    /** The user's side of the dialog: the page refreshes it after a web payment. */
    val userModel: UserSide get() = UserSide(userRepository)

    /**
     * Holds only the repository. userModel builds a new instance on each read.
     */
    class UserSide(val repository: com.elritix.data.UserDataRepository)

    /** The latest channel product query (the one a retry drops first). */
    var channelDisposable: Disposable?
        get() = pendingSubscription as? Disposable
        set(value) {
            // A value that is not an AtomicReference stores null.
            pendingSubscription = value as? AtomicReference<*>
        }

    /** A channel's product query failed: the error state, then the channel it was for. */
    fun onChannelError(channelCode: String, channelName: String, error: Throwable) {
        // Same order as the fetch paths: the error state first, then the channel pair.
        stateSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(error).code, ModelMappersKt.toResolvedError(error).desc))
        errorSubject.onNext(Resource.success(Pair(channelCode, channelName)))
    }

    /**
     * Loads the products of the channel the user picked: through its store client where it has
     * one, else from the server's list for the channel.
     */
    fun switchChannel(channelCode: String, channelName: String) {
        // Loading first, so rows from the previous channel are not shown while the new ones load.
        stateSubject.onNext(Resource.loading())
        val client = paymentClients[channelCode]
        if (client != null) {
            getProductList(client, channelCode, channelName)
        } else {
            fetchProductListByChannel(channelCode, channelName)
        }
    }

    /** The store client is ready with its products: load the dialog's list through it. */
    fun onProductsQueried(client: PaymentClient, channelCode: String, channelName: String, products: Any?) {
        // Neither products nor channelCode's SKUs are used here. The list is loaded again through
        // the client.
        getProductList(client, channelCode, channelName)
    }

    /** Server products as the dialog's rows (no store SKU), kept to skuId when one is set. */
    fun toProductItems(products: Any?): List<SkuWrapper> =
        (products as List<*>).map { pro -> SkuWrapper(pro as PurchaseProduct, null) }.filter { wrapper ->
            skuId.isBlank() || wrapper.product.productId == skuId
        }

    /**
     * A purchase of sku the store says is already owned: the pending order of sku on channel is
     * finished in the background, and its result ignored.
     */
    fun verifyPurchase(sku: String, channel: String) {
        // Not added to disposables, so onCleared does not stop it.
        Completable.fromAction(PaymentCompletionTask(this, sku, channel, 3)).subscribeOn(Schedulers.io()).subscribe()
    }

    override fun onCleared() {
        // After dispose, any subscription that a late callback adds is disposed at once instead of
        // running.
        disposables.dispose()
    }

    /**
     * Property initializers run in textual order before this block, so all subjects exist. The
     * product request starts before the purchase and completion streams are subscribed.
     */
    init {
        requestPaymentChannelsAndPayList()
        purchaseAction()
        completeOrderAction()
    }
}

/** The repository's answers are untyped Singles; the element type is the one each call maps to. */
@Suppress("UNCHECKED_CAST")
private fun <T> Single<*>.typed(): Single<T> = this as Single<T>

/** Emits once the store client is connected, when its products can be queried. */
fun PaymentClient.queryProducts(): Observable<*> = ready()

/** The server's products of channel for the screen source ("app" or "dialog"). */
@Suppress("UNCHECKED_CAST")
fun PaymentRepository.getProductsByChannel(channel: String, source: String): Single<Any?> =
    getProductList(channel, source) as Single<Any?>

/** The fifth value of a completion: the channel the purchase was made on. */
val PurchaseInfo.payload: String
    get() = channel
