package com.velnolor.app.ui.payment

import com.bumptech.glide.c_2
import payment.PurchaseInfo
import kotlin.Unit

class PurchaseConsumer(private val viewModel: PaymentViewModel) : (List<PurchaseInfo>?) -> Unit {
  override fun invoke(it: List<PurchaseInfo>?) {
    // Expects a non-null list; each purchase is passed on with its own channel.
    it!!.forEach { c_2.N(viewModel.paymentRepository, it.skuId, it.purchaseToken, it.channel) }
  }
}
