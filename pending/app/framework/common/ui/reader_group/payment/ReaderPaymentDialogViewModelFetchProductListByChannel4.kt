package app.framework.common.ui.reader_group.payment

import com.google.android.gms.measurement.internal.u_2
import resource.Resource

/**
 * Success path: the Resource is sent first, then the channel and name pair.
 */
internal class ReaderPaymentDialogViewModelFetchProductListByChannel4(
    private val viewModel: ReaderPaymentDialogViewModel,
    private val channel: String,
    private val channelName: String
) : (Resource) -> Unit by {
                viewModel.channelsLoadingSignal.onNext(it)
                viewModel.productListLoadingSignal.onNext(u_2.l(Pair(channel, channelName)))
            }
