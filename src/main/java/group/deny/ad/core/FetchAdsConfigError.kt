/*
 * Handles a failed fetch by clearing the current user's cache when it looks unversioned. Only the
 * first cached row's versionId is checked, and with no rows nothing happens.
 */
package group.deny.ad.core

import com.elritix.common.transform.RxStore
import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.database.LocalProvider

private class FetchAdsConfigError(
    private val repository: AdsDataRepository
) : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        val database = (repository.dependencies.details as LocalProvider).store.database as AppDatabase
        val currentUserId = repository.dependencies.currentUserId()
        val cacheConfigs = database.adsConfigDao().getAdsConfigsByUserId(userId = currentUserId)
        // Example: a first row with versionId 0 clears every row of that user, while versionId 12
        // keeps them.
        if (cacheConfigs.isNotEmpty() && cacheConfigs[0].versionId <= 0) {
            database.adsConfigDao().deleteByUserId(userId = currentUserId)
            RxStore.invalidate("ads")
        }
    }
}
