/*
 * Singleton layout callback that accepts a page layout and does nothing with it.
 */
package app.framework.common.ui.reader_group.extra

import layout.PageLayout

internal object ErrorLayoutNoOp : (PageLayout) -> Unit {
    override fun invoke(it: PageLayout) {}
}
