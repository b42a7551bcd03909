/*
 * Stores a freshly fetched profile by building a User entity from the response and passing it to
 * copyUserExtras on the database.
 */
package com.elritix.data

import com.elritix.data.network.model.UserModel
import entity.User

internal class GetUserInfo1(private val repository: UserDataRepository) :
    Function1<UserModel, Unit> {
    override fun invoke(model: UserModel) {

        // The three arguments between the VIP state and the follow count are fixed to 0, null and
        // null instead of coming from the model; the arguments are positional, so their order must
        // follow the User constructor.
        repository.source.database.copyUserExtras(
            User(
                model.userId,
                model.nick,
                model.avatar,
                model.mobile,
                model.email,
                model.emailVerify,
                model.regTime,
                model.vipLevel,
                model.vipTime,
                model.vipExpiry,
                model.coin,
                model.premium,
                model.dedicatedPremium,
                model.checkIn,
                model.vipState,
                0,
                null,
                null,
                model.followAuthorNumber,
                model.userIdentity
            )
        )
    }
}
