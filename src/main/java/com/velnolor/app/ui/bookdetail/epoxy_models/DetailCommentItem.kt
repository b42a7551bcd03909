/*
 * Binds one comment row: avatar, name, relative time, HTML content, like button, tags, VIP badges
 * and a preview of the first reply. comment must be set before bindView. Tag, badge and reply-area
 * visibility are set both ways on each call, so a recycled row drops the state of its previous
 * comment. Like and reply taps go to CommentItemClickListener with this item, using index 0 for
 * like and 1 for reply.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velnolor.app.R
import comment.Comment
import app.databinding.ItemBookDetailCommentBinding
import group.deny.app.util.AppUtils
import listener.BannerVisibleListener
import app.book.db.ScreenUtils

class DetailCommentItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var comment: Comment
    var index: Int = 0
    var listener: BannerVisibleListener<View, Comment, Int>? = null
    private val binding by lazy {
        ItemBookDetailCommentBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_book_detail_comment,
                this,
                false
            ).also { addView(it) }
        )
    }

    fun bindView() {
        // Glide shows the default user image while loading and when loading fails, so a missing or
        // bad avatar still shows a picture.
        Glide.with(binding.avatar)
            .load(comment.avatar)
            .apply(
                RequestOptions()
                    .error(R.drawable.img_user)
                    .placeholder(R.drawable.img_user)
            )
            .into(binding.avatar)
        // A liked comment counts at least one like, so a fresh like shows 1 even while likeCount
        // is still 0. An unliked comment shows the count as it is.
        val likeCount: Int = if (comment.isLiked) {
            if (comment.likeCount < 1) {
                1
            } else {
                comment.likeCount
            }
        } else {
            comment.likeCount
        }
        val drawableLeft: Drawable? = ContextCompat.getDrawable(
            context,
            if (comment.isLiked) R.drawable.ic_comment_liked else R.drawable.ic_comment_unlike
        )
        // setCompoundDrawables draws with the bounds as given, so the bounds are set to the
        // drawable's minimum size first. Without them the icon would not appear.
        drawableLeft?.setBounds(
            0,
            0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        )
        binding.likeButton.setCompoundDrawables(drawableLeft, null, null, null)
        // The 2dp gap is only needed when a count is shown beside the icon.
        binding.likeButton.compoundDrawablePadding = if (likeCount > 0) ScreenUtils.dpToPx(2f).toInt() else 0
        binding.likeButton.isSelected = comment.isLiked || comment.selected
        binding.username.text = if (comment.nickname.isBlank())
            context.getString(R.string.app_default_user_name) else comment.nickname
        // createdAt is multiplied by 1000, so it is read as seconds and passed on as milliseconds.
        binding.time.text = AppUtils.getRelativeTime(context, comment.createdAt * 1000L)
        binding.content.text = Html.fromHtml(comment.content)
        // A count of zero or less leaves the label empty, which matches the zero padding set
        // above.
        binding.likeButton.text = if (likeCount <= 0) "" else likeCount.toString()
        binding.topTag.isVisible = comment.topStatus == 1
        binding.authorTag.isVisible = comment.isAuthor
        binding.replyLayout.isVisible = (comment.replies?.isNotEmpty() == true)
        binding.likeButton.setOnClickListener(CommentItemClickListener(0, this))
        binding.replyButton.setOnClickListener(CommentItemClickListener(1, this))

        // Badges appear only at level 3. vipType 2 and 4 each set their own avatar and level
        // icons. Any other type, or any other level, hides both views.
        if (comment.level == 3)
        {
            when (comment.vipType) {
                2 -> {
                    binding.avatarLevel.visibility = VISIBLE
                    binding.userLevelIv.visibility = VISIBLE
                    binding.avatarLevel.setImageResource(R.drawable.ic_mine_vip_monthly)
                    binding.userLevelIv.setImageResource(R.drawable.icon_user_level_month)
                }
                4 -> {
                    binding.avatarLevel.visibility = VISIBLE
                    binding.userLevelIv.visibility = VISIBLE
                    binding.avatarLevel.setImageResource(R.drawable.ic_mine_vip_yearly)
                    binding.userLevelIv.setImageResource(R.drawable.ic_vip_inactive)
                }
                else -> {
                    binding.avatarLevel.visibility = GONE
                    binding.userLevelIv.visibility = GONE
                }
            }
        } else {
            binding.avatarLevel.visibility = GONE
            binding.userLevelIv.visibility = GONE
        }

        // Only the first reply is previewed, and only when the list is non-null and non-empty,
        // matching the replyLayout visibility above. Inside apply, content, createdAt and isAuthor
        // belong to the reply, not to the comment.
        comment.replies?.takeIf { it.isNotEmpty() }?.get(0)?.apply {
            binding.replyAuthorLabel.text =
                context.getString(R.string.detail_comment_author_reply)
            binding.replyContent.setText(this.content)
            binding.replyTime.text =
                AppUtils.getRelativeTime(context, createdAt * 1000L)
            binding.replyAuthorIv.isVisible = this.isAuthor
        }
    }

    companion object {
        const val UNSET = 0
    }
}
