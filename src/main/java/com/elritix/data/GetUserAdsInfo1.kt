/*
 * Writes the VIP ownership data from the server into the local database through updateVipInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel

internal class GetUserAdsInfo1(private val repository: UserDataRepository) :
    Function1<UserVipOwnerModel, Unit> {
    override fun invoke(model: UserVipOwnerModel) {

        repository.source.database.updateVipInfo(model)
    }
}
