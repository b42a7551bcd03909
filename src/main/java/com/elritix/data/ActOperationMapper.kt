/*
 * Maps operation models to app types through two overloads. The public one converts a whole
 * ActOperationListModel with mapActOperationList. The internal operator converts a single
 * ActOperationModel with mapActOperation.
 */
package com.elritix.data

import app.model.ActOperationResult
import app.util.ModelMappersKt
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.domain.model.ActOperation

object ActOperationMapper : (ActOperationListModel) -> ActOperationResult {
    override fun invoke(model: ActOperationListModel): ActOperationResult = ModelMappersKt.mapActOperationList(model)

    /**
     * This overload is internal, so only code in this module can call it; Kotlin picks the
     * overload from the argument type.
     */
    internal operator fun invoke(model: ActOperationModel): ActOperation {
        return ModelMappersKt.mapActOperation(model)

    }
}
