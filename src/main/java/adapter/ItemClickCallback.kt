package adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** A tap on an adapter row: the adapter, the tapped view and the row's position. */
interface ItemClickCallback {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)
}
