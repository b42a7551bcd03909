/*
 * Filter predicate that passes only non-empty book history id sets.
 */
package group.deny.app.data.job

internal object BookHistoryIdsNonEmpty : (Set<Int>) -> Boolean {
    override fun invoke(it: Set<Int>) = it.isNotEmpty()
}
