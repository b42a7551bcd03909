/*
 * Shows a book's introduction in a folding text view, or a no-intro string when the introduction
 * is empty. Callers set book before bindView. The first read of binding inflates the layout and
 * adds it to this view, and the static getter lets Java code reach that binding.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.ItemBookDetailIntroBinding
import app.model.Book

class DetailBookIntroItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    var listener: ((Boolean) -> Unit)? = null
    /**
     * The layout is inflated with attachToRoot false and then added by hand, so it is attached
     * once, on the first read of binding.
     */
    private val binding by lazy {
        ItemBookDetailIntroBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.book_detail_item_book_intro,
                this,
                false
            ).also { addView(it) }
        )
    }

    fun bindView() {
        binding.introText.text = when {
            book.introduction.isEmpty() -> context.getString(R.string.detail_no_intro)
            else -> book.introduction
        }
        binding.introText.setFoldListener(DetailBookIntroHolder(this))
    }

    companion object {
        /** The item's binding, as the intro's Java fold span reads it. */
        @JvmStatic
        fun getBinding(item: DetailBookIntroItem): ItemBookDetailIntroBinding = item.binding
    }
}
