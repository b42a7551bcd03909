/*
 * Renders one book row for the more-books list as a custom FrameLayout whose layout is inflated on
 * first use. The owning model fills book and the other properties, then calls afterPropsSet, which
 * runs bindBook. bindBook loads the cover, sets the text fields, hides views that have nothing to
 * show and rebuilds up to four category tags. Tag views are recycled through a pool between binds
 * instead of being inflated each time.
 */
package com.velnolor.app.ui.home.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children

import app.framework.common.ui.reader_group.SwitchClickListener

import listener.BannerVisibleListener

import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener

import app.databinding.MyBookListItemBinding

import app.model.Book

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookMoreListItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
        const val defaultViewType = 0
    }

    /**
     * Inflating with attachToRoot false and then calling addView puts the row inside this
     * FrameLayout. Because the delegate is lazy, the first bindBook is what triggers the
     * inflation.
     */
    private val binding by lazy {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_home_more_book, this, false)
        addView(view)
        MyBookListItemBinding.bind(view)
    }

    // Category tag views taken out of the container, reused on the next bind
    private val categoryViewPool = ArrayDeque<View>()

    var listener: ((Book) -> Unit)? = null

    /**
     * Must be set before bindBook runs, otherwise reading it throws.
     */
    lateinit var book: Book

    lateinit var sensorData: ItemSensorData

    var visibleChangeListener : BannerVisibleListener<Boolean, Book, ItemSensorData>? = null

    /** Draws the item once the model has set every property (bindBook), as the model calls it. */
    fun afterPropsSet() = bindBook()

    fun bindBook() {
        Glide.with(binding.cover)
            .load(book.cover?.url ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        binding.title.text = book.title

        binding.author.text = book.author.trim()

        // A score of 8.0 shows as "8.0", while a zero or negative score hides the label entirely.
        binding.homeItemBookScore.text = "%.1f".format(book.score)
        binding.homeItemBookScore.visibility = if (book.score <= 0) View.GONE else VISIBLE

        binding.bookAddText.text = book.addText
        binding.bookAddText.visibility = if (book.addText.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvTotalPv.text = book.pv
        // Only the exact string "0" hides the count; an empty string still leaves the view
        // visible.
        binding.tvTotalPv.visibility = if (book.pv != "0") VISIBLE else GONE

        if(book.categories.isBlank().not()){
            binding.homeItemBookCategory.visibility = View.VISIBLE
            val categoryList = book.categories.split(",")
            // The current tags go into the pool before the container is cleared, so the loop below
            // can reuse them instead of inflating new ones.
            categoryViewPool.addAll(binding.homeItemBookCategory.children)
            binding.homeItemBookCategory.removeAllViews()
            // At most four tags are shown
            categoryList.forEach {
                // childCount is checked before each add, so at most four tags fit. For example
                // "a,,b,c,d,e" skips the blank entry, adds a through d and drops e.
                if (!it.isBlank() && binding.homeItemBookCategory.childCount <= 3) {
                    val textView = categoryViewPool.removeFirstOrNull() as TextView? ?: run {
                        val view = LayoutInflater.from(context).inflate(
                            R.layout.ranking_item_book_tab,
                            binding.homeItemBookCategory,
                            false
                        )
                        view as TextView
                    }
                    textView.text = "#" + it
                    textView.setOnClickListener(SwitchClickListener(11, this@BookMoreListItem, it))
                    binding.homeItemBookCategory.addView(textView)
                }
            }
        }else{
            binding.homeItemBookCategory.visibility = View.GONE
        }
        binding.mClContent.setOnClickListener(ItemClickListener(this, 3))
    }



    var mFlItemClick: ((String)->Unit)? = null


}
