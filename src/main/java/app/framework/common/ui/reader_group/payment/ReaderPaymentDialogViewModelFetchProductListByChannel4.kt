/*
 * Forwards the product Resource to channelsLoadingSignal, and then emits a success pairing channel
 * with channelName on productListLoadingSignal, in that order.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource

internal class ReaderPaymentDialogViewModelFetchProductListByChannel4(
    private val viewModel: ReaderPaymentDialogViewModel,
    private val channel: String,
    private val channelName: String
) : (Resource<*>) -> Unit by {
                viewModel.channelsLoadingSignal.onNext(it)
                viewModel.productListLoadingSignal.onNext(Resource.success(Pair(channel, channelName)))
            }
