package com.velnolor.app.ui.comment.dialog

import android.view.View

/**
 * Told by the comment float's layout watcher when the keyboard comes or goes. When it goes while
 * the input is open, the input closes and the comment list shows again.
 */
class CommentLayoutCallback(private val fragment: CommentFloatFragment) : (Boolean) -> Unit {
    override fun invoke(keyboardShown: Boolean) {
        val binding = fragment.binding ?: return
        if (!keyboardShown && binding.inputLayout.visibility == View.VISIBLE) {
            binding.realInput.clearFocus()
            binding.contentLayout.visibility = View.VISIBLE
            binding.inputLayout.visibility = View.GONE
        }
    }
}
