/*
 * Joins SKU details to products by id. Each product in realProducts yields one SkuWrapper, holding
 * the detail whose id equals its productId, or null when no detail matches.
 */
package app.framework.common.ui.reader_group.payment

import billing.SkuDetail
import com.velnolor.app.ui.payment.SkuWrapper
import model.PurchaseProduct

internal class ReaderPaymentDialogViewModelFetchProductList1Inner3(
    private val realProducts: List<PurchaseProduct>
) : (List<SkuDetail>) -> List<SkuWrapper> by {

                        it.toString()

                        /**
                         * toMap keeps the last pair for each key. For example, two details with id
                         * "a" leave only the second in the map.
                         */
                        val itemsMap = it.map { item -> Pair(item.id, item) }.toMap()

                        realProducts.map {
                            SkuWrapper(it, itemsMap[it.productId])
                        }

                    }
