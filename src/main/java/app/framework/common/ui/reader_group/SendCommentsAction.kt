/*
 * Opens the comment dialog for the current book and its current chapter, shown in the fragment's
 * child fragment manager.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.ui.bookdetail.CommentDialogFragment

internal class SendCommentsAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() {
        CommentDialogFragment
            .newInstance(2, fragment.getBookId(), fragment.getReaderViewModel().getCurrentChapter().id)
            .showDialog(fragment.childFragmentManager, "CommentDialogFragment")
    }
}
