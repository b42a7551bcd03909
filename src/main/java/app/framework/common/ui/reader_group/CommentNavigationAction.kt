/*
 * Starts the comment activity for the fragment's current book, passing the book id as a string
 * under book_id and using the hosting activity as the context.
 */
package app.framework.common.ui.reader_group

import android.content.Intent
import com.velnolor.app.ui.comment.CommentActivity

/*
 * Opens the comments of the current book
 * Implements Function0<Unit>
 */
class CommentNavigationAction(
    private val fragment: WelvaNoFragment
) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireActivity()
        val bookId = fragment.getBookId().toString()
        val intent = Intent(context, CommentActivity::class.java)
        intent.putExtra("book_id", bookId)
        context.startActivity(intent)
    }
}
