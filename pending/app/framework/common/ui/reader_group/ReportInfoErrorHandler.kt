package app.framework.common.ui.reader_group

internal class ReportInfoErrorHandler(private val viewModel: BookReaderViewModel) :
        (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are routed to readLogCache, the same subject the success handler uses.
        android.support.v4.media.session.a.B(
            it,
            android.support.v4.media.session.a.f(it, it),
            viewModel.readLogCache
        )
    }
}
