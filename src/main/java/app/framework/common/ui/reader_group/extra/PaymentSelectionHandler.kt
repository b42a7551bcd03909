/*
 * Reacts to two kinds of payment update and keeps the shared channel, payment-channel and platform
 * references in step with the dialog controller. A ReaderPaymentData rebinds the status view and
 * the controller data, while a String is a channel chosen directly.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogController
import kotlin.jvm.internal.Ref
import app.model.PaymentChannel
import reader.state.ReaderPaymentData
import app.ui.layout.StatusLayoutController

internal class PaymentSelectionHandler(
    private val stateHelper: StatusLayoutController,
    private val context: Context,
    private val controller: ReaderPaymentDialogController,
    private val selectChannel: Ref.ObjectRef<String?>,
    private val curPaymentChannel: Ref.ObjectRef<PaymentChannel?>,
    private val currPlatform: Ref.ObjectRef<String?>,
    private val paymentData: Any?
) : (Any?) -> Unit {
    override fun invoke(newData: Any?) {
        if (newData == null) return
        when {
            newData is ReaderPaymentData -> {
                ReaderExtraViews.bindPaymentState(newData, stateHelper, context)
                controller.setReaderPaymentData(newData)
                // If the default channel equals the current selection, the channel, payment
                // channel and platform are left unchanged.
                if (newData.defaultSelectChannel == selectChannel.element) return
                selectChannel.element = newData.defaultSelectChannel
                controller.updateCurrentChannel(newData.defaultSelectChannel)
                curPaymentChannel.element = newData.paymentChannels.firstOrNull { it.channel == selectChannel.element }
                // If no channel matches, the payment channel is null and the platform becomes an
                // empty string.
                currPlatform.element = curPaymentChannel.element?.platform ?: ""
            }

            newData is String -> {
                selectChannel.element = newData
                controller.updateCurrentChannel(newData)
                // The lookup uses the paymentData captured at construction. If that is not
                // ReaderPaymentData, the channel is updated but the payment channel and platform
                // keep their old values.
                val channelData = paymentData as? ReaderPaymentData ?: return
                curPaymentChannel.element = channelData.paymentChannels.firstOrNull { it.channel == newData }
                currPlatform.element = curPaymentChannel.element?.platform ?: ""
            }
        }
    }
}
