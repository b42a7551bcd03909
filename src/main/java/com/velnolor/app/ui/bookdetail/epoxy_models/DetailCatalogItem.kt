/*
 * Fills a book-detail row with the latest chapter and the chapter count, each formatted into its
 * own string resource, and makes the row clickable. book is lateinit and read in bindView, so it
 * must be set before that call.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.velnolor.app.R
import app.databinding.ItemBookDetailCatalogBinding
import app.model.Book

class DetailCatalogItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    var listener: (() -> Unit)? = null
    private val binding by lazy {
        ItemBookDetailCatalogBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.book_detail_catalog_item,
                this,
                false
            ).also { addView(it) }
        )
    }

    fun bindView() = binding.run {
        latestChapterText.text = String.format(context.getString(R.string.book_detail_latest_chapter), book.latestChapter)
        chapterCountText.text = String.format(context.getString(R.string.book_detail_chapter_num), book.chapterCount)
        // Clicks go through ClickDispatcher, which gets this item and the code 8.
        rootView.setOnClickListener(ClickDispatcher(this@DetailCatalogItem, 8))
    }

    companion object {
        const val UNSET = 0
    }
}
