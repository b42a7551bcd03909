/*
 * Takes a loaded comment page and emits its data, wrapped as a success resource, on the view
 * model's comment subject.
 */
package app.framework.common.ui.reader_group

import resource.Resource

import app.model.BookPageSingle

internal class AllCommentsHandler(private val viewModel: BookReaderViewModel) :
        (BookPageSingle) -> Unit {
    override fun invoke(it: BookPageSingle) {
        val simpleCommentList = Resource.success(it.data)
        viewModel.commentSubject.onNext(simpleCommentList)
    }
}
