/*
 * Draws one purchasable product card in the reader's payment dialog. Its epoxy model sets product,
 * themeId, position, selectedPosition and the listeners, then calls refresh, which runs bind;
 * product is lateinit, so bind before it is set throws. The first binding access inflates the
 * layout and adds it to this view. bind fills price, description, badge and discount texts, picks
 * night or day colours, marks the card selected when position equals selectedPosition, reports
 * subscription cards to visibleChangeListener and sends position to listener on click.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import com.velnolor.app.R
import com.velnolor.app.ui.payment.SkuWrapper
import com.elritix.domain.model.PurchaseProduct.ProductType
import app.databinding.GooglePlaySkuDialogBinding
import app.book.db.UiTextUtils

class ReaderPaymentSkuDialogItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    lateinit var product: SkuWrapper

    private var theme = "theme.4"

    /** The reader theme the card is drawn in (set by its epoxy model). */
    var themeId: String
        get() = theme
        set(value) {
            theme = value
        }

    var position: Int = DEFAULT_VALUE

    var selectedPosition: Int = DEFAULT_VALUE

    var listener: ((Int) -> Unit)? = null

    var limitFinishListener: (() -> Unit)? = null

    var visibleChangeListener: ((View, SkuWrapper) -> Unit)? = null

    private val binding by lazy {
        GooglePlaySkuDialogBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_google_play_sku_dialog, this, false
            ).also { addView(it) })
    }

    @UiThread
    fun bind() {
        val wrapper = product
        val product = wrapper.product
        val skuModel = wrapper.sku
        // The stored price is divided by 100 before formatting, so a first-month price of 499
        // shows as 4.99 in the product's currency.
        val price = if (product.isFirstMonth) product.firstMonthPrice else product.priceValue
        var currPrice = UiTextUtils.formatPrice(price / 100F, product.currencyCode)

        binding.tvCoinNum.text = product.coinNum
        binding.tvSkuVouchers.apply {
            // INVISIBLE rather than GONE keeps the caption's space, so cards with and without a
            // premium line up.
            visibility = if (product.premium.isBlank()) View.INVISIBLE else View.VISIBLE
            binding.tvSkuVouchers.text =
                context.getString(R.string.purchase_sku_caption_short, product.premium)
        }

        // Time types 2 and 4 use the month wording and 6 the week wording; other types show the
        // bare price. The sku's own price text wins over the locally formatted price when the sku
        // is present.
        binding.tvSkuDesc.text = when (product.vipTimeType) {
            2, 4 -> context.getString(R.string.vip_item_product_month_holder, skuModel?.price ?: currPrice)
            6 -> context.getString(R.string.vip_item_product_week_holder, skuModel?.price ?: currPrice)
            else -> skuModel?.price ?: currPrice
        }

        binding.itemProductBadge.apply {
            visibility = if (product.badgeText.isBlank()) View.INVISIBLE else View.VISIBLE
            text = product.badgeText
            // The badge colour is applied only to a GradientDrawable background with a non-blank
            // colour; Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            background = background.apply {
                if (this is GradientDrawable && !product.badgeColor.isBlank()) {
                    setColor(Color.parseColor(product.badgeColor))
                }
            }
        }

        val showDiscount = product.productType != ProductType.SUBSCRIPTION
        binding.ivSkuVouchersPrize.visibility = if (showDiscount) View.VISIBLE else View.GONE

        val type = product.productType
        val prizeNum = product.prizePremiumNum
        val discount = product.discountDesc
        // Shown for a subscription with discount text, or for any product with a positive prize
        // count; a one-off product with prizeNum 0 hides the group.
        val visibility: Boolean = (type == ProductType.SUBSCRIPTION && discount.isNotEmpty()) || (prizeNum > 0)
        binding.tvSkuVouchersPrizeGroup.visibility = if (visibility) View.VISIBLE else View.GONE

        // Subscriptions get the smaller 9sp weekly discount text; other products show the prize
        // count at 12sp.
        binding.tvSkuDiscount.apply {
            if (type == ProductType.SUBSCRIPTION) {
                this.textSize = 9F
                this.text = context.getString(R.string.reader_sku_item_discount_week, discount)
            }else{
                this.textSize = 12F
                this.text = context.getString(R.string.purchase_sku_caption_short, prizeNum.toString())
            }
        }

        // Only the exact id "night_theme" picks the dark drawables; the default "theme.4" and any
        // other id use the light branch.
        if (theme == "night_theme") {
            binding.layoutLocalPrice.setBackgroundResource(R.drawable.bg_reader_product_local_price_item_black_selector)
            binding.layoutItem.setBackgroundResource(R.drawable.bg_item_payment_list_black_selector)
            binding.lineView.setLineColor(Color.parseColor("#344E6D"))
            binding.tvCoinNum.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (position == selectedPosition) R.color.white else R.color.color_80FFFFFF
                )
            )
        } else {
            binding.layoutLocalPrice.setBackgroundResource(R.drawable.bg_reader_product_local_price_item_selector)
            binding.layoutItem.setBackgroundResource(R.drawable.bg_item_payment_list_selector)
            binding.lineView.setLineColor(Color.parseColor("#C0CBD8"))
            binding.tvCoinNum.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            )
        }
        // These selected flags drive the selector backgrounds, so only the card whose position
        // equals selectedPosition is drawn highlighted.
        binding.layoutLocalPrice.isSelected = position == selectedPosition
        binding.layoutItem.isSelected = position == selectedPosition
        binding.selectIndicator.isSelected = position == selectedPosition

        // Runs on every bind, so a rebind of a subscription card reports it to the listener again.
        if (this.product.product.productType == ProductType.SUBSCRIPTION) {
            visibleChangeListener?.invoke(binding.root, this.product)
        }

        // The click reads the position field at click time, so a later rebind with a new position
        // changes what is reported.
        binding.root.setOnClickListener {
            listener?.invoke(position)
        }
    }

    /** Redraws the card from its fields; the epoxy model calls it once the fields are bound. */
    fun refresh() {
        bind()
    }
}
