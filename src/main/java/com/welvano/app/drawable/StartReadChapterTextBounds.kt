/*
 * A singleton function that returns a separate, empty Rect each time it is invoked.
 */
package com.welvano.app.drawable

import android.graphics.Rect

internal object StartReadChapterTextBounds : () -> Rect {

  override fun invoke(): Rect = Rect()
}
