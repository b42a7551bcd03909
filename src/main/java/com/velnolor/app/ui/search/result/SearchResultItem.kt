/*
 * A FrameLayout row for one search result. The first access to binding inflates and attaches
 * item_search_list. bindBook fills title, author, score, views, completion badge, cover and up to
 * five tags from book, and dispatchEvent reports visibility through visibleChangeListener. book is
 * lateinit, so it must be set before bindBook, applyProps or events 5 and 6. Tag TextViews are
 * recycled through tabViewPool across binds.
 */
package com.velnolor.app.ui.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.framework.common.ui.reader_group.createPlaceholderOptions
import app.framework.common.ui.reader_group.SwitchClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velnolor.app.R
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener
import databinding.SearchItemBinding
import app.model.Book2 as Book
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Objects

class SearchResultItem(context: Context) : FrameLayout(context, null, DEFAULT_FLAG) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var position: Int = 0
    var listener: ((Book, Int) -> Unit)? = null
    var flItemClick: ((key: String, value: String) -> Unit)? = null
    var visibleChangeListener: ((isShow: Boolean, book: Book) -> Unit)? = null
    lateinit var book: Book
    /**
     * Inflated with attachToRoot false and then added through addView, so the layout is added
     * once, on first access.
     */
    private val binding by lazy {
        SearchItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_search_list, this, false)
                .also(::addView)
        )
    }

    // Tag views taken off the flow layout, reused on the next bind
    @JvmField
    val tabViewPool = ArrayDeque<View>()

    /**
     * Codes 5 and 6 call visibleChangeListener with true and false and the current book; no other
     * code calls a listener.
     */
    fun dispatchEvent(eventType: Int) {
        when (eventType) {
            0 -> {
                rootView.toString()
            }
            1,
            2,
            3,
            4 -> {
                // Reading binding here inflates the layout if it has not been inflated yet.
                binding.root.toString()
            }
            5 -> {
                visibleChangeListener?.invoke(true, book)
                binding.root.toString()
            }
            6 -> {
                visibleChangeListener?.invoke(false, book)
                binding.root.toString()
            }
            else -> {

            }
        }
    }

    /** Draws the item once the model has set every property (bindBook), as the model calls it. */
    fun applyProps() = bindBook()

    fun bindBook() {
        binding.title.text = book.name
        binding.author.text = book.authorName
        // Formats to one decimal in the default locale, so 4.56 shows as "4.6"; a score of 0 or
        // less hides the view.
        binding.searchItemBookScore.text = String.format("%.1f", book.score)
        binding.searchItemBookScore.isGone = book.score <= 0F
        binding.tvTotalPv.text = book.totalPv
        // Hidden only when totalPv is exactly "0"; any other string, empty included, stays
        // visible.
        binding.tvTotalPv.isVisible = book.totalPv != "0"
        // Status 2 sets the ranking_compelete text and background; any other status clears both,
        // so a badge from an earlier bind does not remain.
        binding.status.text = if (book.status == 2) context.resources.getString(R.string.ranking_compelete) else ""
        binding.status.setBackgroundResource(if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent)
        // Shows place_holder_cover while loading and default_cover on failure, with a cross-fade
        // when the image arrives.
        Glide.with(binding.cover)
            .load(book.cover?.url)
            .apply(
                (createPlaceholderOptions(R.drawable.place_holder_cover) as RequestOptions)
                    .error(R.drawable.default_cover)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
        setOnClickListener(ItemClickListener(this, 26))
        val flow = binding.searchItemBookFl
        // Blank tags hide the whole tag row.
        if (book.tags.isBlank()) {
            flow.visibility = GONE
        } else {
            flow.visibility = VISIBLE
            // Tags are comma-separated; with "a,,b" the empty middle piece is skipped below.
            val bookTabs = book.tags.split(",")
            // Current tag views move into the pool before removeAllViews, so this bind reuses them
            // rather than inflating new ones.
            tabViewPool.addAll(flow.children)
            flow.removeAllViews()
            // A tag is added only while the row holds four or fewer views, so at most five show;
            // with "a,b,c,d,e,f" the tag f is left out.
            bookTabs.forEachIndexed { index, tab ->
                if (tab.isNotBlank() && flow.childCount <= 4) {
                    (tabViewPool.removeFirstOrNull() as TextView?
                        ?: LayoutInflater.from(context).inflate(R.layout.ranking_item_book_tab, flow, false) as TextView).apply {
                        text = "#" + tab
                        // The click handler gets this item and the raw tag, without the # prefix.
                        setOnClickListener(SwitchClickListener(18, this@SearchResultItem, tab))
                        flow.addView(this)
                    }
                }
            }
        }
    }

    /**
     * Calling it forces the lazy layout inflation; it returns nothing.
     */
    fun debugBinding() {
        System.identityHashCode(this)
        Objects.toString(this@SearchResultItem.binding.root)
    }
}
