/*
 * Implements a no-argument function that returns a String and holds its
 * ChapterEndCommentListDrawable.
 */
package app.framework.common.ui.reader_group.drawable

internal class ViewAllStrProvider(private val outer: ChapterEndCommentListDrawable) : Function0<String> {
  override operator fun invoke(): String = throw NullPointerException()
}
