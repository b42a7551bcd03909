/*
 * FrameLayout that shows one book's title, author, rating and cover. Callers set book before
 * calling bindBookInfo, which inflates the layout on first use.
 */
package com.velnolor.app.ui.reader.end.epoxy_model

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velnolor.app.R
import app.databinding.RecommendBookBinding
import app.model.BookInfo

class EndBookRecommendItem(context: Context) :
    FrameLayout(context, null, 0) {

    private val binding by lazy {
        val v = LayoutInflater.from(context).inflate(R.layout.end_book_recommend_layout, this, false)
        this.addView(v)
        RecommendBookBinding.bind(v)
    }

    var visibleChangeListener: ((isVisible: Boolean) -> Unit)? = null

    lateinit var book: BookInfo

    fun bindBookInfo() {
        binding.name.text = book.title
        // The book id is stored as the name view's tag, so code holding the view can read it back.
        binding.name.tag = book.id
        binding.category.text = book.author
        // The rating is converted to Float for the rating widget.
        binding.rating.rating = book.rating.toFloat()
        // Shows place_holder_cover while loading and default_cover if the load fails, with a
        // default cross-fade.
        Glide.with(binding.cover)
            .load(book.cover?.url ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
    }

}
