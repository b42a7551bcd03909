/*
 * Converts the dialog recommendation returned with a check-in into the domain DialogRecommend
 * through the shared mapDialogRecommend mapper.
 */
package com.elritix.data

import app.util.ModelMappersKt.mapDialogRecommend
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend

internal object WelfareCheckIn2 : Function1<DialogRecommendModel, DialogRecommend> {
    override fun invoke(model: DialogRecommendModel): DialogRecommend {
        return mapDialogRecommend(model)
    }
}
