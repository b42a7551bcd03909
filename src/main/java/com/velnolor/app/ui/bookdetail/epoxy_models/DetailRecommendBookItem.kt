/*
 * Renders one recommended book cell and reports changes in its visibility. bindBookView copies
 * fields from book into the grid layout and sends root clicks to a ClickDispatcher.
 * dispatchVisibilityEvent passes visibility codes on to the two callbacks together with
 * sensorData. book must be set before bindBookView runs.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import bookset.BookSetEndRecommendList
import bookset.RecommendBook
import listener.BannerVisibleListener
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import app.databinding.ItemBookDetailGridBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@SuppressLint("ViewConstructor")
class DetailRecommendBookItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }


    private val binding by lazy { ItemBookDetailGridBinding.inflate(LayoutInflater.from(context), this, true) }
    lateinit var book: RecommendBook
    lateinit var sensorData: ItemSensorData
    lateinit var recommend: BookSetEndRecommendList


    fun releaseBinding() {
        val rootView = binding.rootView
    }


    var listener: BannerVisibleListener<RecommendBook, BookSetEndRecommendList, ItemSensorData>? = null

    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Dispatches a visibility event.
     * 3 and 4 report that the item stopped or started being fully visible,
     * 5 and 6 report that the item started or stopped being visible.
     * The other values only touch the views.
     * @param event the event value.
     */
    fun dispatchVisibilityEvent(event: Int) {

        // There is no else branch, so values outside 0 to 6 do nothing. The callbacks are called
        // with safe calls, so sensorData is read only when the matching callback is set, and it
        // may stay unassigned while no callback is registered.
        when (event) {
            0 -> rootView

            1 -> binding.rootView

            2 -> binding.rootView

            3 -> {
                fullVisibleChangeListener?.invoke(false, sensorData)
                binding.rootView
            }

            4 -> {
                fullVisibleChangeListener?.invoke(true, sensorData)
                binding.rootView
            }

            5 -> {
                visibleChangeListener?.invoke(true, sensorData)
                binding.rootView
            }

            6 -> {
                visibleChangeListener?.invoke(false, sensorData)
                binding.rootView
            }

        }

    }

    fun bindBookView() {
        // A null cover url is passed as an empty string rather than as null. While the image
        // loads, place_holder_cover is shown, and a failed load shows default_cover.
        Glide.with(binding.bookCoverView)
            .load(book.cover?.url ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            // Was .transform(...): a cross-fade is a transition, not a transformation.
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bookCoverView)
        binding.bookItemName.text = book.name
        binding.bookItemCategory.text = book.category
        binding.bookAddText.text = book.addText
        binding.bookAddText.visibility = if (book.addText.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
        // The score is formatted to one decimal in the default locale, rounding half up. For
        // example, 4.25 becomes 4.3, and some locales print a comma as the separator.
        binding.bookItemStar.text = String.format("%.1f", book.score)
        binding.bookItemStar.visibility = if (book.score > 0) {
            VISIBLE
        } else {
            GONE
        }
        // The star text and the category never show together. A score of 0 or below shows the
        // category, and any positive score shows the star text instead.
        binding.bookItemCategory.visibility = if (book.score <= 0) {
            VISIBLE
        } else {
            GONE
        }
        binding.tvTotalPv.setText(book.totalPv)
        // Only the exact text "0" hides the count; other values, such as "00", stay visible.
        binding.tvTotalPv.setVisibility(if (book.totalPv == "0") GONE else VISIBLE)
        // Each bind installs a new dispatcher that carries this item and code 11.
        binding.rootView.setOnClickListener(ClickDispatcher(this, 11))

    }

}
