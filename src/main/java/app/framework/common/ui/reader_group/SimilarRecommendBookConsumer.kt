/*
 * Pushes each received recent-collect result onto the view model's stateSubject unchanged.
 */
package app.framework.common.ui.reader_group

import app.model.RecentCollect

internal class SimilarRecommendBookConsumer(
    private val owner: BookReaderViewModel,
) : (RecentCollect) -> Unit {
    override fun invoke(recentCollect: RecentCollect) {
        owner.stateSubject.onNext(recentCollect)
    }
}
