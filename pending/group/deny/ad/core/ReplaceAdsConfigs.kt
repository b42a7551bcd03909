/*
 * Replaces the current user's cached ad configs with a fetched container while keeping how
 * recently each page was shown. invoke stamps the update time and reads the existing rows. It
 * builds one entity per config with lastShowTime 0, then copies back the cached lastShowTime for
 * any page already present. Only then are the user's old rows deleted and the new list inserted in
 * one block, followed by invalidating the "ads" key so readers reload.
 */
package group.deny.ad.core

import com.elritix.common.transform.RxStore
import group.deny.ad.core.database.AdsConfigEntity
import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.database.LocalProvider
import rc.AdConfigsContainer

private class ReplaceAdsConfigs(
    private val repository: AdsDataRepository,
) : Function1<AdConfigsContainer, Unit> {
    override operator fun invoke(container: AdConfigsContainer) {
        repository.setConfigUpdateTime(System.currentTimeMillis())
        val database = (repository.dependencies.details as LocalProvider).store.database as AppDatabase
        val currentUserId = repository.dependencies.currentUserId()
        // This read must happen before the old rows are deleted below; reading afterwards would
        // find nothing and every lastShowTime would stay 0.
        val cacheConfigs =
            database.adsConfigDao().getAdsConfigsByUserId(userId = currentUserId)
        container.configs.values.toList().map {
            AdsConfigEntity(
                id = it.id,
                userId = currentUserId,
                platform = it.platform,
                page = it.page,
                pageTitle = it.pageTitle,
                desc = it.desc,
                reward = it.reward,
                showNum = it.showNum,
                interval = it.interval,
                lastShowTime = 0,
                totalNum = it.totalNum,
                versionId = it.versionId,
                nextAdIntervalTime = it.nextAdIntervalTime,
                loopNum = it.loopNum,
                adType = it.adType,
                sortOrder = it.sortOrder,
                isEnabled = it.isEnabled
            )
        }.onEach { newEntity ->
            // Keep the last show time of pages that were already cached.
            val lastShowTime = cacheConfigs.firstOrNull {
                // Rows are matched by page, not id, and the first cached match wins. Example: a
                // cached page shown at 5000 gives the new entity for that page 5000, while a page
                // not in the cache keeps 0.
                it.page == newEntity.page
            }?.lastShowTime
            if (lastShowTime != null) {
                newEntity.lastShowTime = lastShowTime
            }
        }.also {
            database.adsConfigDao().deleteByUserId(userId = currentUserId)
            val dao = database.adsConfigDao()
            // Insert all entities inside one Room transaction.
            val db = dao.db
            db.b()
            db.c()
            // The finally block runs even if the insert throws, so the calls made before the try
            // are always followed by db.f().
            try {
                dao.insertionAdapter.g(it)
                db.q()
            } finally {
                db.f()
            }
            RxStore.invalidate("ads")
        }
    }
}
