package app.framework.common.ui.reader_group.extra

import layout.PageLayout

/**
 * Layout callback that does nothing, so the loading view is not restyled.
 */
internal object LoadingLayoutNoOp : (PageLayout) -> Unit {
    override fun invoke(it: PageLayout) {}
}
