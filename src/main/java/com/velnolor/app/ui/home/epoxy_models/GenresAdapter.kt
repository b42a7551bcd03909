/*
 * Fills each genre row from its StoreCategoryNew data, setting the name text and loading the cover
 * with Glide.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnolor.app.R
import entity.StoreCategoryNew as GenreItemData

/** The genre chips of the store's genres block: each genre's cover and name. */
class GenresAdapter(layoutResId: Int) : BaseQuickAdapter<GenreItemData, BaseViewHolder>(layoutResId) {
  override fun convert(helper: BaseViewHolder, item: GenreItemData) {
    helper.setText(R.id.genre_name, item.name)
    // Glide is scoped to the row view; a failed load shows default_cover, and no placeholder is
    // set while loading.
    Glide.with(helper.itemView)
      .load(item.cover)
      .error(R.drawable.default_cover)
      .into(helper.getView<ImageView>(R.id.genre_cover))
  }
}
