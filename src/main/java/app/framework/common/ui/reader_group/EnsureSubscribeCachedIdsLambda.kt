package app.framework.common.ui.reader_group

/**
 * Ensures that cached chapter IDs are observed on subscribe. Updates the UI with the cached chapter IDs.
 */
internal class EnsureSubscribeCachedIdsLambda(
    private val fragment: WelvaNoFragment
) : (Set<String>) -> Unit {
    override fun invoke(ids: Set<String>) {
        fragment.mAdapter.apply {
            // The new set replaces the previous ids, then the whole list redraws.
            this.readChapterIds.clear()
            this.readChapterIds.addAll(ids)
            notifyDataSetChanged()
        }
    }
}
