/*
 * Abstract NestedScrollableHost whose nested Adapter binds Book entries into rows. Each row gets
 * its cover from Glide with a cross-fade, place_holder_cover while loading and default_cover on
 * failure, plus the title.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.widget.ImageView
import app.model.Book
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnolor.app.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import elritix.io.component.widget.NestedScrollableHost

abstract class HorizontalScroller protected constructor() : NestedScrollableHost(null, null) {

  class Adapter protected constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: Any) {
      // Items are typed Any, so a non-Book item throws ClassCastException here.
      val book = item as Book
      val view = holder.getView<ImageView>(R.id.item_ranking_book_cover)
      Glide.with(view).load(book.cover?.url)
        .placeholder(R.drawable.place_holder_cover)
        .error(R.drawable.default_cover)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(view)
      // The add-on tag shows only for non-blank text, and the view count hides only when it is
      // exactly "0", so "12" shows.
      holder.setText(R.id.item_ranking_book_title, book.title).setVisible(
        R.id.add_on_icon, book.addOnText.isNotBlank()
      ).setText(R.id.add_on_icon, book.addOnText)
        .setVisible(R.id.tv_total_pv, book.totalPv != "0")
        .setText(R.id.tv_total_pv, book.totalPv)
    }

  }

}
