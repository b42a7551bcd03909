/*
 * On a benefits request response, cancels the data component's pending balance refresh; the
 * message itself is not read.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel

class RequestBenefitsConsumer(private val repository: BenefitsDataRepository) : (MessageModel) -> Unit {
    override fun invoke(model: MessageModel) {
        repository.dataComponent.cancelBalanceRefresh()
    }
}
