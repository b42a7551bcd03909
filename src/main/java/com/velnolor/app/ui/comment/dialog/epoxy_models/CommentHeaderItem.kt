/*
 * Header row view for the comment list. It inflates its layout lazily and adds the layout's root
 * as a child while it is being constructed.
 */
package com.velnolor.app.ui.comment.dialog.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnolor.app.R
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import app.databinding.ItemCommentHeadLayoutBinding

//header橱窗显示
class CommentHeaderItem(context: Context) : FrameLayout(context, null, 0) {

    var listener: EpoxyOnItemClickListener? = null

    private val binding: ItemCommentHeadLayoutBinding by lazy {
        ItemCommentHeadLayoutBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_comment_head_layout, this, false
            )
        )
    }

    init {
        // Reading binding here forces the lazy inflation, so the header content exists as soon as
        // the view is built.
        addView(binding.root)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
