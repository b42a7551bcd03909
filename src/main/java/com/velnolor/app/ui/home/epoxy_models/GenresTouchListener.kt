package com.velnolor.app.ui.home.epoxy_models

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns a tap on a genre chip of [item]'s list into item.listener(genre). Other gestures (the
 * horizontal scroll) pass through to the list.
 */
class GenresTouchListener(private val item: GenresItem) : RecyclerView.SimpleOnItemTouchListener() {
  private val detector = GestureDetector(item.context, object : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean = true
  })

  override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
    if (!detector.onTouchEvent(e)) return false
    val child = rv.findChildViewUnder(e.x, e.y) ?: return false
    val position = rv.getChildAdapterPosition(child)
    val adapter = rv.adapter as? GenresAdapter ?: return false
    if (position == RecyclerView.NO_POSITION || position >= adapter.data.size) return false
    item.listener?.invoke(adapter.data[position])
    return false
  }
}
