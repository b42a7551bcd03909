/*
 * A frame view that shows one genre tile with its cover image and its name. The caller assigns
 * genre and then calls bindData, which loads the image through Glide and sets a ClickDispatcher on
 * the view.
 */
package com.velnolor.app.ui.genre.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.bumptech.glide.Glide
import com.velnolor.app.R
import app.databinding.GenreItemBinding
import app.model.NewGenreItem

class GenreItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Inflated on first access and attached to this frame, so the layout is built only once for
     * each view.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_genre, this, false)
        addView(view)
        GenreItemBinding.bind(view)
    }

    @JvmField
    var realPos = 0
    var listener: ((book: NewGenreItem) -> Unit)? = null

    /**
     * Must be assigned before bindData, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var genre: NewGenreItem

    fun bindData() {
        val glide = Glide.with(binding.genreImg)
            .load(genre.groupImg)
            .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover)
        glide
            .fitCenter()
            .into(binding.genreImg)
        binding.genreTitle.text = genre.groupName
        // A new dispatcher is set on every bind, given this view and the fixed code 15.
        setOnClickListener(ClickDispatcher(this, 15))
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
