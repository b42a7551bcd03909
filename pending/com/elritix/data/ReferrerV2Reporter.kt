/*
 * Function object holding a TrackingDataRepository that consumes a MessageModel and returns
 * nothing.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel

internal class ReferrerV2Reporter(
    private val repository: TrackingDataRepository
) : (MessageModel) -> Unit {
    override fun invoke(messageModel: MessageModel) {
        throw NullPointerException()
    }
}
