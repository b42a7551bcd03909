/*
 * Makes the comment-section title clickable: bindView sends taps on titleView through
 * ClickDispatcher with this item and the code 9. The layout is inflated and added to this view the
 * first time binding is read.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.velnolor.app.R
import app.databinding.ItemBookDetailCommentTitleBinding

class DetailCommentTitleItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    var listener: (() -> Unit)? = null
    private val binding by lazy {
        ItemBookDetailCommentTitleBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.book_detail_item_comment_title,
                this,
                false
            ).also { addView(it) }
        )
    }

    fun bindView() {
        binding.titleView.setOnClickListener(ClickDispatcher(this, 9))
    }

    companion object {
        const val UNSET = 0
    }
}
