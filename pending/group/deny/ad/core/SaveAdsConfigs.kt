/*
 * Writes a fetched config container to the cache, inserting each config as its own entity. invoke
 * stamps the update time and picks the user whose rows to clear. It deletes those rows,
 * invalidates "ads", then builds each entity with lastShowTime 0 and inserts it alone. Unlike a
 * full replace, earlier show times are not carried over.
 */
package group.deny.ad.core

import com.elritix.common.transform.RxStore
import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.database.AdsConfigEntity
import group.deny.ad.core.database.LocalProvider
import rc.AdConfigsContainer

private class SaveAdsConfigs(
    private val repository: AdsDataRepository,
    private val oldUserId: Int
) : Function1<AdConfigsContainer, Unit> {
    override operator fun invoke(container: AdConfigsContainer) {
        repository.setConfigUpdateTime(System.currentTimeMillis())
        val database = (repository.dependencies.details as LocalProvider).store.database as AppDatabase
        // -1 means no earlier user was given. Example: oldUserId 7 clears user 7's rows, while -1
        // clears the current user's rows.
        val userId = if (oldUserId == -1) repository.dependencies.currentUserId() else oldUserId
        database.adsConfigDao().deleteByUserId(userId)
        RxStore.invalidate("ads")
        container.configs.values.map {
            val entity = AdsConfigEntity(
                id = it.id,
                userId = repository.dependencies.currentUserId(),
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
            val dao = database.adsConfigDao()
            // Insert the entity inside a Room transaction.
            val db = dao.db
            db.b()
            db.c()
            try {
                dao.insertionAdapter.f(entity)
                db.q()
            } finally {
                db.f()
            }
            // Invalidated once per config, so readers can be notified after each insert rather
            // than once at the end.
            RxStore.invalidate("ads")
        }
    }
}
