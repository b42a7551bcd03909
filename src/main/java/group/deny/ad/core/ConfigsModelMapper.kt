/*
 * Delegates to toAdConfigMap, but the result is app.model.AdsConfig under a local alias, not
 * rc.AdConfigsContainer.
 */
package group.deny.ad.core

import group.deny.ad.core.network.AdsConfigsModel
import app.model.AdsConfig as AdConfigsContainer

private object ConfigsModelMapper : Function1<AdsConfigsModel, AdConfigsContainer> {
    override operator fun invoke(it: AdsConfigsModel): AdConfigsContainer = it.toAdConfigMap()
}
