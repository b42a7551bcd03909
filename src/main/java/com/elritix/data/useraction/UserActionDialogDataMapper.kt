/*
 * Converts a network dialog model into the app's dialog data. It copies the expire time and
 * rebuilds each pop under its original key, keeping its runtime and passing every action through
 * the repository's action mapper.
 */
package com.elritix.data.useraction

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import app.userdialog.UserActionDialogData
import app.userdialog.UserActionPop

object UserActionDialogDataMapper : (UserActionDialogDataModel) -> UserActionDialogData {
    override fun invoke(value: UserActionDialogDataModel): UserActionDialogData {
        return UserActionDialogData(
            expireTime = value.expireTime,
            pops = value.pops.mapValues {
                UserActionPop(
                    runtime = it.value.runtime,
                    actions = it.value.actions.mapValues { UserActionRepository.mapAction(it.value) }.toMutableMap()
                )
            }.toMutableMap()
        )
    }
}
