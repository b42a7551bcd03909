/*
 * Predicate that matches bulk-unlock items whose selected value equals the download list's
 * defaultSelected value.
 */
package app.framework.common.ui.reader_group.extra

import app.model.BulkUnlockItem
import app.model.ChapterDownloadList

internal class ChapterSelectionMatcher(
    private val thisRun: ChapterDownloadList
) : (BulkUnlockItem) -> Boolean {
    override fun invoke(it: BulkUnlockItem): Boolean = thisRun.defaultSelected == it.selected
}
