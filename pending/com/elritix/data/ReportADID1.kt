/*
 * Handles the device-binding response by saving its token on the locally stored user.
 */
package com.elritix.data

import com.elritix.data.network.model.BindDeviceModel

internal class ReportADID1(private val repository: UserDataRepository) :
    Function1<BindDeviceModel, Unit> {
    override fun invoke(model: BindDeviceModel) {

        // An unbound result or a missing local user leaves the database untouched.
        if (model.isBound) {
            val user = repository.source.database.database.appDatabase.userDao().loadUser()
            user?.adToken = model.token
            // The token is set on the loaded object first, so copyUserExtras receives the user
            // with the new adToken.
            user?.let {
                repository.source.database.copyUserExtras(user)
            }
        }
    }
}
