/*
 * Opens a comment sheet for one paragraph of the current chapter and routes its callbacks back to
 * the owner. The sheet also gets the chapter code and the theme's dark flag.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.ui.comment.dialog.CommentFloatFragment

class CommentDialogAction(private val owner: WelvaNoFragment, private val indexOfParagraph: Int) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        // A null chapterDetail sends 0 as the chapter code.
        val f = CommentFloatFragment.newInstance(
            5,
            owner.bookId,
            owner.readerViewModel.currentChapter.chapterId,
            owner.readerViewModel.currentChapter.chapterDetail?.chapterCode ?: 0,
            indexOfParagraph,
            owner.readerLayout.config.theme.isDark,
            true
        )
        // Each callback slot gets its own WelvaNoCallback, built with the same owner and 1.
        f.bookDetailCallback = WelvaNoCallback(owner, 1)
        f.welvaNoCallback = WelvaNoCallback(owner, 1)
        // Shown on the owner's child fragment manager under the tag "CommentDialogFragment".
        f.show(owner.childFragmentManager, "CommentDialogFragment")
    }
}
