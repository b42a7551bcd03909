/*
 * Implements a no-argument function that returns a String and holds its
 * ChapterEndGiftAndCommentDrawable.
 */
package app.framework.common.ui.reader_group.drawable

internal class CommentTextProvider(private val outer: ChapterEndGiftAndCommentDrawable) : Function0<String> {
  override operator fun invoke(): String = throw NullPointerException()
}
