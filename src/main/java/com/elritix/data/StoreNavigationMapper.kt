/*
 * Maps navigation entries to StoreNavigation in order and stamps every item with the sect given at
 * construction. It is a class rather than an object because it holds that sect.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreNavigationModel
import model.StoreNavigation

class StoreNavigationMapper(private val sect: Int) : (List<StoreNavigationModel>) -> List<StoreNavigation> {
    override fun invoke(navigations: List<StoreNavigationModel>): List<StoreNavigation> {
        return navigations.map {
            StoreNavigation(
                it.title,
                it.url,
                it.icon,
                it.appLink,
                sect,
                it.action
            )
        }
    }
}
