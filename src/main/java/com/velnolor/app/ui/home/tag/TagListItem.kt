/*
 * Epoxy view for one book row, whose properties are set by a generated model before bindBook draws
 * them. The row shows title, author, score, view count, a status label and a cover loaded with
 * Glide. It also shows up to five tag chips from the comma-separated tags string, reusing chip
 * views through textViewPool across binds. Visibility states 5 and 6 are forwarded to
 * visibleChangeListener, and taps go to listener or flItemClick.
 */
package com.velnolor.app.ui.home.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnVisibilityStateChanged
import com.bumptech.glide.Glide
import com.velnolor.app.R
import databinding.ItemSearchTagListBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.Book2

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TagListItem
constructor(context: Context) : FrameLayout(context, null, 0) {

    @set:ModelProp
    var listener: ((Book2) -> Unit)? = null

    @set:ModelProp
    var visibleChangeListener: ((Boolean, Book2) -> Unit)? = null

    @set:ModelProp
    var flItemClick: ((String?, String?) -> Unit)? = null

    // Holds chip views taken out on the previous bind; they are reused before any new chip is
    // inflated.
    private val textViewPool = ArrayDeque<View>()
    // The first access inflates the layout and adds it as a child, so only the first bind
    // inflates.
    private val binding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_search_tag_list, this, false)
            .also {
                addView(it)
            }
            .let {
                ItemSearchTagListBinding.bind(it)
            }
    }

    // Reading it before the model sets it throws.
    @set:ModelProp
    lateinit var book: Book2

    /** Draws the item once the model has set every property (bindBook), as the model calls it. */
    fun afterPropsSet() = bindBook()

    /** A visibility state of the item (handleEvent), as the model passes it on. */
    fun onItemVisibilityStateChanged(state: Int) = handleEvent(state)

    /** A change of the visible share: the item reports only whole visibility states, so nothing to do. */
    fun onItemVisibilityChanged() {
    }

    @AfterPropsSet
    fun bindBook() = binding.run {
        title.text = book.title
        author.text = book.author
        bookScore.run {
            // A score of 0 or less hides the label. Otherwise it shows one decimal in the default
            // locale, so 8.5 shows as "8.5".
            visibility = if (book.score > 0f) VISIBLE else GONE
            text = String.format("%.1f", book.score)
        }
        tvTotalPv.text = book.pv
        // A view count of exactly "0" hides the label.
        tvTotalPv.visibility = if (book.pv != "0") VISIBLE else GONE

        // Only status 2 gets the R.string.ranking_compelete text and the filled background. Every
        // other status gets empty text and a transparent background.
        statusLabel.text = if (book.status == 2) {
            context.resources.getString(R.string.ranking_compelete)
        } else {
            ""
        }
        statusLabel.setBackgroundResource(if (book.status == 2) R.drawable.bg_btn_solid_4d000_6
        else android.R.color.transparent)
        // update book item cover with Glide
        Glide.with(binding.cover)
            .load(book.cover?.url)
            .apply(createPlaceholderOptions(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        // The lambda reads listener and book when the row is tapped, so it uses the values from
        // the latest bind.
        setOnClickListener {
            listener?.invoke(book)
        }
        val flRoot = binding.searchItemBookFl
        when {
            book.tags.isNotBlank() -> {
                flRoot.visibility= VISIBLE
                val tagsList = book.tags.split(",")
                // Old chips move into the pool before the container is cleared so that this bind
                // can reuse them.
                textViewPool.addAll(flRoot.children)
                flRoot.removeAllViews()
                tagsList.forEachIndexed { _, item ->
                    if (item.isBlank()) return@forEachIndexed
                    // Once five chips are in place the rest are skipped. Example: "a,b,,c,d,e,f"
                    // skips the blank entry and shows #a to #e, dropping f.
                    if (flRoot.childCount > 4) return@forEachIndexed
                    // The cast requires the ranking_item_book_tab layout to have a TextView root.
                    val tabItem = (textViewPool.removeFirstOrNull()
                        ?: LayoutInflater.from(context).inflate(R.layout.ranking_item_book_tab, flRoot, false)) as TextView
                    tabItem.text = "#" + item
                    tabItem.setOnClickListener {
                        // Passes the tag without the "#" prefix, along with the book id.
                        flItemClick?.invoke(item, book.id.toString())
                    }
                    flRoot.addView(tabItem)
                }
            }
            else -> {
                // Old chips stay in the hidden container until a later bind with tags moves them
                // to the pool.
                flRoot.visibility = GONE
            }
        }

    }

    // Touching binding forces the layout to inflate if it has not been already; the values read
    // are discarded.
    fun checkRoot() {
        val rootLayout = binding.rootLayout
        System.identityHashCode(this)
        rootLayout.toString()
    }

    // States 5 and 6 report the item becoming visible or hidden to the visibility listener.
    @OnVisibilityStateChanged
    fun handleEvent(state: Int) {
        // States 0 to 4 only read views, and any other value does nothing.
        when (state) {
            0 -> {
                rootView.toString()
            }
            1 -> {
                binding.rootLayout.toString()
            }
            2 -> {
                binding.rootLayout.toString()
            }
            3 -> {
                binding.rootLayout.toString()
            }
            4 -> {
                binding.rootLayout.toString()
            }
            5 -> {
                visibleChangeListener?.invoke(true, book)
                binding.rootLayout.toString()
            }
            6 -> {
                visibleChangeListener?.invoke(false, book)
                binding.rootLayout.toString()
            }
        }
    }
}
