package app.framework.common.ui.reader_group.payment

import resource.Resource
import app.framework.common.ui.reader_group.payment.ErrorMapper

/**
 * Failures reach only channelsLoadingSignal. Unlike the per-channel error path,
 * productListLoadingSignal is not signalled.
 */
internal class ReaderPaymentDialogViewModelRequestPaymentChannelsAndPayList3(
    private val viewModel: ReaderPaymentDialogViewModel
) : (Throwable) -> Unit by {

                viewModel.channelsLoadingSignal.onNext(
                    Resource.error(
                        android.support.v4.media.session.a.f(it, it),
                        ErrorMapper.resolve(it).desc
                    )
                )
            }
