/*
 * Sends the submitted report text with the book id to the report view model.
 */
package app.framework.common.ui.reader_group

class ReportDialogSubmitAction(private val owner: WelvaNoFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        owner.reportBookViewModel.value.reportChapterIssues(owner.bookId, it)
    }
}
