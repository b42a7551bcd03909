/*
 * Sends each product Resource to channelsLoadingSignal. It then reports the Google client's
 * channel code, paired with channelName, as a success on productListLoadingSignal.
 */
package app.framework.common.ui.reader_group.payment

import group.deny.platform_google.payment.GooglePaymentClient
import platform.PaymentClient
import resource.Resource

internal class ReaderPaymentDialogViewModelFetchProductList4(
    private val viewModel: ReaderPaymentDialogViewModel,
    private val paymentClient: PaymentClient,
    private val channelName: String
) : (Resource<*>) -> Unit by {

                                it.toString()
                                viewModel.channelsLoadingSignal.onNext(it)
                                /**
                                 * The channel code is read from the client on every call, and the
                                 * cast requires a GooglePaymentClient. The pair is sent even after
                                 * an error Resource.
                                 */
                                viewModel.productListLoadingSignal.onNext(Resource.success(Pair((paymentClient as GooglePaymentClient).channelCode, channelName)))
                            }
