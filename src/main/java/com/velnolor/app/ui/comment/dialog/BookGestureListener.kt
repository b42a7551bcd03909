package com.velnolor.app.ui.comment.dialog

import android.view.MotionEvent
import android.view.View
import app.update.MiscUtils

/**
 * Gestures on the comment float's list. A tap while the input is open closes the input (and the
 * keyboard) and is kept from the rows; every other gesture goes on to the list.
 */
class BookGestureListener(private val fragment: CommentFloatFragment) :
    group.deny.app.reader.BookGestureListener {

    override fun onDown(e: MotionEvent): Boolean = false

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val binding = fragment.binding ?: return false
        if (binding.inputLayout.visibility != View.VISIBLE) {
            return false
        }
        binding.realInput.clearFocus()
        binding.contentLayout.visibility = View.VISIBLE
        binding.inputLayout.visibility = View.GONE
        MiscUtils.toggleSoftInput(binding.realInput, false)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    override fun onLongPress(e: MotionEvent) = Unit

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
}
