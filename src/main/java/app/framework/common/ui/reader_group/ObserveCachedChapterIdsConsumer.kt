/*
 * Forwards each received set of cached chapter IDs, unchanged, to cachedIdsSubject for its
 * observers.
 */
package app.framework.common.ui.reader_group

/**
 * 接收最新状态以便更新当前缓存状态
 */
internal class ObserveCachedChapterIdsConsumer(
    private val viewModel: BookReaderViewModel
) : (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) {
        viewModel.cachedIdsSubject.onNext(it)
    }
}
