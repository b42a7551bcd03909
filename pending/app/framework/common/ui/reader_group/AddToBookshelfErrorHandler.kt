package app.framework.common.ui.reader_group

internal class AddToBookshelfErrorHandler(private val viewModel: BookReaderViewModel) :
        (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only a result of -3 pushes false; every other error is ignored.
        if (android.support.v4.media.session.a.f(e, e) == -3) {
            viewModel.readLogSubject.onNext(false)
        }
    }
}
