/*
 * On a check-in response, calls cancelBalanceRefresh on the user source, then setUserFlag on the
 * database; the model is not read.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel

internal class WelfareCheckIn1(private val repository: UserDataRepository) :
    Function1<DialogRecommendModel, Unit> {
    override fun invoke(model: DialogRecommendModel) {

        repository.source.cancelBalanceRefresh()
        repository.source.database.setUserFlag()
    }
}
