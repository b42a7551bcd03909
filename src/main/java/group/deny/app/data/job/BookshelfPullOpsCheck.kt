package group.deny.app.data.job

import repository.BookRepository

private class BookshelfPullOpsCheck(
    private val ops: List<Any>,
    private val repository: BookRepository
) : (List<Int>) -> Unit {
    /**
     * The list argument is ignored; only the ops captured at construction matter.
     */
    override fun invoke(list: List<Int>) {
        // Pending ops end the pull with an error
        if (ops.isNotEmpty()) {
            ops.first()
            throw NullPointerException()
        }
    }
}
