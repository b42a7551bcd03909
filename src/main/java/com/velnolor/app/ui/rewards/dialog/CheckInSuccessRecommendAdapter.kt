/*
 * Binds each recommended Book to a row that shows its name, cover, score and category. On every
 * bind it also starts a book show timer on the owning dialog's view model for that book and row
 * position. Each timer is sent with the StoreRecommend's position id and the same label that the
 * dialog's recommendation timer uses.
 */
package com.velnolor.app.ui.rewards.dialog

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend

class CheckInSuccessRecommendAdapter(
    private val dialog: CheckInSuccessDialog,
    private val recommends: StoreRecommend,
    data: List<Book>?
) : BaseQuickAdapter<Book, BaseViewHolder>(
    R.layout.item_dialog_recommend_book,
    data,
) {
    override fun convert(helper: BaseViewHolder, item: Book) {
        helper.setText(R.id.book_item_name, item.name)
        Glide.with(helper.itemView).load(item.cover?.url ?: "")
            .placeholder(R.drawable.placeholder_gray)
            .error(R.drawable.default_cover).into(helper.getView<ImageView>(R.id.book_item_cover))
        val score = item.score
        // String.format uses the default locale, so a score of 4.26 shows as 4.3, or as 4,3 where
        // a comma is the decimal separator.
        helper.setGone(R.id.book_score, score > 0)
            .setText(R.id.book_score, String.format("%.1f", score))
            .setText(R.id.book_item_book_category, item.category)
        kotlin.run {
            dialog.viewModel.startOrCancelBookShowTimer(
                true,
                "checkin_popup ",
                ItemSensorData(
                    item.id.toString(),
                    helper.bindingAdapterPosition,
                    helper.bindingAdapterPosition,
                    null,
                    recommends.posId.toString(),
                    null,
                    null,
                    null,
                    null,
                    1000,
                )
            )
        }
    }
}
