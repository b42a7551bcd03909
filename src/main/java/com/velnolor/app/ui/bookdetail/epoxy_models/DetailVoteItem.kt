/*
 * Abstract frame view whose binding lazily inflates the vote-ticket layout on first access, with
 * no parent and without attaching it.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.DetailVoteBinding

abstract class DetailVoteItem protected constructor() : FrameLayout(null) {

  private val binding: DetailVoteBinding by lazy {
    LayoutInflater
        .from(context)
        .inflate(R.layout.book_detail_item_vote_ticket, null, false)
        .run(DetailVoteBinding::bind)
  }
}
