/*
 * Renders ranked book cells through a quick adapter nested in an abstract scrollable host. convert
 * treats every item as a Book and loads its cover with placeholder and error images. It then fills
 * the title, score, sort, view count and rank, and styles the first three positions apart from all
 * later ones.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnolor.app.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.Book
import elritix.io.component.widget.NestedScrollableHost

abstract class RankingRecommendItem protected constructor() : NestedScrollableHost(null, null) {
    class Adapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>(0) {
        override fun convert(helper: BaseViewHolder, item: Any) {
            // Any item that is not a Book fails this cast with a ClassCastException.
            val book = item as Book
            val icon = helper.getView<ImageView>(R.id.item_book_iv)
            Glide.with(icon)
                .load(book.cover?.url)
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                // Was .transform(...): a cross-fade is a transition, not a transformation.
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(icon)
            // The score shows only when it is above zero and is formatted to one decimal, so 4.56
            // becomes "4.6". totalPv is hidden only for the exact string "0".
            helper.setText(R.id.item_book_title, book.title)
                .setVisible(R.id.item_book_score, book.score.toFloat() > 0)
                .setText(
                    R.id.item_book_score,
                    String.format(
                        "%.1f",
                        book.score
                    )
                )
                .setText(R.id.item_book_sort, book.sort).setText(
                    R.id.item_book_rank,
                    (helper.bindingAdapterPosition + 1).toString()
                )
                .setVisible(R.id.tv_total_pv, book.totalPv != "0")
                .setText(R.id.tv_total_pv, book.totalPv)
                .setBackgroundRes(
                    R.id.item_book_rank,
                    when (helper.bindingAdapterPosition) {
                        // Rank is the binding position plus one, so position 0 shows "1".
                        // Positions 0, 1 and 2 get their own badge drawables, and every later
                        // position shares one background.
                        0 -> R.drawable.ic_item_ranking_book_1
                        1 -> R.drawable.ic_item_ranking_book_2
                        2 -> R.drawable.ic_item_ranking_book_3
                        else -> R.drawable.bg_rank_solid_33020103_left6_right18
                    }
                )
                .setTextColor(
                    R.id.item_book_score, when (helper.bindingAdapterPosition) {
                        // The score colour follows the same split: the first three positions are
                        // opaque orange and the rest are grey.
                        0, 1, 2 -> Color.parseColor("#FFFF9200")
                        else -> Color.parseColor("#FFA3A1A6")
                    }
                )
        }
    }
}
