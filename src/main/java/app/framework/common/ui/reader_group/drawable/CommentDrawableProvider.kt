/*
 * Implements a no-argument function that returns a Drawable and holds a reference to its
 * ChapterEndGiftAndCommentDrawable.
 */
package app.framework.common.ui.reader_group.drawable

import android.graphics.drawable.Drawable

internal class CommentDrawableProvider(private val outer: ChapterEndGiftAndCommentDrawable) : Function0<Drawable> {
  override operator fun invoke(): Drawable = throw NullPointerException()
}
