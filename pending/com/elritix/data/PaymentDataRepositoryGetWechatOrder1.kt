/*
 * Acts as a one-argument function that turns a WechatPayModel into a WechatPayOrder, copying the
 * detail fields into a local b4_2 instance before returning a new WechatPayOrder.
 */
package com.elritix.data

import androidx.appcompat.widget.b4_2
import com.elritix.data.network.model.WechatPayModel
import app.model.WechatPayOrder

internal object PaymentDataRepositoryGetWechatOrder1 : Function1<WechatPayModel, WechatPayOrder> {
    override fun invoke(it: WechatPayModel): WechatPayOrder {
        // A null detail skips the copy block entirely; the return statement after it runs in both
        // cases.
        it.detail?.let { detail ->
            val req = b4_2()
            req.a_3 = detail.appid
            req.b = detail.partnerid
            req.c = detail.prepayid
            req.d = detail.packageField
            req.e = detail.noncestr
            req.f = detail.timestamp
            req.g = detail.sign
        }
        return WechatPayOrder()
    }
}
