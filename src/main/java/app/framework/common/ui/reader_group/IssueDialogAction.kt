/*
 * Reports an issue with one paragraph of the current chapter. The report carries the book, the
 * chapter, the issue type and text, the paragraph index and the selected text.
 */
package app.framework.common.ui.reader_group

import app.util.UiUtils
import com.velnolor.app.R

class IssueDialogAction(
    private val owner: WelvaNoFragment,
    private val selectionText: String,
    private val indexOfParagraph: Int
) : (Int, String) -> Unit {
    override fun invoke(issueType: Int, issueContent: String) {
        performAction(issueType, issueContent)
    }

    private fun performAction(issueType: Int, issueContent: String) {
        // The success toast is shown before reportChapterIssues is called, so it does not depend
        // on what that call does.
        UiUtils.showToast(owner.requireContext(), owner.getString(R.string.report_issue_success))
        owner.issueViewModel.value.reportChapterIssues(
            owner.bookId,
            owner.readerViewModel.currentChapter.chapterId,
            issueContent,
            issueType,
            indexOfParagraph,
            selectionText
        )
    }
}
