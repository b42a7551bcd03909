package com.elritix.data

import app.model.ActOperationResult
import app.util.ModelMappersKt
import com.elritix.data.network.model.ActOperationListModel

object ActOperationMapper : (ActOperationListModel) -> ActOperationResult {
    /**
     * Maps every item and does not apply the start/end time filter used in ActOperationLoader.
     */
    override fun invoke(model: ActOperationListModel): ActOperationResult = ModelMappersKt.mapActOperationList(model)
}
