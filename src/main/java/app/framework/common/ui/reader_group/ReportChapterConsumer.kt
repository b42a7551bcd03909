package app.framework.common.ui.reader_group

import resource.Resource

internal class ReportChapterConsumer(
    private val viewModel: BookReaderViewModel
) : (Resource<*>) -> Unit {
    /**
     * Each mapped Resource is pushed to chapterReportSubject unchanged.
     */
    override fun invoke(it: Resource<*>) {
        viewModel.chapterReportSubject.onNext(it)
    }
}
