/*
 * Filter predicate that passes only non-empty bookshelf id sets.
 */
package group.deny.app.data.job

private object BookshelfIdsNonEmpty : (Set<Int>) -> Boolean {
    override fun invoke(it: Set<Int>) = it.isNotEmpty()
}
