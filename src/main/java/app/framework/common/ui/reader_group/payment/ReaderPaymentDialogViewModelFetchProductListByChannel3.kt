/*
 * Handles a failed product fetch for a channel. It sends an error Resource on
 * channelsLoadingSignal, with the code from ModelMappersKt.toResolvedError and the description
 * from ErrorMapper.resolve. It then still announces the channel on productListLoadingSignal.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource
import app.framework.common.ui.reader_group.payment.ErrorMapper
import app.util.ModelMappersKt

internal class ReaderPaymentDialogViewModelFetchProductListByChannel3(
    private val viewModel: ReaderPaymentDialogViewModel,
    private val channel: String,
    private val channelName: String
) : (Throwable) -> Unit by { err ->

                viewModel.channelsLoadingSignal.onNext(
                    Resource.error(
                        ModelMappersKt.toResolvedError(err).code,
                        ErrorMapper.resolve(err).desc
                    )
                )
                /**
                 * This is sent as a success even though the fetch failed, so the channel and
                 * channelName reach listeners just as on the success path.
                 */
                viewModel.productListLoadingSignal.onNext(Resource.success(Pair(channel, channelName)))
            }
