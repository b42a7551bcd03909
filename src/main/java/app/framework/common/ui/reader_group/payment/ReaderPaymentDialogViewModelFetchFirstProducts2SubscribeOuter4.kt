/*
 * Pushes the product Resource onto channelsLoadingSignal, and then a success pairing channelCode
 * with channelName onto productListLoadingSignal.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource

internal class ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeOuter4(
    private val viewModel: ReaderPaymentDialogViewModel,
    private val channelCode: String,
    private val channelName: String
) : (Resource<*>) -> Unit by {

                it.toString()
                viewModel.channelsLoadingSignal.onNext(it)
                /**
                 * This pair is sent after every Resource, including an error one, so listeners
                 * learn the channel either way.
                 */
                viewModel.productListLoadingSignal.onNext(Resource.success(Pair(channelCode, channelName)))
            }
