/*
 * Converts an ActOperationListModel with mapActOperationList and applies no time filter, unlike
 * ActOperationLoader, which first drops inactive items.
 */
package com.elritix.data

import app.model.ActOperationResult
import app.util.ModelMappersKt
import com.elritix.data.network.model.ActOperationListModel

object SplashActOperationMapper : (ActOperationListModel) -> ActOperationResult {
    override fun invoke(model: ActOperationListModel): ActOperationResult = ModelMappersKt.mapActOperationList(model)
}
