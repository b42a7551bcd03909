package com.velnolor.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.velnolor.app.R
import app.databinding.ItemBookDetailCopyRightBinding
import group.deny.velnolor.injection.AppInjection
import java.text.DecimalFormat
import app.model.Book

class DetailCopyRightItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    var listener: ((Boolean) -> Unit)? = null
    var listenerReport: (() -> Unit)? = null
    private val binding by lazy {
        ItemBookDetailCopyRightBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.book_detail_item_copy_right,
                this,
                false
            ).also { addView(it) }
        )
    }

    fun bindView() {
        binding.wordCount.text =
            context.resources.getString(R.string.detail_word_info, formatCount(book.wordCount))
        binding.age.text = context.getString(
            R.string.detail_age_info, book.ageRating
        )
        // An empty author shows "-- --". The same applies to an empty publisher below, which
        // otherwise gets the app name put in front of it.
        binding.author.text = context.getString(
            R.string.detail_author_info,
            book.author.takeIf { it.isNotEmpty() } ?: "-- --"
        )

        binding.published.text = if(book.publisher.isEmpty()) {
            "-- --"
        } else {
            val name = context.getString(R.string.app_name)
            context.getString(R.string.published_info, name, book.publisher)
        }


        // The report button goes through ClickDispatcher with this item and the code 10.
        binding.reportButton.setOnClickListener(
            ClickDispatcher(
                this, 10
            )
        )
        val isOrigin = book.originFlag == 1 && book.copyRightCount > 0 && book.author.isNotEmpty();
        val tip_title = context.getResources().getString(R.string.book_detail_content_tip_title);
        val tip_content = context.getResources()
            .getString(if (isOrigin) R.string.detail_copy_right_origin else R.string.detail_copy_right_not_origin);
        val copyright_tip: String = tip_title + tip_content;

        val spannableString = SpannableString(copyright_tip);
        // Only the heading, from index 0 to its length, gets the colour. For example, a
        // 6-character heading colours indexes 0 to 5, and the rest keeps the view's colour.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_22162E)),
            0,
            tip_title.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        binding.copyrightTip.text = spannableString;
    }

    private fun formatCount(wordCount: Int): String {
        return when {
            // Billions get their own suffix only in Spanish. Other languages fall to the millions
            // branch, so 2,500,000,000 becomes 2500f and shows as "2500M".
            wordCount >= 1_000_000_000 && "es" == AppInjection.userLocale.language -> {
                (wordCount / 1_000_000_000f).formatCount(" mil millones")
            }

            wordCount >= 1_000_000 -> {
                val suffix =
                    if ("es" == AppInjection.userLocale.language) " millones" else "M"
                (wordCount / 1_000_000f).formatCount(suffix)
            }

            // For example, 12,345 gives 12.345f, which formats to "12.3" and then "12.3K", or
            // "12.3 mil" in Spanish.
            wordCount >= 1000 -> {
                val suffix = if ("es" == AppInjection.userLocale.language) " mil" else "K"
                (wordCount / 1000f).formatCount(suffix)
            }

            else -> wordCount.toFloat().formatCount("")
        }
    }

    private fun Float.formatCount(suffix: String): String {
        // The pattern keeps at most one decimal and drops it when it is zero. So 1.04f rounds to
        // 1.0 and shows as "1", and 1.25f shows as "1.2" under DecimalFormat's default half-even
        // rounding.
        return DecimalFormat("####.#").format(this).replace(Regex("\\.[0]+$"), "") + suffix
    }

    companion object {
        const val UNSET = 0
    }
}
