/*
 * Works as a no-argument function that inflates the fuel bag SKU layout with no parent and returns
 * a new binding on each call; the caller must attach the root view itself.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import com.velnolor.app.R
import app.databinding.FuelBagSkuBinding

class ReaderPaymentFuelBagSkuItemBinding(
    private val context: Context,
    private val item: ReaderPaymentFuelBagSkuItem
) : () -> FuelBagSkuBinding {
    override fun invoke(): FuelBagSkuBinding {
        return FuelBagSkuBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, null, false)
        )
    }
}
