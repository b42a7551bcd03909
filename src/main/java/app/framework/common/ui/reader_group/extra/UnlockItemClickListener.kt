/*
 * Handles taps in the bulk-unlock list. It stores the tapped BulkUnlockItem in the shared
 * selection reference and moves the adapter's highlighted position to it. It then rebinds the
 * price header for that item against the balance.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import android.view.View
import app.framework.common.ui.reader_group.unlock.ReaderUnlockBulkAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.databinding.ChapterUnlockBinding
import kotlin.jvm.internal.Ref
import app.model.BulkUnlockItem
import reader.state.ReaderBalance

class UnlockItemClickListener : OnItemClickListener {
  private val selectedItemRef: Ref.ObjectRef<BulkUnlockItem>

  private val context: Context

  private val balance: ReaderBalance

  private val binding: ChapterUnlockBinding

  constructor(selectedItemRef: Ref.ObjectRef<BulkUnlockItem>, context: Context, balance: ReaderBalance, binding: ChapterUnlockBinding) : super() {
    this.selectedItemRef = selectedItemRef
    this.context = context
    this.balance = balance
    this.binding = binding
  }

  override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    val item = adapter?.data?.get(position)
    // A null adapter, or a row holding anything other than a BulkUnlockItem, leaves the selection
    // and header unchanged.
    if (item is BulkUnlockItem) {
      selectedItemRef.element = item
      val realAdapter = adapter as ReaderUnlockBulkAdapter
      // The full list refresh runs only when the highlight actually moves, but tapping the
      // selected row again still rebinds the header.
      if (position != realAdapter.selectedPosition) {
        realAdapter.selectedPosition = position
        adapter.notifyDataSetChanged()
      }
      ReaderExtraViews.bindUnlockPriceHeader(context, balance, item, binding)
    }
  }
}
