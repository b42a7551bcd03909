/*
 * A FrameLayout that shows one recommended book card: a title, the book name, its cover and an
 * add-to-library button. Callers assign title, book, inLib and the other properties, then call
 * afterPropsSet or refresh to fill the views. Because book is lateinit, it must be assigned before
 * that call. Both click listeners receive this view, so they can read its properties when tapped.
 */
package com.velnolor.app.ui.library.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.databinding.BookCardBinding
import listener.BannerVisibleListener
import app.model.Book
import app.model.Recommend

@SuppressLint("CheckResult")
class DialogSixItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, DEFAULT_VALUE) {
    /**
     * Inflated on first access, which is normally the first refresh. Inflating with attachToRoot
     * false and then calling addView attaches the card exactly once.
     */
    private val binding: BookCardBinding by lazy {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_user_action_dialog_book, this, false)
        addView(view)
        BookCardBinding.bind(view)
    }

    @JvmField
    var title: String = ""

    var listener: ((View, Book, Recommend, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, sensorData: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: BannerVisibleListener<Boolean, String, String>? = null
    lateinit var book: Book
    lateinit var recommend: Recommend
    var inLib: Boolean = false
    lateinit var sensorData: ItemSensorData


    fun refresh() {
        binding.title.text = this.title

        binding.name.text = book.name
        // When the book is already in the library, the button reads as added and is disabled, so
        // taps on it do nothing.
        binding.addLibrary.text =
            context.getString(if (inLib) R.string.reader_setting_added else R.string.reader_setting_add_library)
        binding.addLibrary.isEnabled = !inLib

        // Index 0 marks the add button and index 1 the whole card. Each refresh installs new
        // listeners, which replace the earlier ones.
        binding.addLibrary.setOnClickListener(
            DialogSixItemClickListener(0, this))
        binding.rootView.setOnClickListener(
            DialogSixItemClickListener(1, this))

        // A missing cover falls back to an empty URL. The placeholder shows while loading,
        // default_cover shows if the load fails, and a successful image cross-fades in.
        Glide.with(binding.cover).load(book.cover?.url ?: "")
            .apply(createPlaceholderOptions(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
    }

    fun afterPropsSet() {
        refresh()
    }

    companion object {
        /**
         * Passed as defStyleAttr, so no default style attribute is applied.
         */
        private const val DEFAULT_VALUE = 0

    }

}
