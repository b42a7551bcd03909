/*
 * Handles a tap on the bulk-unlock button. It takes the selected BulkUnlockItem from a shared
 * reference and checks whether the balance's combined coins cover its required cost. It then
 * passes the price, that affordability flag, the auto-unlock state and the balance type to the
 * unlock callback, and reports the tap.
 */
package app.framework.common.ui.reader_group.extra

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.ChapterUnlockBinding
import kotlin.jvm.internal.Ref
import listener.UnlockClickListenerSource as BookClickListener
import app.model.BulkUnlockItem
import reader.state.ReaderBalance

class UnlockClickListener : View.OnClickListener {
  private val unlockClick: BookClickListener

  private val selectedItemRef: Ref.ObjectRef<*>

  private val balance: ReaderBalance

  private val binding: ChapterUnlockBinding

  constructor(unlockClick: BookClickListener, selectedItemRef: Ref.ObjectRef<*>, balance: ReaderBalance, binding: ChapterUnlockBinding) {
    this.unlockClick = unlockClick
    this.selectedItemRef = selectedItemRef
    this.balance = balance
    this.binding = binding
  }

  override fun onClick(v: View) {
    val item = selectedItemRef.element as BulkUnlockItem
    // Affordability sums coin, bonusCoin and extraCoin. For example, 30+10+5=45 covers a
    // requiredCoin of 45 but not 46.
    unlockClick(item.coinPrice, item.requiredCoin <= balance.coin + balance.bonusCoin + balance.extraCoin,
        binding.autoUnlock.isChecked, balance.type)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
