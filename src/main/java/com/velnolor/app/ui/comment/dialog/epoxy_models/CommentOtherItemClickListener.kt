/*
 * Turns a row button action into the code the listener expects. Action 0 sends 1 with the comment,
 * and any other action sends 2. Nothing happens when the item has no listener.
 */
package com.velnolor.app.ui.comment.dialog.epoxy_models

import android.view.View

class CommentOtherItemClickListener(private val action: Int, private val item: CommentOtherItem) :
    View.OnClickListener {

    // action 0 is the like button, any other value the report button
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // item.comment is read at click time, so the comment bound most recently is the
                // one sent.
                item.listener?.onClick(
                    1,
                    item.comment
                )
            }
            else -> {
                item.listener?.onClick(
                    2,
                    item.comment
                )
            }
        }
    }
}
