/*
 * Stateless function object mapping a network configs model to an rc.AdConfigsContainer through
 * toAdConfigMap.
 */
package group.deny.ad.core

import group.deny.ad.core.network.AdsConfigsModel
import rc.AdConfigsContainer

private object ContainerModelMapper : Function1<AdsConfigsModel, AdConfigsContainer> {
    override operator fun invoke(it: AdsConfigsModel) = it.toAdConfigMap()
}
