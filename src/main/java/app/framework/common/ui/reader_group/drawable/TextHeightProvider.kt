/*
 * Implements a no-argument function that returns a Float and holds its
 * ChapterEndCommentListDrawable.
 */
package app.framework.common.ui.reader_group.drawable

internal class TextHeightProvider(private val outer: ChapterEndCommentListDrawable) : Function0<Float> {
  override operator fun invoke(): Float = throw NullPointerException()
}
