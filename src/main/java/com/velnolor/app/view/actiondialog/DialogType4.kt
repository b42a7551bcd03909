/*
 * Holds a BaseQuickAdapter that binds each Book to the grid item layout. Glide loads the cover
 * into the cover ImageView, crossfading in, with a placeholder while loading and a default cover
 * on error; the name and category are set as text.
 */
package com.velnolor.app.view.actiondialog

import android.view.View
import android.widget.ImageView
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnolor.app.R
import com.velnolor.app.R.id as AppIds
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.Book

class DialogType4 {

    class ExitDialogUserActionPopActionDetailAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.dialog_recommend_grid_lite) {
        /**
         * Every book must have a cover, since book.cover!! throws on null.
         */
        override fun convert(helper: BaseViewHolder, book: Book) {
            Glide.with(helper.itemView.context)
                .load(book.cover!!.url)
                .apply(
                    createPlaceholderOptions(
                        R.drawable.place_holder_cover
                    ).error(
                        R.drawable.default_cover
                    )
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView<View>(AppIds.dialog_item_book_cover) as ImageView)
            helper
                .setText(AppIds.dialog_item_book_name, book.name)
                .setText(AppIds.dialog_item_book_category, book.category)
        }

        /**
         * The book id is the stable item id, so two rows of the same book share an id; the call
         * throws when getItem yields null.
         */
        override fun getItemId(position: Int): Long {
            return getItem(position)!!.id.toLong()
        }
    }
}
