package com.velnolor.app.ui.payment.dialog

import billing.PaymentClient
import com.velnolor.app.ui.payment.CompleteOrder
import com.velnolor.app.ui.payment.SkuWrapper
import com.elritix.domain.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import com.elritix.domain.model.PurchaseProduct
import com.elritix.domain.model.PurchaseProduct.ProductType
import group.deny.platform_google.payment.GooglePaymentClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import payment.PurchaseInfo
import resource.Resource
import app.util.ModelMappersKt
import com.elritix.data.PurchaseDataRepository as PaymentRepository

class PaymentDialogViewModel {

    var paymentClients = mapOf<String, PaymentClient>()
    var channel = ""
    var skuId = ""
    var quantity = 0
    var price = ""
    var currencyCode = ""
    var paymentView: CompleteOrder? = null

    var disposables: CompositeDisposable = CompositeDisposable()
    lateinit var paymentRepository: PaymentRepository
    /**
     * A BehaviorSubject, so a late subscriber still gets the latest product state.
     */
    val stateSubject = BehaviorSubject.create<Resource<List<SkuWrapper>>>()
    /**
     * Publish subjects deliver only what is emitted after a listener subscribes.
     */
    val eventSubject = PublishSubject.create<Resource<PaymentOrder>>()
    val loadingSubject = PublishSubject.create<Resource<PaymentResult>>()
    val channelsSubject = PublishSubject.create<List<PaymentChannel>>()

    val purchaseResultSubject = PublishSubject.create<List<PurchaseInfo>>()
    var pendingSubscription: Disposable? = null
    @Synchronized
    fun destroy() {
        // clear() disposes current work but leaves the composite usable, so later calls can still
        // add to it.
        disposables.clear()
    }

    fun restoreBills() {
        paymentClients.values.forEach { client ->
            client.run {
                // Every client must be a GooglePaymentClient, or the cast throws when init()
                // completes.
                val subscribe = init().subscribe {
                    (client as GooglePaymentClient).billingManager.restorePurchases(true)
                }
                disposables.add(subscribe)
            }
        }
    }

    val restoreSubject = PublishSubject.create<List<PurchaseProduct>>()

    fun purchaseAction() {
        // Each purchase is consumed before the bills are restored, so the restored list is read
        // after consumption.
        val disposable = purchaseResultSubject.doOnNext {
            it.forEach { info ->
                paymentRepository.consume(info.skuId, info.purchaseToken, info.channel)
            }
        }.subscribe {
            val bills = paymentRepository.restoreBills()
            restoreSubject.onNext(bills)
        }
        disposables.add(disposable)
    }

    // First element: channel code, second: channel name
    val errorSubject = PublishSubject.create<Resource<Pair<String, String>>>()


    fun requestPaymentChannelsAndPayList() {
        disposables.add(paymentRepository.requestPaymentChannelsAndPayList(channel).subscribe({
            val channels = it.channels
            // A quantity of 4 skips the server list and builds one FUELBAG product from skuId,
            // price and currencyCode. The price string must parse as a number and is turned into
            // hundredths, so "1.50" becomes 150.
            val products = when (quantity) {
                4 -> {
                    arrayListOf(PurchaseProduct(
                            productId = skuId,
                            price = (price.toFloat() * 100).toInt(),
                            currency = currencyCode,
                            type = ProductType.FUELBAG))
                }
                else -> {
                    // A blank skuId keeps every product; otherwise only the product whose id
                    // equals skuId is kept.
                    it.products.filter { pro ->
                        skuId.isBlank() || pro.productId == skuId
                    }
                }
            }

            if (channels.isNotEmpty()) {
                channelsSubject.onNext(channels)
                // A set skuId with no match in the returned list means the item is looked up on
                // its own, through the first channel only.
                if (skuId.isNotBlank() && products.isEmpty()) {
                    val channelCode = channels[0].code
                    val channelName = channels[0].name
                    // Only googleplay and huawei get a store SKU query; every other channel is
                    // served from the server's product info alone.
                    if (channelCode != "googleplay" && channelCode != "huawei") {
                        fetchProductInfoByChannel(channelCode, channelName)
                    } else {
                        // If no client is registered for this code, nothing is emitted and the
                        // state stays as it was.
                        paymentClients[channelCode]?.run {
                            val subscribe = init().subscribe {
                                fetchProductInfo(this, channelCode, channelName)
                            }
                            disposables.add(subscribe)
                        }
                    }
                } else {
                    val channelCode = channels[0].code
                    val channelName = channels[0].name
                    if (products.isNotEmpty()) {
                        if (channelCode != "googleplay" && channelCode != "huawei") {
                            stateSubject.onNext(Resource.success(products.map { pro -> SkuWrapper(pro, null) }))
                            errorSubject.onNext(Resource.success(Pair(channelCode, channelName)))
                        } else {
                            fetchFirstProducts(channelCode, channelName, products)
                        }
                    } else {
                        stateSubject.onNext(Resource.loading())
                    }
                }
            } else {
                // With no channels, state is set to loading and nothing later in this call moves
                // it on.
                stateSubject.onNext(Resource.loading())
            }
        }, {
            stateSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
        }))
    }

