/*
 * Converts one cached entity to an rc.AdConfig through toModel.
 */
package group.deny.ad.core

import group.deny.ad.core.database.AdsConfigEntity
import rc.AdConfig

private object AdsConfigEntityToModel : Function1<AdsConfigEntity, AdConfig> {
    override operator fun invoke(it: AdsConfigEntity) = it.toModel()
}
