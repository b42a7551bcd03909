/*
 * Acts as a one-argument function that extracts the order string from an AliPayModel and returns
 * it unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.AliPayModel

internal object PaymentDataRepositoryGetAlipayOrder1 : Function1<AliPayModel, String> {
    override fun invoke(it: AliPayModel): String {
        return it.order
    }
}
