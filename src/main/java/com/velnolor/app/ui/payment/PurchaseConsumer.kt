package com.velnolor.app.ui.payment

import payment.PurchaseInfo
import kotlin.Unit

class PurchaseConsumer(private val viewModel: PaymentViewModel) : (List<PurchaseInfo>?) -> Unit {
  override fun invoke(it: List<PurchaseInfo>?) {
    // Expects a non-null list; each purchase is passed on with its own channel.
    it!!.forEach { savePurchaseToken(viewModel.paymentRepository, it.skuId, it.purchaseToken, it.channel) }
  }

  /**
   * Stores the store's token on the newest local order of sku on channel, so that the order is
   * found again among the pending orders (those with a token) until the server completes it.
   */
  private fun savePurchaseToken(repository: com.elritix.data.PurchaseDataRepository, sku: String, token: String, channel: String?) {
    val database = repository.coreStore.database.local.appDatabase
    database.openHelper.writableDatabase.execSQL(
        "update payment_order set purchaseToken = ? where id = (select id from payment_order" +
            " where skuId = ? and channel = ? order by createTime desc limit 1)",
        arrayOf<Any?>(token, sku, channel ?: "")
    )
  }
}
