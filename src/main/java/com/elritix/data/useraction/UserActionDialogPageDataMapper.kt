/*
 * Converts a keyed set of network action-detail models into app action details. Every key is kept,
 * and each value is converted by the repository's action mapper.
 */
package com.elritix.data.useraction

import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import app.userdialog.UserActionPopActionDetail

object UserActionDialogPageDataMapper :
    (Map<String, UserActionPopActionDetailModel>) -> Map<String, UserActionPopActionDetail> {
    override fun invoke(it: Map<String, UserActionPopActionDetailModel>): Map<String, UserActionPopActionDetail> {
        return it.mapValues { k ->
            UserActionRepository.mapAction(k.value)
        }.toMutableMap()
    }

}
