/*
 * Rebuilds a completed order with a local order id, read synchronously through Room from the
 * payment_order table by sku, channel and creation time; all other fields are copied unchanged.
 */
package com.velnolor.app.ui.main

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.velnolor.app.ui.payment.CompleteOrder
import com.elritix.data.PurchaseDataRepository

/**
 * 完成订单映射器，生成 [CompleteOrder]
 */
class CompleteOrderMapper(
 private val viewModel: RestoreBillViewModel
) : (CompleteOrder) -> CompleteOrder
{
    override fun invoke(order: CompleteOrder): CompleteOrder {
        val repository = viewModel.repository as PurchaseDataRepository
        val dao = repository.coreStore.database.database.appDatabase.paymentOrderDao()
        // A row qualifies only if its createTime is greater than now minus 86400, in
        // currentTimeMillis units; for example, now = 1,000,000 gives a threshold of 913,600.
        val createdAfter = System.currentTimeMillis() - 86400
        // 查询本地保存的同一商品、同一渠道的订单号
        val query = RoomSQLiteQuery.acquire("select id from payment_order where skuId=? and channel=? and createTime > ?", 3)
        query.bindString(1, order.sku)
        query.bindString(2, order.channel)
        query.bindLong(3, createdAfter)
        dao.database.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(dao.database, query, false, null)
        var orderId: String? = null
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                orderId = cursor.getString(0)
            }
        } finally {
            cursor.close()
            query.release()
        }
        // With no row, or a null id in the first row, the order id becomes an empty string.
        if (orderId == null) {
            orderId = ""
        }
        return CompleteOrder(order.packageName, order.sku, order.purchaseToken, orderId, order.channel)
    }
}
