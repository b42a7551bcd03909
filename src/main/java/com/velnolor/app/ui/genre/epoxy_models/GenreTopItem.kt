/*
 * A frame view that shows one genre group title as a selectable tab. bindData needs group, realPos
 * and selectPos to be set first.
 */
package com.velnolor.app.ui.genre.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.velnolor.app.R
import databinding.GenreTopItemBinding
import app.model.NewGenreGroup

class GenreTopItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_genre_top, this, false)
        addView(view)
        GenreTopItemBinding.bind(view)
    }

    @JvmField
    var realPos = 0
    @JvmField
    var selectPos = 0
    var listener:((book: NewGenreGroup, position:Int) -> Unit)? = null

    lateinit var group: NewGenreGroup

    fun bindData(){
        binding.title.text = group.title
        // Recomputed on every bind. For example, with selectPos 2 only the item whose realPos is 2
        // is selected, and rebinding clears selection on every other item.
        binding.title.isSelected = selectPos == realPos
        setOnClickListener(ClickDispatcher(this, 16))
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
