/*
 * Turns a network configs model into an rc.AdConfigsContainer by delegating to toAdConfigMap.
 */
package group.deny.ad.core

import group.deny.ad.core.network.AdsConfigsModel
import rc.AdConfigsContainer

private object ConfigsBookModelMapper : Function1<AdsConfigsModel, AdConfigsContainer> {
    override operator fun invoke(it: AdsConfigsModel) = it.toAdConfigMap()
}
