/*
 * Creates a new, empty mutable set of ints on each call.
 */
package app.framework.common.ui.reader_group

internal object ContentChapterIdsFactory : () -> MutableSet<Int> {
    override fun invoke(): MutableSet<Int> = mutableSetOf()
}
