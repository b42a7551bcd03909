/*
 * A frame view that renders one book row with its cover, title, trimmed intro, score, page views,
 * a completed label and up to five tag chips. The caller assigns book and then calls bindBook.
 * handleAction lets a caller report visibility changes to visibleChangeListener. Tag chips are
 * recycled through a private pool across binds, so rebinding reuses views before it inflates new
 * ones.
 */
package com.velnolor.app.ui.genre.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import app.framework.common.ui.reader_group.SwitchClickListener
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.bumptech.glide.Glide
import com.velnolor.app.R
import databinding.GenreBookItemBinding
import app.model.Book2
import java.util.Objects
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookGenreListItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_genre_book, this, false)
        addView(view)
        GenreBookItemBinding.bind(view)
    }

    /**
     * Holds tag views taken out of the flow layout, so later binds can reuse them.
     */
    private val viewPool = ArrayDeque<View>()

    var listener: ((book: Book2) -> Unit)? = null
    var flItemClick: ((columnCollectId: String, columnTitle: String) -> Unit)? = null
    var visibleChangeListener: ((Boolean, Book2) -> Unit)? = null

    lateinit var book: Book2

    fun debugDump() {
        val root = binding.root
        System.identityHashCode(this)
        Objects.toString(root)
    }

    /**
     * Only codes 5 and 6 reach a listener, reporting true or false together with the current book.
     * Codes 0 to 4 notify nothing, and any other code is ignored.
     */
    fun handleAction(action: Int) {
        when (action) {
            0 -> Objects.toString(rootView)
            1,2,3,4 -> Objects.toString(binding.root)
            5 -> {visibleChangeListener?.invoke(true, book);Objects.toString(binding.root)}
            6  -> {visibleChangeListener?.invoke(false, book);Objects.toString(binding.root)}
        }
    }
    fun bindBook() {
        val glide =  Glide.with(binding.cover).load(book.cover?.url ?: "")
            .error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover)
        glide.transition(DrawableTransitionOptions.withCrossFade()).into(binding.cover)
        binding.title.text = book.title
        binding.intro.text = book.intro.trim()
        // Hidden when the score is zero or below. Otherwise it is shown with one decimal in the
        // default locale, for example 7.86 as 7.9.
        binding.bookScore.visibility = if (book.score > 0) View.VISIBLE else View.GONE
        binding.bookScore.text = String.format("%.1f", book.score)
        binding.tvTotalPv.text = book.pageViews
        // Page views are a string, so only the exact text "0" hides them.
        binding.tvTotalPv.visibility = if (book.pageViews != "0") View.VISIBLE else View.GONE
        // Status 2 shows the completed label on a solid background. Any other status empties the
        // text and sets a transparent background.
        binding.statusLabel.text=if (book.status == 2 ) context.resources.getString(R.string.ranking_compelete) else ""
        binding.statusLabel.setBackgroundResource(if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent)
        val fl = binding.searchItemBookFl
        if (book.tags.isNotBlank()) {
            fl.visibility = VISIBLE
            // listOf wraps the split result in a one-element list, so tags is just the split
            // parts. For example, "a,,b" gives a, an empty part and b, and the blank part is
            // skipped below.
            val tagsArr = listOf(book.tags.split(","))
            val tags = tagsArr[0]
            // Keep the current tag views for reuse before clearing the layout
            viewPool.addAll(fl.children)
            fl.removeAllViews()
            tags.forEach {
                // The child count is checked before each add, so at most five chips are shown.
                if(it.isNotBlank() && fl.childCount <= 4) {
                    // Pooled views are taken first in, first out. A new chip is inflated only when
                    // the pool is empty.
                    var tv = viewPool.removeFirstOrNull() as TextView?
                    if(tv==null){
                        tv = LayoutInflater.from(context).inflate(
                            R.layout.ranking_item_book_tab,
                            fl,
                            false
                        ) as TextView
                    }
                    tv.text = "#" + it
                    // Each chip gets its own SwitchClickListener, built from code 9, this row and
                    // the chip's tag text.
                    tv.setOnClickListener(
                        SwitchClickListener(
                            9,
                            this,
                            it
                        )
                    )
                    fl.addView(tv)
                }
            }
        }else {
            fl.visibility = GONE
        }

        setOnClickListener(ClickDispatcher(this, 17))
    }
    companion object {
        const val DEFAULT_ID = 0
    }
}
