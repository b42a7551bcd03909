/*
 * Dispatches clicks from the reader payment item list by type code. Code 31 changes the dialog's
 * current SKU, and code 32 opens an operation banner through the deep-link router. Any other code
 * forwards the clicked data to the payment callback, together with the auto-unlock state, a VIP
 * flag from the balance, and the current channel and platform refs. A click with null data does
 * nothing in every branch.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import androidx.core.os.bundleOf
import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogController
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.velnolor.app.ui.home.ItemSensorData
import com.elritix.domain.model.ActOperation
import app.databinding.PaymentBinding
import app.deeplink.DeepLinkRouter
import group.deny.app.analytics.SensorsAnalytics
import kotlin.jvm.internal.Ref
import listener.PaymentActionListener as BannerVisibleChangeListener
import reader.state.ReaderPaymentData

class ReaderPaymentItemClickListener : EpoxyOnItemClickListener {
  private val dialogController: ReaderPaymentDialogController

  /**
   * This optional hook is invoked just before a banner link is opened.
   */
  private val onOperationShown: Function0<Unit>?

  private val context: Context

  /**
   * This optional hook is invoked only when the router reports that the banner link could not be
   * opened.
   */
  private val onOperationFailed: Function0<Unit>?

  private val paymentClick: BannerVisibleChangeListener

  private val binding: PaymentBinding

  private val itemHolder: Any

  private val paymentChannelRef: Ref.ObjectRef<*>

  private val platformRef: Ref.ObjectRef<*>

  constructor(dialogController: ReaderPaymentDialogController, onOperationShown: Function0<Unit>?, context: Context, onOperationFailed: Function0<Unit>?, paymentClick: BannerVisibleChangeListener, binding: PaymentBinding, itemHolder: Any, paymentChannelRef: Ref.ObjectRef<*>, platformRef: Ref.ObjectRef<*>) {
    this.dialogController = dialogController
    this.onOperationShown = onOperationShown
    this.context = context
    this.onOperationFailed = onOperationFailed
    this.paymentClick = paymentClick
    this.binding = binding
    this.itemHolder = itemHolder
    this.paymentChannelRef = paymentChannelRef
    this.platformRef = platformRef
  }

  override fun onClick(type: Int, data: Any?, userId: String?, sensorData: ItemSensorData?) {
    when (type) {
      // switch the selected sku
      31 -> {
        // Only an Int payload is taken as the SKU id, and any other payload type is ignored.
        if (data != null && data is Int) {
          val skuId = data as Int
          dialogController.updateCurrentSku(skuId)
        }
      }
      // open an operation banner
      32 -> {
        if (data != null) {
          val ctx = context
          if (data is ActOperation) {
            // It runs before the router call, so it fires whether or not the link then opens.
            this.onOperationShown?.invoke()
            val operationSuccess = DeepLinkRouter().open(ctx, data.url, "reader")
            // On success the click is logged twice, once to mFbLogger with the fixed position "29"
            // and once as a tracked banner click. On failure only the failure hook runs.
            if (operationSuccess) {
              SensorsAnalytics.mFbLogger.logEvent("event_banner_click", bundleOf(Pair("position", "29"), Pair("event_id", data.id.toString())))
              SensorsAnalytics.trackBannerClick(data.id.toString(), data.popPosition.toString(), data.eventId, data.groupId.toString())
            }
            if (!operationSuccess) {
              this.onOperationFailed?.invoke()
            }
          }
        }
      }
      else -> {
        // The type code itself becomes the first callback argument, the same position
        // PaymentClickListener fills with 13.
        if (data != null) {
          val enabled = binding.autoUnlock.isChecked
          // The cast requires itemHolder to be a ReaderPaymentData; anything else throws
          // ClassCastException.
          val balance = (itemHolder as ReaderPaymentData).balance
          val payVip = balance != null && balance.type == 4
          paymentClick.invoke(type, data, enabled, payVip, paymentChannelRef.element, platformRef.element)
        }
      }
    }
  }
}
