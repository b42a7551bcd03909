/*
 * Shows the book's score, a comment-count line chosen by thresholds, and the user's own star
 * rating. bookDetailScoreInfo must be set before bindView. Taps on the score area and on the count
 * text both go to CommentAddClickListener with this item, using index 0 for the score and 1 for
 * the count.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.velnolor.app.R
import app.databinding.BookDetailRatingBinding
import app.model.BookDetailScoreInfo

class DetailCommentAddItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {
    lateinit var bookDetailScoreInfo: BookDetailScoreInfo
    var listener: (() -> Unit)? = null
    var commentlistener: (() -> Unit)? = null

    private val binding by lazy {
        BookDetailRatingBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.detail_add_a_comment,
                this,
                false
            ).also { addView(it) }
        )
    }

    fun bindView() {
        // A score of 0 or below counts as no score. For example, 4.37 is shown as "4.4" in bold at
        // 22sp.
        if (bookDetailScoreInfo.score > 0f) {
            binding.commentScoreUnit.isVisible = binding.commentScoreUnit.text.isNotEmpty()
            binding.commentScore.text = String.format("%.1f", bookDetailScoreInfo.score)
            binding.commentScore.textSize = 22f
            binding.commentScore.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.commentScore.text = context.resources.getString(R.string.detail_no_score)
            binding.commentScoreUnit.isVisible = false
            // The no-score text is set first because its length picks the size: more than 14
            // characters shrinks it to 16sp, otherwise it is 18sp.
            if(binding.commentScore.text.length > 14) {
                binding.commentScore.textSize = 16f;
            } else {
                binding.commentScore.textSize = 18f;
            }

            binding.commentScore.typeface = Typeface.DEFAULT
        }

        // A count of 0 or less shows the no-comments text. Counts from 1 to 49 show a fixed text
        // with no number. At 50 or more the count is formatted in, so 120 puts "120" into the info
        // string.
        binding.peoples.text = if (bookDetailScoreInfo.commentCount <= 0) {
            context.resources.getString(R.string.detail_no_comments)
        } else if (bookDetailScoreInfo.commentCount < 50) {
            context.resources.getString(R.string.detail_commentnum_less50)
        } else {
            context.resources.getString(R.string.detail_commentnum_info).format(
                bookDetailScoreInfo.commentCount.toString()
            )
        }

        // The stars take target only when the rating is marked isScore. Otherwise they are set to
        // 0, so a reused view never keeps an earlier rating.
        binding.rating.setRating(if (bookDetailScoreInfo.userRating.isScore) bookDetailScoreInfo.userRating.target.toFloat() else 0f)
        binding.rightScore.setOnClickListener(CommentAddClickListener(0, this))
        binding.peoples.setOnClickListener(CommentAddClickListener(1, this))
    }

    companion object {
        const val UNSET = 0
    }
}
