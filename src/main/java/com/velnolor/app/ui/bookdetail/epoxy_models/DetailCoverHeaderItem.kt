/*
 * Fills a book detail header from a Book: its name, author, trimmed introduction, rating, a serial
 * status label and an optional age class icon. The book field must be set before refreshBookInfo
 * runs. The layout is inflated into this frame the first time binding is read.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import com.velnolor.app.R
import app.databinding.DetailCoverHeaderBinding
import app.model.Book

@SuppressLint("ViewConstructor")
class DetailCoverHeaderItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding by lazy { DetailCoverHeaderBinding.inflate(LayoutInflater.from(context), this, true) }
    lateinit var book: Book

    var listener: (() -> Unit)? = null

    fun refreshBookInfo() {
        binding.bookName.text = book.name
        binding.authorView.text = book.bookAuthor
        binding.introductionView.text = book.introduction.trim()
        binding.starView.rating = book.rateAvg

        // These are reset on every refresh, so the status row always starts shown and the second
        // status label always stays hidden, whatever an earlier call left behind.
        binding.tvSerialStatus.visibility = View.VISIBLE
        binding.line1.visibility = View.VISIBLE
        binding.tvSerialStatus2.visibility = View.GONE

        // loadFinish == 2 marks a finished book
        if (book.loadFinish == 2) {
            binding.tvSerialStatus.text = context.getString(R.string.book_finished_briefness)
            binding.tvSerialStatus.setTextColor("#ffffb233".toColorInt())
        } else {
            binding.tvSerialStatus.text = context.getString(R.string.book_publishing_briefness)
            binding.tvSerialStatus.setTextColor("#3877DF".toColorInt())
        }


        if (book.ageLevel.isNotEmpty()) {
            binding.bookDetailAgeClass.visibility= View.VISIBLE
            binding.bookDetailAgeClass.setImageResource(ageClassIcon(book.ageLevel))
        } else {
            binding.bookDetailAgeClass.visibility= View.GONE
        }

    }

}
