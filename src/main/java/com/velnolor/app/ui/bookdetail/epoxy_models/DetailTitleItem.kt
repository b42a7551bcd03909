/*
 * Inflates a single title row for the book detail list and sets its text from a string resource.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.ItemBookDetailTitleBinding

@SuppressLint("ViewConstructor")
class DetailTitleItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding by lazy { ItemBookDetailTitleBinding.inflate(LayoutInflater.from(context), this, true) }

    fun bindTitle(title: String) {
        // The text always comes from the detail_same_recommed_title resource, whatever title is
        // passed in.
        binding.titleView.text = context.getString(R.string.detail_same_recommed_title)
    }

}
