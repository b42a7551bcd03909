/*
 * On a benefits refresh response, cancels the data component's pending balance refresh and ignores
 * the message content.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel

class RequestBenefitsRefreshConsumer(private val repository: BenefitsDataRepository) : (MessageModel) -> Unit {
    override fun invoke(model: MessageModel) {
        repository.dataComponent.cancelBalanceRefresh()
    }
}
