package com.velnolor.app.ui.feedback.submit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnolor.app.R

/**
 * The feedback types (use_feed_items) as selectable labels; the one at selectedPosition is drawn
 * selected.
 */
class SubmitFeedBackLableAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feed_back_label) {

    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.item_feed_back_label, item)
        helper.getView<android.view.View>(R.id.item_feed_back_label).isSelected =
            helper.adapterPosition - headerLayoutCount == selectedPosition
    }
}
