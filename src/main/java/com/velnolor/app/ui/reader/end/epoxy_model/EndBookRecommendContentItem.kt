/*
 * FrameLayout that shows the first chapter of a book, or hides its container when the book has no
 * chapters. Callers set book and then call bindBookInfo.
 */
package com.velnolor.app.ui.reader.end.epoxy_model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.RecommendContentBinding
import app.model.BookInfo

class EndBookRecommendContentItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The layout is inflated and attached on first access only, so the view stays empty until
     * bindBookInfo runs.
     */
    private val binding by lazy {
        val v = LayoutInflater.from(context).inflate(R.layout.book_end_chapter_content, this, false)
        this.addView(v)
        RecommendContentBinding.bind(v)
    }

    var visibleChangeListener: ((isVisible: Boolean) -> Unit)? = null

    lateinit var book: BookInfo

    fun bindBookInfo() {
        // Only the first chapter is shown; later chapters are ignored.
        if (book.chapters.isNotEmpty()) {
            binding.container.visibility = View.VISIBLE
            binding.title.text = book.chapters[0].title
            // Empty content clears the view's current text.
            if(book.chapters[0].content.isNotEmpty()) binding.content.text = book.chapters[0].content else binding.content.text = ""
        } else {
            binding.container.visibility = View.GONE
        }
    }

}
