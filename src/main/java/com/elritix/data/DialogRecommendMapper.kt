/*
 * Converts a DialogRecommendModel into the domain DialogRecommend by delegating wholly to
 * ModelMappersKt.mapDialogRecommend.
 */
package com.elritix.data

import app.util.ModelMappersKt
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend

object DialogRecommendMapper : (DialogRecommendModel) -> DialogRecommend {
    override fun invoke(model: DialogRecommendModel): DialogRecommend = ModelMappersKt.mapDialogRecommend(model)
}
