/*
 * Holds a ChapterUnlockDrawable and implements a Drawable supplier that throws
 * NullPointerException when invoked.
 */
package com.velnolor.app.ui.reader.drawable

import android.graphics.drawable.Drawable

internal class ChapterUnlockDrawableOffDrawable(
  private val context: ChapterUnlockDrawable,
) : Function0<Drawable> {
  override fun invoke(): Drawable  {
    throw NullPointerException()
  }
}
