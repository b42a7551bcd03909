package app.framework.common.ui.reader_group.payment

import com.google.android.gms.measurement.internal.u_2
import app.framework.common.ui.reader_group.payment.ErrorMapper
import app.util.ModelMappersKt

/**
 * Failures reach only channelsLoadingSignal. Unlike the per-channel error path,
 * productListLoadingSignal is not signalled.
 */
internal class ReaderPaymentDialogViewModelRequestPaymentChannelsAndPayList3(
    private val viewModel: ReaderPaymentDialogViewModel
) : (Throwable) -> Unit by {

                viewModel.channelsLoadingSignal.onNext(
                    u_2.j(
                        ModelMappersKt.toResolvedError(it).code,
                        ErrorMapper.resolve(it).desc
                    )
                )
            }
