package group.deny.ad.core

import group.deny.ad.core.database.AdsConfigDao
import group.deny.ad.core.database.AdsConfigEntity

// The ad-config steps of this package name the argument (userId = ...), which the Java DAO's
// members don't take: these hand the call on to them.

@Suppress("UNCHECKED_CAST")
internal fun AdsConfigDao.getAdsConfigsByUserId(userId: Int): List<AdsConfigEntity> =
    getAdsConfigsByUserId(userId) as List<AdsConfigEntity>

internal fun AdsConfigDao.deleteByUserId(userId: Int) = deleteByUserId(userId)
