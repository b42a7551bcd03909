/*
 * Adapter for the feedback form's image grid, holding the picked images as ItemImg entries plus
 * one add tile. Type 0 rows bind a thumbnail and register the remove button for child clicks; type
 * 1 rows show the add layout as inflated, with no binding.
 */
package com.velnolor.app.ui.feedback.submit

import android.widget.ImageView
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnolor.app.R

class SubmitFeedBackImgAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList<MultiItemEntity>()) {

    /**
     * The single add-tile instance, added once in init.
     */
    val addItem = AddImageEntity()

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            0 -> {
                // The cast relies on only ItemImg entries reporting view type 0; any other entity
                // here throws ClassCastException.
                val entity = item as ItemImg
                helper.addOnClickListener(R.id.item_feed_back_img_remove)

                // Loads the uri as a 150x150 center-cropped bitmap with a placeholder and a 300 ms
                // crossfade, so each tile decodes only at thumbnail size.
                val options = BitmapTransitionOptions().crossFade(300)
                Glide.with(mContext)
                    .asBitmap()
                    .load(entity.imageUri)
                    .apply(
                        createPlaceholderOptions(
                            R.drawable.bg_boxing_default_image
                        ).centerCrop().override(150, 150)
                    )
                    .transition(options)
                    .into(helper.getView<ImageView>(R.id.item_feed_back_img))
            }
        }
    }

    init {
        // Both types are registered before addData, since the adapter picks each row's layout from
        // its entity's type.
        addItemType(0, R.layout.item_feed_back_img)
        addItemType(1, R.layout.item_feed_back_add)
        
        // The add tile is put in at construction. Picked images go in before it (the picker's
        // callback, SameAuthorResultHandler kind 0), and it is never rebound in convert.
        addData(addItem)
    }
}
