/*
 * Passes a bookmark resource only while the reader has a current chapter. Its content is ignored.
 */
package app.framework.common.ui.reader_group

import resource.Resource

internal class EnsureSubscribeBookmarkFilterLambda(
    private val fragment: WelvaNoFragment
) : (Resource<*>) -> Boolean {
    override fun invoke(it: Resource<*>): Boolean = fragment.readerViewModel.currentChapter != null
}
