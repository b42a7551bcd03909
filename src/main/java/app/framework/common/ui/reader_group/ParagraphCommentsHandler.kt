/*
 * Caches a mutable copy of a chapter's paragraph map under its id, then emits the chapter id with
 * the received map itself.
 */
package app.framework.common.ui.reader_group

internal class ParagraphCommentsHandler(private val viewModel: BookReaderViewModel,private val chapterId:Int) :
    (Map<String, Int>) -> Unit {
    override fun invoke(it: Map<String, Int>) {
        viewModel.paragraphCache.put(chapterId, it.toMutableMap())
        viewModel.paragraphCommentSubject.onNext(Pair(chapterId, it))
    }
}
