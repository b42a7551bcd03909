/*
 * Reports a failure of the channels-and-pay-list request as Resource.error on
 * channelsLoadingSignal. The code comes from ModelMappersKt.toResolvedError and the description
 * from ErrorMapper.resolve. Nothing is sent on productListLoadingSignal.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource
import app.framework.common.ui.reader_group.payment.ErrorMapper
import app.util.ModelMappersKt

internal class ReaderPaymentDialogViewModelRequestPaymentChannelsAndPayList3(
    private val viewModel: ReaderPaymentDialogViewModel
) : (Throwable) -> Unit by {

                viewModel.channelsLoadingSignal.onNext(
                    Resource.error(
                        ModelMappersKt.toResolvedError(it).code,
                        ErrorMapper.resolve(it).desc
                    )
                )
            }
