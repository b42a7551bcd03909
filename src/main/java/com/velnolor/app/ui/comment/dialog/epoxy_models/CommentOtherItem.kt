/*
 * Row view for a comment by another user. The caller sets comment (and listener), then calls
 * bindData. bindData fills in the avatar, name, time, HTML content and like state. Like and report
 * clicks go through CommentOtherItemClickListener to the listener as codes 1 and 2.
 */
package com.velnolor.app.ui.comment.dialog.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velnolor.app.R
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import common.formatTime
import app.databinding.ItemCommentLeftLayoutBinding
import group.deny.velnolor.injection.AppInjection
import comment.Comment
import app.book.db.ScreenUtils

//other橱窗布局显示
class CommentOtherItem(context: Context) : FrameLayout(context, null, 0) {

    var listener: EpoxyOnItemClickListener? = null
    /**
     * Must be set before bindData and before any click, or reading it throws.
     */
    lateinit var comment: Comment

    private val voteLike: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_comment_liked)
    }

    private val voteUnLike: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_comment_unlike)
    }

    /**
     * The first access inflates the layout and adds it as a child, so the row stays empty until
     * bindData first runs.
     */
    private val binding: ItemCommentLeftLayoutBinding by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.item_comment_left_layout, this, false
        ).apply {
            this@CommentOtherItem.addView(this)
        }.run {
            ItemCommentLeftLayoutBinding.bind(this)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData() {
        Glide.with(context).load(comment.avatar)
            .apply((createPlaceholderOptions(R.drawable.img_user) as RequestOptions).error(R.drawable.img_user))
            .into(binding.avatar)
        var likeNum = comment.likeNum
        // A liked comment always shows a count of at least 1. For example, isLiked with likeNum 0
        // is shown as "1".
        if (comment.isLiked && likeNum < 1) {
            likeNum = 1
        }
        (if (comment.isLiked) voteLike else voteUnLike)?.apply {
            // setCompoundDrawables needs bounds, so the drawable's minimum size is used. If the
            // drawable is null, run still sets a null left icon.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }.run {
            binding.likeNum.setCompoundDrawables(this, null, null, null)
            // An empty count gets no icon gap. For example, likeNum 0 shows "" with padding 0,
            // while likeNum 5 shows "5" with a 2 dp gap.
            binding.likeNum.compoundDrawablePadding = if (likeNum <= 0) 0 else ScreenUtils.dpToPx(2F).toInt()
        }
        binding.name.text = comment.nickname
        binding.time.text = formatTime(context, comment.time)
        binding.content.text = Html.fromHtml(comment.content)
        binding.likeNum.text = if (likeNum <= 0) "" else likeNum.toString()
        binding.likeNum.setTextColor(Color.parseColor(if (comment.isLiked) "#3877DF" else "#888888"))
        // The delete button is visible only when the comment's userId equals the value returned by
        // AppInjection.getCacheSize().
        binding.commentDelete.visibility = if (comment.userId == AppInjection.getCacheSize()) View.VISIBLE else View.GONE

        // Each bindData call replaces these listeners. Actions 0 and 1 become listener codes 1 and
        // 2.
        binding.likeNum.setOnClickListener(CommentOtherItemClickListener(0, this))
        binding.report.setOnClickListener(CommentOtherItemClickListener(1, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
