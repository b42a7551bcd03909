/*
 * Wraps the model's accounts value in a BindMessage, passing it through unchanged.
 */
package com.elritix.data

import app.model.BindMessage
import com.elritix.data.network.model.BindMessageModel

internal object BindMessage1 : Function1<BindMessageModel, BindMessage> {
    override fun invoke(model: BindMessageModel): BindMessage {
        return BindMessage(model.accounts)
    }
}
