/*
 * Adds ids that shieldIds does not yet hold and emits only those new ones on the shield subject. A
 * null list, or one with nothing new, emits nothing.
 */
package app.framework.common.ui.reader_group

internal class ShieldListHandler(private val viewModel: BookReaderViewModel) :
    (List<Int>?) -> Unit {
    override fun invoke(it: List<Int>?) {
        it?.let {
            // Each id is checked against shieldIds as it stood before this call, so a repeat such
            // as [3, 3] with 3 unseen is kept twice.
            val shieldedIds = it.mapIndexedNotNull { _, id ->
                if (!viewModel.shieldIds.contains(id))
                    id
                else null
            }
            if (shieldedIds.isNotEmpty()) {
                viewModel.shieldIds.addAll(shieldedIds)
                viewModel.shieldSubject.onNext(shieldedIds)
            }
        }
    }
}
