/*
 * Shows one tag as "#" followed by its text and reports clicks with the raw tag. bindTag stores
 * the tag, and initClickListener wires the root view once.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.TagItemBinding

@SuppressLint("ViewConstructor")
class DetailTagItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    private val binding by lazy { TagItemBinding.inflate(LayoutInflater.from(context), this, true) }

    var listener: ((String) -> Unit)? = null
        set(listener) {
            field = listener

        }

    private var tagName: String = ""

    /** The raw tag last bound, as the shared click dispatcher reports it. */
    val tagText: String
        get() = tagName

    fun bindTag(tag: String) {
        tagName = tag
        binding.tagView.setText(
            "#" + tag
        )
    }

    fun initClickListener() {
        // Both the listener and tagName are read when the click happens, so a later bindTag or a
        // new listener takes effect. For example, bindTag("fantasy") shows "#fantasy" but reports
        // "fantasy".
        binding.rootView.setOnClickListener { _ ->
            listener?.invoke(tagName)
        }

    }

}