    private fun fetchFirstProducts(channelCode: String, channelName: String, products: List<PurchaseProduct>) {
        paymentClients[channelCode]?.run {
            val subscribe = init().flatMap {
                // Duplicate SKU ids keep the last one returned by the store.
                querySkus(products.map { pro -> pro.productId }).map { skuItems ->
                    val skus = skuItems.associateBy { sku -> sku.id }
                    // A product the store did not return gets a null SKU rather than being
                    // dropped.
                    products.map { pro -> SkuWrapper(pro, skus[pro.productId]) }
                }
            }.map { list ->
                Resource.success(list)
            }.onErrorReturn {
                Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
            }.subscribe {
                stateSubject.onNext(it)
                // The channel pair is sent after every state emission, including errors, so
                // listeners always learn which channel was used.
                errorSubject.onNext(Resource.success(Pair(channelCode, channelName)))
            }
            disposables.add(subscribe)
        }
    }

    fun directPayFetchProducts(client: PaymentClient) {
        client.run {
            val subscribe = init().subscribe {
                querySkus(arrayListOf(skuId))
            }
            disposables.add(subscribe)
        }
    }



    fun fetchProductInfoByChannel(channel: String, channelName: String) {
        val productInfo = paymentRepository.getProductInfo(skuId).map {
            val stub = ArrayList<SkuWrapper>()
            // The single looked-up product is always forced to the FUELBAG type.
            stub.add(SkuWrapper(it.copy(type = ProductType.FUELBAG), null))
            stub
        }.map {
            Resource.success(it)
        }.subscribe({
            stateSubject.onNext(it)
            // The channel pair is sent on both success and error, in each case right after the
            // state.
            errorSubject.onNext(Resource.success(Pair(channel, channelName)))
        }, {
            stateSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
            errorSubject.onNext(Resource.success(Pair(channel, channelName)))
        })
        disposables.add(productInfo)
    }

    fun fetchProductListByChannel(channel: String, channelName: String) {
        disposables.add(paymentRepository.getProductList(channel, if (skuId.isNotBlank()) "app" else "dialog").map { products ->
            when (quantity) {
                4 -> {
                    val product = PurchaseProduct(
                            productId = skuId,
                            price = (price.toFloat() * 100).toInt(),
                            currency = currencyCode,
                            type = ProductType.FUELBAG)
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

    private fun fetchProductInfo(paymentClient: PaymentClient, channel: String, channelName: String) {
        // The server product and the store SKU are combined, so either call failing ends in one
        // error Resource.
        val productInfo = paymentRepository.getProductInfo(skuId).flatMapObservable { product ->
            paymentClient.querySkus(arrayListOf(skuId)).map {
                val skus = it.map { sku -> Pair(sku.id, sku) }.toMap()
                val list = ArrayList<SkuWrapper>()
                list.add(SkuWrapper(product.copy(type = ProductType.FUELBAG), skus[skuId]))
                Resource.success(list)
            }
        }.onErrorReturn {
            Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
        }.subscribe {
            stateSubject.onNext(it)
            // paymentClient must be a GooglePaymentClient, or the cast throws.
            errorSubject.onNext(Resource.success(Pair((paymentClient as GooglePaymentClient).channelCode, channelName)))
        }
        disposables.add(productInfo)
    }

    private fun fetchProductList(paymentClient: PaymentClient, channelName: String) {
        // The source tag is "app" when a skuId is set and "dialog" otherwise.
        val disposable = paymentRepository.getProductList((paymentClient as GooglePaymentClient).channelCode,
                if (skuId.isNotBlank()) "app" else "dialog").flatMapObservable { products ->
            when (quantity) {
                4 -> {
                    paymentClient.querySkus(arrayListOf(skuId)).map {
                        val skus = it.map { sku -> Pair(sku.id, sku) }.toMap()
                        val product = PurchaseProduct(
                                productId = skuId,
                                price = (price.toFloat() * 100).toInt(),
                                currency = currencyCode,
                                type = ProductType.FUELBAG)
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
            errorSubject.onNext(Resource.success(Pair(paymentClient.channelCode, channelName)))
        }
        // Only the most recent list request is kept here; it is also in disposables, so destroy()
        // disposes it too.
        pendingSubscription = disposable
        disposables.add(disposable)
    }

    fun getProductList(client: PaymentClient, channelCode: String, channelName: String) {
        client.run {
            val subscribe = init().subscribe {
                // A set skuId means one product is fetched, and a blank one fetches the whole
                // list.
                if (skuId.isNotBlank())
                    fetchProductInfo(this, channelCode, channelName)
                else
                    fetchProductList(this, channelName)
            }
            disposables.add(subscribe)
        }
    }

    val eventSubject2 = PublishSubject.create<CompleteOrder>()

    fun completeOrderAction() {
        // Errors are mapped into a Resource inside flatMapSingle, so a failed completion does not
        // end the eventSubject2 stream.
        val disposable = eventSubject2.flatMapSingle { order ->
            paymentView = order
            // Any channel whose name contains "huawei" goes to the Huawei completion path; all
            // others go to completeOther.
            if (order.channel.contains("huawei")) {
                paymentRepository.completeHuawei(
                        order.packageName,
                        order.sku,
                        order.purchaseToken,
                        order.orderId,
                        channel,
                        order.channel
                ).map { res ->
                    res.channel = order.channel
                    Resource.success(res)
                }.onErrorReturn {
                    Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
                }
            } else {
                paymentRepository.completeOther(
                        order.packageName,
                        order.sku,
                        order.purchaseToken,
                        order.orderId,
                        channel
                ).map { res ->
                    res.channel = order.channel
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

    fun createOrder(packageName: String,
                    sku: String,
                    purchaseToken: String,
                    orderId: String,
                    channel: String?,
                    quantity: Int) {
        val disposable = paymentRepository.createOrder(
                packageName,
                sku, purchaseToken, orderId, channel, quantity).map {
            Resource.success(it)
        }.subscribe {
            eventSubject.onNext(it)
        }
        disposables.add(disposable)
    }
}
