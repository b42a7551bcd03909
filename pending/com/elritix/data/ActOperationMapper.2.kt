package com.elritix.data

import app.util.ModelMappersKt
import com.elritix.data.network.model.ActOperationModel
import com.elritix.domain.model.ActOperation

/**
 * Delegates to the shared toActOperation extension from app.util.
 */
internal object ActOperationMapper : (ActOperationModel) -> ActOperation {
    override fun invoke(model: ActOperationModel): ActOperation {
        return ModelMappersKt.mapActOperation(model)

    }
}
