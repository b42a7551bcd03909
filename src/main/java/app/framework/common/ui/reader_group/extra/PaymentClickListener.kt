/*
 * Handles a tap on the payment button. It reads the selected SKU from a shared reference and, if
 * one is set, passes it to the payment callback. Along with it go the auto-unlock checkbox state,
 * a VIP flag derived from the balance, and the current channel and platform. The tap is reported
 * to analytics in every case.
 */
package app.framework.common.ui.reader_group.extra

import android.view.View
import com.velnolor.app.ui.payment.SkuWrapper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.PaymentBinding
import kotlin.jvm.internal.Ref
import listener.PaymentActionListener as BannerVisibleChangeListener
import reader.state.ReaderPaymentData

class PaymentClickListener : View.OnClickListener {
  /**
   * The shared refs are read at click time, so the callback gets whatever was selected last, not
   * the state at construction.
   */
  private val payProductRef: Ref.ObjectRef<*>

  private val paymentClick: BannerVisibleChangeListener

  private val binding: PaymentBinding

  private val itemHolder: Any

  private val paymentChannelRef: Ref.ObjectRef<*>

  private val platformRef: Ref.ObjectRef<*>

  constructor(payProductRef: Ref.ObjectRef<*>, paymentClick: BannerVisibleChangeListener, binding: PaymentBinding, itemHolder: Any, paymentChannelRef: Ref.ObjectRef<*>, platformRef: Ref.ObjectRef<*>) {
    this.payProductRef = payProductRef
    this.paymentClick = paymentClick
    this.binding = binding
    this.itemHolder = itemHolder
    this.paymentChannelRef = paymentChannelRef
    this.platformRef = platformRef
  }

  override fun onClick(it: View) {
    val entity = payProductRef.element as SkuWrapper?
    if (entity != null) {
      val sourceType = 13
      val enabled = binding.autoUnlock.isChecked
      val balance = (itemHolder as ReaderPaymentData).balance
      // This is true only when a balance exists and its type is 4, so a null balance gives false.
      val payVip = balance != null && balance.type == 4
      paymentClick.invoke(sourceType, entity, enabled, payVip, paymentChannelRef.element, platformRef.element)
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(it)
  }
}
