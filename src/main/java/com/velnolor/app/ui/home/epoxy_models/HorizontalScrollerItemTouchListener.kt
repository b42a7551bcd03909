/*
 * Each invoke builds a new EmptyItemClickListener; the scroller argument is not kept.
 */
package com.velnolor.app.ui.home.epoxy_models

internal class HorizontalScrollerItemTouchListener : () -> EmptyItemClickListener {

  constructor(scroller: HorizontalScroller)

  override fun invoke(): EmptyItemClickListener {
    return EmptyItemClickListener()
  }
}
