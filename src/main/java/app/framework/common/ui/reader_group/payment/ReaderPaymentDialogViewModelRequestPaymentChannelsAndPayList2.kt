/*
 * Handles a response holding payment channels and a pay list. After the empty check it publishes
 * the channels and takes the first channel as the one whose products are loaded. Channels whose
 * codes are neither googleplay nor huawei get their pay list wrapped directly with null SKU
 * details. For those two codes, the matching payment client connects first and then supplies SKU
 * details. Both paths end by sending the products on channelsLoadingSignal and the channel code
 * and name on productListLoadingSignal.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource
import com.velnolor.app.ui.payment.SkuWrapper
import io.reactivex.Observable
import app.model.PaymentChannelsPayList

internal class ReaderPaymentDialogViewModelRequestPaymentChannelsAndPayList2(
    private val viewModel: ReaderPaymentDialogViewModel
) : (PaymentChannelsPayList) -> Unit by outer@{

                /**
                 * An empty channel list or an empty pay list stops here with Resource.empty().
                 * channelsSubject is not updated in that case.
                 */
                if (it.channels.isEmpty() || it.payList.isEmpty()) {
                    viewModel.channelsLoadingSignal.onNext(Resource.empty())
                    return@outer
                }

                /**
                 * Channels are published only after the empty check has passed.
                 */
                viewModel.channelsSubject.onNext(it.channels)

                val channels = it.channels

                it.payList.toMutableList().run {

                    // The empty check above guarantees that index 0 exists. Only this first
                    // channel's products are loaded by this handler.
                    val code = channels[0].code
                    val name = channels[0].name

                    // The list from toMutableList may still be empty. If so, nothing further is emitted
                    // for this response.
                    if (isEmpty().not())
                        // Example: a first channel with code "card" takes the direct branch, while
                        // "huawei" or "googleplay" takes the payment-client branch.
                        if (code != "googleplay" &&
                                code != "huawei") {

                            map {
                                SkuWrapper(it, null)
                            }.run {
                                viewModel.channelsLoadingSignal.onNext(Resource.success(this))
                                // The code and name are sent after the product list, so listeners
                                // get the products first.
                                viewModel.productListLoadingSignal.onNext(Resource.success(Pair(code, name)))
                            }

                        } else {
                            // If paymentClients has no entry for the code, nothing more is emitted
                            // for this response.
                            viewModel.paymentClients[code]?.also { client ->

                                toString()

                                // flatMap with Integer.MAX_VALUE lets any number of inner SKU
                                // queries run at once. The mutable copy of payList is passed in as
                                // the products to join on.
                                val skuProducts = client.connect().flatMap(
                                        ChapterRefreshRunnable(4, ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeInner1(client, this)),
                                        Integer.MAX_VALUE)
                                val wrapped = skuProducts.map(ChapterRefreshRunnable(5, ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeOuter2Inner2))
                                // Errors from connecting or querying become an error Resource, so
                                // the doOnNext below still reports the channel.
                                val recovered = wrapped.onErrorReturn(ChapterRefreshRunnable(6, ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeOuter3))
                                recovered.doOnNext(ChapterRefreshRunnable(0, ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeOuter4(viewModel, code, name))).subscribe().apply {
                                    // The subscription is kept in the view model's disposables.
                                    viewModel.disposables.add(this)
                                }

                            }
                        }

                }
            }
