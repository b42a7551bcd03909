/*
 * FrameLayout that shows a book's status text and, when following is allowed, a follow row. Both
 * lateinit fields must be set before bindStatus runs. The follow row's icon and text reflect the
 * followed flag, and tapping it calls listener.
 */
package com.velnolor.app.ui.reader.end.epoxy_model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.AuthorFollowBinding
import app.model.Book
import app.model.LastPageBookInfo

class EndBookStatusItem(context: Context) :
    FrameLayout(context, null, 0) {

    companion object {
        const val STATUS_UNKNOWN = 0

        /** STATUS_UNKNOWN under the name the Java click listener reads. */
        const val DEFAULT_VALUE = STATUS_UNKNOWN
    }


    private val binding by lazy {
        val v = LayoutInflater.from(context).inflate(R.layout.end_book_status_layout, this, false)
        this.addView(v)
        AuthorFollowBinding.bind(v)

    }

    /**
     * Supplies the canFollow and followed flags read by bindStatus.
     */
    lateinit var lastPageBookInfo: LastPageBookInfo

    lateinit var book: Book

    /**
     * Read at click time, so it can be set or replaced after bindStatus.
     */
    var listener: (() -> Unit)? = null

    fun bindStatus() {
        // Status 2 selects the finished texts; any other value selects the to-be-continued texts.
        binding.status.text =
            if (book.status == 2) context.getString(R.string.status_text_finished) else context.getString(R.string.status_text_to_be_continue)
        binding.statusDesc.text = if (book.status == 2) context.getString(R.string.status_text_finished_desc) else context.getString(R.string.status_text_to_be_continue_desc)
        // When canFollow is not 1, the follow row's visibility is left as the layout or an earlier
        // bind set it.
        if(lastPageBookInfo.canFollow == 1){
            binding.authorFollow.visibility = View.VISIBLE
            // A followed value of 1 shows the followed icon and text; any other value shows
            // follow.
            binding.followIcon.setImageResource(if(lastPageBookInfo.followed == 1) R.drawable.ic_end_book_followed else R.drawable.ic_end_book_follow)
            binding.followText.text = if(lastPageBookInfo.followed == 1) context.getString(R.string.profile_followed) else context.getString(R.string.profile_follow)

            binding.authorFollow.setOnClickListener { listener?.invoke() }
        }
    }

}
