/*
 * A callback run with a fetched AdsConfig whose only effect is to record the current time in
 * milliseconds as the repository's last refresh time.
 */
package com.elritix.data

import model.AdsConfig

private class AdsDataRepositoryFetchAdsConfig4(repository: AdsDataRepository) : ((AdsConfig) -> Unit) {
    override fun invoke(config: AdsConfig) {
        repository.updateLastRefreshTime(System.currentTimeMillis())
    }

    private val repository = repository
}
