package app.framework.common.ui.reader_group

import app.model.BookPageSingle

internal class AllCommentsHandler(private val viewModel: BookReaderViewModel) :
        (BookPageSingle) -> Unit {
    override fun invoke(it: BookPageSingle) {
        // Only the page's data is passed on; other page fields are not forwarded.
        val simpleCommentList = com.google.android.gms.measurement.internal.u_2.l(it.data)
        viewModel.commentSubject.onNext(simpleCommentList)
    }
}
