/*
 * Handles the choice of a payment product. It stores the product in the shared reference, then
 * shows or hides the weekly subscription description and discount labels and fills in their text.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import android.view.View
import com.velnolor.app.R
import com.velnolor.app.ui.payment.SkuWrapper
import com.elritix.domain.model.PurchaseProduct
import app.databinding.PaymentBinding
import kotlin.jvm.internal.Ref

internal class PaymentProductSelectAction(
    private val payProduct: Ref.ObjectRef<SkuWrapper?>,
    private val binding: PaymentBinding,
    private val context: Context
) : (SkuWrapper) -> Unit {
    override fun invoke(product: SkuWrapper) {
        payProduct.element = product
        val detail = product.product
        // Both labels show only for a SUBSCRIPTION product with isFirstMonth set. Any other
        // product hides them and returns before any text is set.
        val isWeek = detail.productType == PurchaseProduct.ProductType.SUBSCRIPTION && detail.isFirstMonth
        binding.paymentSubscriptionWeekDes.visibility = if (isWeek) View.VISIBLE else View.GONE
        binding.paymentWeekDiscount.visibility = if (isWeek) View.VISIBLE else View.GONE
        if (!isWeek) {
            return
        }

        binding.paymentWeekDiscount.text = context.getString(
            R.string.reader_payment_week_off,
            detail.firstMonthDiscount
        )
        // priceValue is divided by 100 for display, for example 499 becomes "4.99".
        val price = detail.priceValue
        // A vipTimeType of 2, 4 or 6 picks the month, year or week string. Any other value leaves
        // the description empty.
        binding.paymentSubscriptionWeekDes.text = when (detail.vipTimeType) {
            2 -> context.getString(
                R.string.reader_payment_month_desc,
                (price / 100f).toString()
            )

            4 -> context.getString(
                R.string.reader_payment_year_desc,
                (price / 100f).toString()
            )

            6 -> context.getString(
                R.string.reader_payment_week_desc,
                (price / 100f).toString()
            )

            else -> ""
        }
    }
}
