/*
 * A function object that builds a new NotifierView from the held Context each time it is called.
 */
package com.velnolor.app.widgets.swipedismiss

import android.content.Context

internal class NotifierViewFactory constructor(
  private val context: Context
) : () -> NotifierView {

  override fun invoke(): NotifierView = NotifierView(
    context
  )
}
