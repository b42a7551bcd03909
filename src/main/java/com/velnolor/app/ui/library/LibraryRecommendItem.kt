/*
 * A frame layout that shows one recommended book's title and cover, with callbacks for visibility
 * and clicks held as public properties. Its layout is inflated lazily, so it only exists once
 * binding is first read, which bindBook does. Callers must set book before bindBook; bindBook
 * loads the cover through Glide and installs the click handler.
 */
package com.velnolor.app.ui.library

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.createPlaceholderOptions
import listener.BannerVisibleListener
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener
import databinding.ItemLibraryRecommendBinding
import app.model.Book
import app.model.Recommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class LibraryRecommendItem(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    lateinit var recommend: Recommend
    lateinit var sensorData: ItemSensorData

    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: BannerVisibleListener<Boolean, String, String>? = null

    /**
     * The first read inflates the item layout without attaching it, adds it to this frame and
     * binds it, and later reads reuse that binding.
     */
    private val binding: ItemLibraryRecommendBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_library_recommend, this, false)
        addView(view)
        ItemLibraryRecommendBinding.bind(view)
    }

    @JvmField
    var listener: ((Book, Recommend) -> Unit)? = null

    /** The listener, as the Java click listener reads it. */
    fun getListener(): ((Book, Recommend) -> Unit)? = listener

    fun bindBook() {
        binding.bookName.text = book.title
        // Shows place_holder_cover while the cover loads and default_cover if loading fails, then
        // cross-fades to the result.
        Glide.with(binding.bookCover)
            .load(book.cover?.url.orEmpty())
            .apply(
                createPlaceholderOptions(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            ).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bookCover)

        setOnClickListener(ItemClickListener(this, 4))
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /** Sets the click listener (the generated model's setter; listener is a field). */
    fun setListener(listener: ((Book, Recommend) -> Unit)?) {
        this.listener = listener
    }
}
