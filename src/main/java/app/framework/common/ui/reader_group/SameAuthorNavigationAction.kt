/*
 * Opens the same-author activity for the current book, passing the book id as a string and
 * is_get_current_book set to 1, using the fragment's context.
 */
package app.framework.common.ui.reader_group

import android.content.Intent
import app.framework.common.ui.reader_group.sameauthor.SameAuthorActivity

/*
 * Opens the books of the same author
 * Implements Function0<Unit>
 */
class SameAuthorNavigationAction(
    private val fragment: WelvaNoFragment
) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        val bookId = fragment.getBookId().toString()
        val intent = Intent(context, SameAuthorActivity::class.java)
        intent.putExtra("book_id", bookId)
        intent.putExtra("is_get_current_book", 1)
        context.startActivity(intent)
    }
}
