/*
 * A callback run with a fetched AdsConfig: it stores the current time in milliseconds as the
 * repository's last refresh time, then clears data for the user id captured when the callback was
 * built.
 */
package com.elritix.data

import model.AdsConfig

private class AdsDataRepositoryFetchAdsConfig2(repository: AdsDataRepository, oldUserId: Int) : ((AdsConfig) -> Unit) {
    override fun invoke(config: AdsConfig) {
        repository.updateLastRefreshTime(System.currentTimeMillis())
        repository.clearDataOfChangeUser(oldUserId)
    }

    private val repository = repository
    private val oldUserId = oldUserId
}
