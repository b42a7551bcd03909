/*
 * Keeps read logs whose chapter id differs from the given chapter id.
 */
package app.framework.common.ui.reader_group

import app.model.ReadLog

internal class ReadLogFilter(
    private val chapterId: Int,
) : (ReadLog) -> Boolean {
    override fun invoke(it: ReadLog): Boolean {
        return it.chapterId != chapterId
    }
}
