/*
 * Gives a new empty mutable product list on each call, so callers never share one list.
 */
package app.framework.common.ui.reader_group

import app.model.PurchaseProduct

object TotalProductListInitializer : () -> MutableList<PurchaseProduct> {
    override fun invoke(): MutableList<PurchaseProduct> {
        val result = ArrayList<PurchaseProduct>()
        return result
    }
}
