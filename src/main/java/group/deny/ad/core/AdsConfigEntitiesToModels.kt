/*
 * Maps each cached entity to a config.AdConfig via toModel, keeping order; empty input yields an
 * empty list.
 */
package group.deny.ad.core

import group.deny.ad.core.database.AdsConfigEntity
import config.AdConfig

private object AdsConfigEntitiesToModels : Function1<List<AdsConfigEntity>, List<AdConfig>> {
    override operator fun invoke(it: List<AdsConfigEntity>): List<AdConfig> = it.map { entity ->
        entity.toModel()
    }
}
