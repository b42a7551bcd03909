/*
 * Caches a chapter's comment list under its id, then emits the chapter id together with a second,
 * separate mutable copy on the similar subject.
 */
package app.framework.common.ui.reader_group

import comment.Comment

internal class EndCommentsHandler(private val chapterId: Int, private val viewModel: BookReaderViewModel) :
        (List<Comment>) -> Unit {
    override fun invoke(it: List<Comment>) {
        viewModel.paragraphCommentCache.put(chapterId, it.toMutableList())
        viewModel.similarSubject.onNext(Pair(chapterId, it.toMutableList()))
    }
}
