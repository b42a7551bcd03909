/*
 * Builds the pages shown inside an ExtraView for error, loading, payment, unlock, login and book
 * home states, by inflating a layout into the ExtraView and connecting its buttons to callbacks
 * supplied by the caller. Every bind method follows the same contract. It inflates the layout
 * without attaching it, adds the root to the ExtraView, and sets onRecycle to remove that root
 * again. It also sets onReDraw so theme-dependent colors are reapplied. The payment, unlock and
 * home pages also set refreshExtraData, so later data updates patch the existing views instead of
 * rebuilding the page. The payment and unlock pages keep their current selection in Ref.ObjectRef
 * boxes shared between the bind method and its listeners, and both pages format their price line
 * through bindPriceHint.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager

import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogController
import app.framework.common.ui.reader_group.unlock.ReaderUnlockBulkAdapter

import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.payment.SkuWrapper
import com.velnolor.app.widgets.LineLimitFlowLayout
import com.welvano.app.extra.ExtraView

import app.databinding.BookDetailViewBinding
import app.databinding.ChapterUnlockBinding
import app.databinding.PaymentBinding
import app.databinding.PaymentPriceBinding
import app.databinding.PaymentBalanceHeaderBinding
import databinding.ReaderErrorBinding
import databinding.ReaderLoadingBinding
import databinding.ReaderLoginBinding

import resource.*

import group.deny.app.widgets.StatusLayout
import group.deny.reader.config.ReaderOptions

import listener.PaymentActionListener
import listener.UnlockClickListenerSource

import app.model.Book
import app.model.BulkUnlockItem
import app.model.PaymentChannel

import layout.PageLayout

import reader.state.ReaderBalance
import reader.state.ReaderHomePageData
import reader.state.ReaderPaymentData
import reader.state.ReaderUnlockData

import app.ui.layout.StatusLayoutController

import app.book.db.ScreenUtils as DisplayUtils
import app.book.db.UiTextUtils

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Apart from the main-thread scope, the object holds no per-page state: each bind call keeps its
 * binding and selection boxes in its own closures, so one object serves every ExtraView.
 */
object ReaderExtraViews : CoroutineScope {

    /** The object itself, the receiver the click dispatch runs its branches in. */
    @JvmField
    val instance: ReaderExtraViews = this

    /**
     * Main-dispatcher scope returned by the coroutineContext override at the end of the object, so
     * coroutines started on this object run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Retry page. The retry button passes the exact item this page was bound with back to
     * loadListener, so the caller knows which page to reload; nothing here is themed, so redraw
     * has no work to do.
     */
    fun bindErrorView(
        context: Context,
        item: Any,
        extra: ExtraView,
        loadListener: (Any) -> Unit
    ) {
        // Inflated with attachToRoot false so layout params come from extra, while the root is
        // added explicitly below, where onRecycle can remove it again.
        val binding = ReaderErrorBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.reader_error_layout,
                extra,
                false
            )
        )
        binding.retryButton.setOnClickListener {
            loadListener.invoke(item)
        }
        extra.addView(binding.rootView)
        // Recycling must detach the inflated root; a reused ExtraView would otherwise keep the old
        // page as a child next to the next one.
        extra.onRecycle = {
            extra.removeView(binding.rootView)
        }
        extra.onReDraw = {
        }
    }

    /**
     * Same inflate, add and remove cycle as the error page, but without buttons or theme work.
     */
    fun bindLoadingView(
        context: Context,
        extra: ExtraView
    ) {
        val binding = ReaderLoadingBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.reader_loading_page_layout,
                extra,
                false
            )
        )

        extra.addView(binding.rootView)
        extra.onRecycle = {
            extra.removeView(binding.rootView)
        }
        extra.onReDraw = {
        }
    }

    /**
     * Builds the payment page. Channel defaults, balance header, purchase listener and product
     * list are wired only when item is a ReaderPaymentData; for any other item the page has only
     * its status layout and theme. The current selection lives in skuItem, curPayChannel and
     * defaultChannelCode: the controller callbacks write into them, and the boxes themselves are
     * handed to PaymentClickListener and ReaderPaymentItemClickListener.
     */
    fun bindPaymentView(
        context: Context,
        item: Any?,
        extra: ExtraView,
        detail: PaymentActionListener,
        paymentCallback: () -> Unit,
        onItemVisible: (View, String) -> Unit,
        loadData: PageLayout,
    ) {
        val binding = PaymentBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.reader_payment_layout,
                extra,
                false
            )
        )
        // The empty and error views are configured up front, and bindPaymentState decides later
        // which one is visible; the error view's retry calls paymentCallback.
        val statusLayoutController = StatusLayoutController(binding.productPageState)
        statusLayoutController.showEmptyState(
            R.drawable.img_list_empty_state,
            context.getString(R.string.there_is_nothing)
        )
        statusLayoutController.showErrorWithRetry(context.getString(R.string.something_went_wrong)) {
            paymentCallback()
        }
        // The controller becomes a lifecycle observer only if the ExtraView already has a
        // lifecycle owner in its view tree at bind time; otherwise it is cleaned up solely through
        // onDestroy in onRecycle.
        extra.findViewTreeLifecycleOwner()?.also { lifeCycleOwner ->
            statusLayoutController.lifecycleOwner = lifeCycleOwner
            lifeCycleOwner.lifecycle.addObserver(statusLayoutController)
        }
        // Any layout change, such as a resize, invalidates the item decorations so the spacing
        // decoration recomputes its offsets for the new bounds.
        binding.productList.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.productList.invalidateItemDecorations()
        }
        applyPaymentTheme(context, loadData, binding)

        // Created whether or not item carries payment data, because onReDraw calls
        // callback.onReDraw in either case.
        val callback: ReaderPaymentDialogController =
            ReaderPaymentDialogController(loadData)
        // Shared with the click listeners, which read the current selection when clicked
        val skuItem = Ref.ObjectRef<SkuWrapper>()
        // Left unset when the data has no payment channels; defaultChannelCode then keeps the
        // empty string assigned below.
        val curPayChannel = Ref.ObjectRef<PaymentChannel>()
        val defaultChannelCode = Ref.ObjectRef<String>()
        defaultChannelCode.element = ""
        var defaultSelectChannel = ""
        if (item != null && item is ReaderPaymentData) {
            // The first channel in the list becomes the current channel and its code the default
            // code.
            if (item.paymentChannels.isNotEmpty()) {
                curPayChannel.element = item.paymentChannels[0]
                defaultChannelCode.element = curPayChannel.element.code
            }
            // The visible status view is chosen from item.paymentState before the rest of the page
            // is filled.
            bindPaymentState(item, statusLayoutController, context)
            val user_balance = item.balance
            if (user_balance != null) {
                val price = user_balance.price.toString()
                val originalPrice = user_balance.originalPrice.toString()
                // Discount is detected by comparing the printed values. For example, price 30
                // against originalPrice 50 gives "30" != "50", which turns on the styled original
                // price in bindPriceHint.
                val hasDiscount = price != originalPrice
                val priceOrigin =
                    context.getString(
                        R.string.subscribe_chapter_price_origin,
                        originalPrice
                    )
                // Type 4 selects the subscribe_chapter_price_all hint and also hides the
                // auto-unlock view below; any other type uses subscribe_chapter_price_this and
                // shows it.
                val hintStringResourceID = if (user_balance.type == 4)
                    R.string.subscribe_chapter_price_all
                else
                    R.string.subscribe_chapter_price_this
                val hintString = context.getString(hintStringResourceID)
                bindPriceHint(
                    hintString,
                    price,
                    context,
                    hasDiscount,
                    priceOrigin,
                    binding.balanceHeader
                )
                binding.balanceHeader.coinValue.text = user_balance.coin.toString()
                binding.balanceHeader.voucherValue.text = user_balance.voucher.toString()
                binding.balanceHeader.gemsValue.text = user_balance.gems.toString()
                binding.autoUnlock.visibility = if (user_balance.type != 4) View.VISIBLE else View.GONE
            }
            // The purchase listener receives the boxes rather than their current values, so it
            // sees whatever SKU and channel are stored in them when it runs, not what they held at
            // bind time.
            binding.startPurchase.setOnClickListener(
                PaymentClickListener(
                    skuItem,
                    detail,
                    binding,
                    item,
                    curPayChannel,
                    defaultChannelCode
                )
            )
            callback.onItemVisibleChangeListener = { view, visible ->
                onItemVisible(view, visible)
            }
            // The controller reports the chosen product here; storing it in skuItem is how the
            // purchase listener learns the selection.
            callback.updatePayProduct = { sku ->
                skuItem.element = sku
            }
            // Banner visibility changes are accepted and ignored.
            callback.bannerVisibleChangeListener = { _, _, _, _, _, _ ->
            }
            callback.onEpoxyItemClickedListener = ReaderPaymentItemClickListener(
                callback,
                null,
                context,
                null,
                detail,
                binding,
                item,
                curPayChannel,
                defaultChannelCode
            )
            // readerPaymentData is set before the default channel is selected, the same order
            // refreshExtraData uses on a Success update.
            callback.readerPaymentData = item
            defaultSelectChannel = item.defaultSelectChannel
            callback.updateCurrentChannel(defaultSelectChannel)

            // The controller supplies the adapter; the RecyclerView only hosts it.
            binding.productList.adapter = callback.adapter
            // With no item animator, list updates from channel switches appear without change
            // animations.
            binding.productList.itemAnimator = null
            // One spacing decoration is added per bind; refreshExtraData never adds another.
            binding.productList.addItemDecoration(
                SpacingItemDecoration(0)
            )
        }

        extra.addView(binding.rootView)
        // Besides detaching the view, recycling destroys the status controller, which covers the
        // case where no lifecycle owner was found at bind time.
        extra.onRecycle = {
            extra.removeView(binding.rootView)
            statusLayoutController.onDestroy()
        }
        // Redraw reapplies the background and gradients from the current config, then forwards to
        // the controller's onReDraw.
        extra.onReDraw = {
            applyPaymentTheme(context, loadData, binding)
            callback.onReDraw()
        }
        // ExtraView hands over only the new data; theme changes come through onReDraw. A non-Success
        // state only updates the status layout, while Success pushes the new data to the
        // controller and reselects the default channel.
        extra.refreshExtraData = a@{ newItem ->
            if (newItem == null || newItem !is ReaderPaymentData) return@a
            // Stored on every refresh but only passed to the controller in the Success branch.
            defaultSelectChannel = newItem.defaultSelectChannel
            if (newItem.paymentState != SuccessState) {
                bindPaymentState(newItem, statusLayoutController, context)
            } else {
                statusLayoutController.showContent()
                callback.readerPaymentData = newItem
                callback.updateCurrentChannel(defaultSelectChannel)
            }
        }
    }

    /** The form the extra view factory (Java) calls: the object first, then bindPaymentView's arguments. */
    @JvmStatic
    fun bindPaymentView(
        views: ReaderExtraViews,
        context: Context,
        item: Any?,
        extra: ExtraView,
        detail: PaymentActionListener,
        paymentCallback: () -> Unit,
        onItemVisible: (View, String) -> Unit,
        loadData: PageLayout,
    ) = views.bindPaymentView(context, item, extra, detail, paymentCallback, onItemVisible, loadData)

    /**
     * Builds the unlock page: a grid of bulk unlock options, a balance header, a bulk unlock
     * button and a weekly VIP offer. The grid, price header and listeners are set up only when
     * item is a ReaderUnlockData with a non-null balance and a non-empty bulk item list; otherwise
     * those views keep their layout defaults.
     */
    fun bindUnlockView(
        context: Context,
        item: Any,
        extra: ExtraView,
        loadData: PageLayout,
        unlockCallback: UnlockClickListenerSource,
        paymentCallback: () -> Unit,
    ) {
        val binding = ChapterUnlockBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.reader_unlock_layout,
                extra,
                false
            )
        )
        extra.addView(binding.rootView)

        applyUnlockTheme(context, loadData, binding)
        val unlockAdapter =
            ReaderUnlockBulkAdapter(R.layout.reader_unlock_bulk_item)
        // The adapter shares the PageLayout, and UnlockThemeAction is later built from the same
        // adapter and PageLayout for redraws.
        unlockAdapter.themeSettings = loadData
        if (item is ReaderUnlockData) {
            // Content is shown at once because the data arrived with the item.
            binding.unlockPageState.setState(
                StatusLayout.State.CONTENT,
                false
            )
            // Both VIP views are hidden when weekDiscount is empty, yet the button text below is
            // still formatted with that empty value.
            binding.bulkUnlockWeekVipButton.visibility =
                if (item.weekDiscount.isNotEmpty()) View.VISIBLE else View.GONE
            binding.bulkUnlockWeekDiscount.visibility =
                if (item.weekDiscount.isNotEmpty()) View.VISIBLE else View.GONE
            binding.bulkUnlockWeekVipButton.text =
                context.getString(R.string.reader_unlock_week_vip_reading, item.weekDiscount)
            binding.bulkUnlockWeekDiscount.text = item.weekDiscount
            binding.bulkUnlockWeekVipButton.setOnClickListener {
                paymentCallback()
            }
            val balance = item.balance
            if (balance != null) {
                binding.paymentBalanceHeader.coinValue.text = balance.coin.toString()
                binding.paymentBalanceHeader.voucherValue.text = balance.voucher.toString()
                binding.paymentBalanceHeader.gemsValue.text = balance.gems.toString()
                // Type 4 hides the auto-unlock view here as on the payment page.
                binding.autoUnlock.visibility = if (balance.type != 4) View.VISIBLE else View.GONE
                val bulkUnlockInfo = item.bulkUnlock
                if (bulkUnlockInfo.items.isNotEmpty()) {
                    // ChapterSelectionMatcher picks the option that starts selected. If none
                    // matches, indexOfFirst returns -1 and the first option is used; for example,
                    // three options with no match give selectedPos 0.
                    val first = bulkUnlockInfo.items.indexOfFirst(ChapterSelectionMatcher(bulkUnlockInfo))
                    val selectedPos = if (first < 0) 0 else first

                    unlockAdapter.setNewData(bulkUnlockInfo.items)
                    // The adapter is told to redraw only when the selected position actually
                    // changes.
                    if (selectedPos != unlockAdapter.selectedPosition) {
                        unlockAdapter.selectedPosition = selectedPos
                        unlockAdapter.notifyDataSetChanged()
                    }
                    // Shared with the listeners, which track the currently selected bulk option
                    val selectedItem = Ref.ObjectRef<BulkUnlockItem>()
                    // selectedPos is in range: it is at least 0 and, coming from indexOfFirst on a
                    // non-empty list, below items.size.
                    selectedItem.element = bulkUnlockInfo.items[selectedPos]
                    // The price line and button label start out for the initially selected option.
                    bindUnlockPriceHeader(context, balance, selectedItem.element, binding)
                    // Three options per row.
                    val gridLayoutManager = GridLayoutManager(context, 3)
                    binding.unlockList.run {
                        layoutManager = gridLayoutManager
                        adapter = unlockAdapter
                        // Taps on grid items go through an item touch listener that shares the
                        // selectedItem box, balance and binding with the button listener below.
                        this.addOnItemTouchListener(
                            UnlockItemClickListener(
                                selectedItem,
                                context,
                                balance,
                                binding
                            )
                        )
                    }
                    // The button listener gets the box, not the item, so a later change to
                    // selectedItem.element is visible to it.
                    binding.bulkUnlockButton.setOnClickListener(
                        UnlockClickListener(
                            unlockCallback,
                            selectedItem,
                            balance,
                            binding
                        )
                    )
                }
            }
        }

        extra.onRecycle = {
            extra.removeView(binding.rootView)
        }
        // Redraw goes through UnlockThemeAction, built from the same adapter, PageLayout, context
        // and binding as this page.
        extra.onReDraw = UnlockThemeAction(unlockAdapter, loadData, context, binding)
        // A String (the VIP discount) refreshes the weekly VIP offer; otherwise only the balance figures
        // and auto-unlock visibility are refreshed. The price header and the bulk unlock button label are left as they were.
        extra.refreshExtraData = a@{ newItem ->
            if (newItem is String) return@a UnlockVipDiscountHandler(item, binding, context)(newItem)
            if (newItem == null || newItem !is ReaderUnlockData) return@a
            // A refresh whose data has no balance leaves the header unchanged.
            newItem.balance?.run {
                binding.paymentBalanceHeader.coinValue.text = this.coin.toString()
                binding.paymentBalanceHeader.voucherValue.text = this.voucher.toString()
                binding.paymentBalanceHeader.gemsValue.text = this.gems.toString()
                binding.autoUnlock.visibility = if (this.type != 4) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * payment ui
     */
    fun applyPaymentTheme(
        context: Context,
        loadData: PageLayout,
        binding: PaymentBinding
    ) {
        // Colors the auto-unlock text and sets the page background from the reader config. The
        // gradients are derived from the background color, so they are set only when the
        // background is a ColorDrawable; for any other drawable the marks keep their previous
        // gradients. Each mark fades the same color between two alpha values, for example
        // balanceMark from alpha 252 (nearly opaque) down to 5 (nearly clear).
        binding.autoUnlock.setTextColor(loadData.config.theme.getTextColor())
        val drawable = loadData.config.getBackground(context)
        binding.paymentBg.background = drawable
        if (drawable is ColorDrawable) {
            val colorStart = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 252)
            val colorEnd = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 5)
            binding.balanceMark.setGradientColors(colorStart, colorEnd)

            val colorStart1 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 252)
            val colorEnd1 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 1)
            binding.balanceMark1.setGradientColors(colorStart1, colorEnd1)

            // background mark
            val colorStart3 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 200)
            val colorEnd3 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 1)
            binding.bottomMark3.setGradientColors(colorStart3, colorEnd3)
            // The two lower marks cover alpha 232 to 200 and 252 to 232, continuing the 200 to 1
            // range of bottomMark3.
            val colorStart2 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 232)
            val colorEnd2 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 200)
            binding.bottomMark.setGradientColors(colorStart2, colorEnd2)
            val colorStart4 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 252)
            val colorEnd4 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 232)
            binding.bottomMark2.setGradientColors(colorStart4, colorEnd4)
        }
    }

    /**
     * unlock ui
     */
    fun applyUnlockTheme(
        context: Context,
        loadData: PageLayout,
        binding: ChapterUnlockBinding
    ) {
        // Same rule as applyPaymentTheme for the unlock page: text color, background, and the two
        // balance marks only for a plain color background.
        binding.autoUnlock.setTextColor(loadData.config.theme.getTextColor())
        val drawable = loadData.config.getBackground(context)
        binding.paymentBg.background = drawable
        if (drawable is ColorDrawable) {
            // unlock balance
            val colorStart = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 252)
            val colorEnd = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 5)
            binding.unlockBalanceMark.setGradientColors(colorStart, colorEnd)

            val colorStart1 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 252)
            val colorEnd1 = androidx.core.graphics.ColorUtils.setAlphaComponent(drawable.color, 1)
            binding.unlockBalanceMark1.setGradientColors(colorStart1, colorEnd1)
        }
    }

    /**
     * Formats the price line and styles inside it the price e and, with a discount, the original
     * price. Spans are placed by searching the formatted string with indexOf, so e and priceOrigin
     * must both appear in it, and only their first occurrence is styled. This matters if the same
     * digits occur earlier in the hint text.
     */
    fun bindPriceHint(
        hintStr: String,
        e: String,
        context: Context,
        hasDiscount: Boolean,
        priceOrigin: String,
        paymentPriceBinding: PaymentBalanceHeaderBinding
    ) {
        val priceHintStr = if (hasDiscount) context.getString(
            R.string.subscribe_chapter_price_hint1,
            e,
            priceOrigin,
            hintStr
        )
        else context.getString(R.string.subscribe_chapter_price_hint2, e, hintStr)
        val span = SpannableStringBuilder(priceHintStr)
        // Example: for e = "30" found at index 4, the bold and color spans cover indexes 4 to 6.
        val indexFrom = priceHintStr.indexOf(e)
        val indexTo = indexFrom + e.length

        span.setSpan(
            StyleSpan(Typeface.BOLD),
            indexFrom,
            indexTo,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, R.color.color_555555
                )
            ),
            indexFrom,
            indexTo,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The original price is only present in the hint1 format, so its spans are applied only
        // with a discount.
        if (hasDiscount) {
            val indexFrom1 = priceHintStr.indexOf(priceOrigin)
            val indexTo1 = indexFrom1 + priceOrigin.length
            span.setSpan(
                AbsoluteSizeSpan(DisplayUtils.dpToPx(10.0f).toInt()),
                indexFrom1,
                indexTo1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The strike skips the first and last character of priceOrigin. For example, a
            // 6-character priceOrigin starting at index 10 is struck from 11 to 15.
            span.setSpan(
                StrikethroughSpan(),
                indexFrom1 + 1,
                indexTo1 - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, R.color.color_999999
                    )
                ),
                indexFrom1,
                indexTo1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        paymentPriceBinding.price.text = span
    }

    /**
     * Login page. The login link and the read-ahead button each forward to their own callback, and
     * the theme is applied at bind time and again on every redraw.
     */
    fun bindLoginView(
        context: Context,
        extra: ExtraView,
        loginCallback: () -> Unit,
        readAheadCallback: () -> Unit,
        loadData: PageLayout,
    ) {
        val binding: ReaderLoginBinding = ReaderLoginBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.reader_login_layout,
                extra,
                false
            )
        )

        binding.loginText.setOnClickListener {
            loginCallback.invoke()
        }
        binding.readAheadButton.setOnClickListener {
            readAheadCallback.invoke()
        }
        // Assigning paintFlags replaces all flags with underline alone, which clears
        // anti-aliasing; the next line turns it back on.
        binding.loginText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.loginText.getPaint().setAntiAlias(true)
        applyLoginTheme(binding, loadData.config, context)
        extra.addView(binding.rootView)

        extra.onRecycle = {
            extra.removeView(binding.rootView)
        }
        extra.onReDraw = {
            applyLoginTheme(binding, loadData.config, context)
        }
    }

    /** The login page as the extra view factory (Java) calls it: bindLoginView's arguments. */
    fun setPayRecycler(
        context: Context,
        extra: ExtraView,
        loginCallback: () -> Unit,
        readAheadCallback: () -> Unit,
        loadData: PageLayout,
    ) = bindLoginView(context, extra, loginCallback, readAheadCallback, loadData)

    /**
     * Book home page. _book is captured by the click listeners and by onReDraw. When item is not a
     * ReaderHomePageData it stays null, the page is added without content, and redraws do nothing
     * because applyHomeBookInfo returns on a null book.
     */
    fun bindHomePageView(
        context: Context,
        item: Any,
        extra: ExtraView,
        loadData: PageLayout,
        reportCallback: (String) -> Unit,
        reviewsCallback: () -> Unit,
        scoreCallback: () -> Unit,
        coverCallback: (Book?) -> Unit,
        addLibraryCallback: () -> Unit,
        catalogCallback: () -> Unit,
    ) {
        val binding = BookDetailViewBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.reader_home_page_layout,
                extra,
                false
            )
        )

        var _book = null as Book?

        if (item is ReaderHomePageData) {
            val homeItem = item
            _book = homeItem.book
            val book: Book = _book ?: return
            applyHomeBookInfo(context, loadData, binding, book, reportCallback)
            // A null vertical cover is passed to Glide as an empty string; the placeholder shows
            // while loading and reader_default_cover on a failed load.
            Glide.with(binding.bookCover).asBitmap()
                .load(book.cover?.vert ?: "")
                .error(R.drawable.reader_default_cover)
                .placeholder(R.drawable.place_holder_cover)
                .into(binding.bookCover)
            binding.bookTitle.text = book.name

            val author = book.authorName
            binding.author.text = author
            // author and line1 share the same visibility, so the separator disappears together
            // with a blank author name.
            binding.author.visibility = if (book.authorName.isNotBlank()) View.VISIBLE else View.GONE
            binding.line1.visibility = if (book.authorName.isNotBlank()) View.VISIBLE else View.GONE

            // A score of 0 or less shows the no-score text. readNum is a String, so only the
            // literal "0" counts as no reads.
            binding.score.text =
                if (book.score > 0.0f) book.score.toString() else context.getString(R.string.reader_page_home_no_score)
            binding.readNum.text =
                if (book.readNum != "0") book.readNum else context.getString(R.string.reader_page_home_no_read)
            binding.chapterNum.text = book.chapterCount.toString()
            val serialStatus = context.getString(
                if (book.status == 2) R.string.book_finished_briefness else R.string.book_publishing_briefness
            )
            binding.serialStatus.text = serialStatus
            // A null reviewCount counts as 0, which formatCount shows as "< 50".
            val reviewsCount = formatCount((homeItem.reviewCount ?: 0))
            val reviewsStr =
                context.getString(R.string.reader_page_home_reviews, reviewsCount)
            binding.reviews.text = reviewsStr
            val detailText = book.intro.ifEmpty { context.getString(R.string.detail_no_intro) }
            binding.bookDetailDesc.text = detailText
            // The line cap depends on the screen aspect ratio. For example, 1080x1920 gives 0.5625
            // > 0.56, so 3 lines; 1080x2400 gives 0.45, so 5 lines.
            val maxLines =
                if ((context.resources.displayMetrics.widthPixels.toFloat() / context.resources.displayMetrics.heightPixels) > 0.56) 3 else 5
            // lineCount is only known after layout, so the check runs once just before the first
            // draw; text already within the cap keeps the layout's maxLines.
            OneShotPreDrawListener.add(binding.bookDetailDesc) {
                if (binding.bookDetailDesc.lineCount > maxLines) {
                    binding.bookDetailDesc.maxLines = maxLines
                }
            }

            // The add-to-library button is hidden once the book is in the library;
            // refreshExtraData updates only this visibility.
            binding.addLibrary.visibility = if (homeItem.inLibrary) View.GONE else View.VISIBLE

            val reportStr = context.getString(
                R.string.reader_page_report_email_code,
                "support@reader.example"
            )
            binding.bottomTips.text = reportStr

            // The tap is forwarded only when the book has a positive authorId; applyHomeBookInfo
            // shows the author arrow under the same condition.
            binding.author.setOnClickListener {
                if ((_book?.authorId ?: 0) > 0) reviewsCallback()
            }
            // The reviews text calls scoreCallback, and the view-all arrow passes the current
            // _book, possibly null, to coverCallback.
            binding.reviews.setOnClickListener {
                scoreCallback()
            }
            binding.bookDetailDescViewAll.setOnClickListener {
                coverCallback(_book)
            }
            binding.addLibrary.setOnClickListener {
                addLibraryCallback()
            }
            binding.report.setOnClickListener {
                catalogCallback()
            }
        }
        extra.addView(binding.rootView)
        extra.onRecycle = {
            extra.removeView(binding.rootView)
        }
        // Redraw reapplies the theme colors and rebuilds the tag chips from _book, with the same
        // reportCallback handling tag taps.
        extra.onReDraw = {
            applyHomeBookInfo(context, loadData, binding, _book, reportCallback)
        }
        // Only inLibrary is read from the new data; all other fields of newItem are ignored.
        extra.refreshExtraData = a@{ newItem ->
            val homeItem = newItem as? ReaderHomePageData ?: return@a
            binding.addLibrary.visibility = if (homeItem.inLibrary) View.GONE else View.VISIBLE
        }
    }

    /**
     * Fills the unlock price line for the selected bulk option and labels the bulk unlock button
     * by whether the combined balance covers the option's price.
     */
    fun bindUnlockPriceHeader(
        context: Context,
        readerBalance: ReaderBalance,
        selectedItem: BulkUnlockItem,
        binding: ChapterUnlockBinding
    ) {
        val hasDiscount =
            selectedItem.price.toString() != selectedItem.originalPrice.toString()
        val priceOrigin =
            context.getString(
                R.string.subscribe_chapter_price_origin,
                selectedItem.originalPrice.toString()
            )
        val text =
            when {
                // Type 4 takes precedence over chapterCount; otherwise a count of exactly 1 uses
                // the single-chapter string and any other count uses the batch string.
                selectedItem.type == 4 -> {
                    context.getString(R.string.subscribe_chapter_price_all)
                }
                selectedItem.chapterCount == 1 -> {
                    context.getString(
                        R.string.subscribe_chapter_price_next_single,
                        selectedItem.chapterCount
                    )
                }
                else -> {
                    context.getString(
                        R.string.subscribe_chapter_price_next_batch,
                        selectedItem.chapterCount
                    )
                }
            }
        bindPriceHint(
            text,
            selectedItem.price.toString(),
            context,
            hasDiscount,
            priceOrigin,
            binding.paymentBalanceHeader
        )
        // Coin, voucher and gems are summed into one total. Example: 20 + 5 + 0 = 25 against a
        // price of 30 gives reader_unlock_bulk_pay_now, while a price of 25 gives
        // reader_unlock_bulk_continue_reading.
        val totalBalance = readerBalance.coin + readerBalance.voucher + readerBalance.gems
        val string = context.getString(
            if (selectedItem.price <= totalBalance) R.string.reader_unlock_bulk_continue_reading else R.string.reader_unlock_bulk_pay_now
        )
        binding.bulkUnlockButton.text = string
    }

    /**
     * Short display form of a count. Below 50 the exact value is replaced by "< 50", and 50 to 999
     * are printed as is. Larger counts are divided down and shown with one optional decimal,
     * rounded with FLOOR so they never round up: 1999 becomes 1.999 and then "1.9K", 1000 becomes
     * "1K", and 1_234_567 becomes "1.2M". DecimalFormat uses the default locale, so the decimal
     * separator can differ. Counts outside 0..999999999 fall to the B branch.
     */
    fun formatCount(count: Int): String {
        return when (count) {
            in 0..49 -> "< 50"
            in 50..999 -> count.toString()
            in 1000..999999 -> {
                DecimalFormat("#.#K").apply {
                    roundingMode = RoundingMode.FLOOR
                }.format(count / 1000.0)
            }
            in 1_000_000..999999999 -> {
                DecimalFormat("#.#M").apply {
                    roundingMode = RoundingMode.FLOOR
                }.format(count / 1_000_000.0)
            }
            else -> {
                DecimalFormat("#.#B").apply {
                    roundingMode = RoundingMode.FLOOR
                }.format(count / 1_000_000_000.0)
            }
        }
    }

    /**
     * Maps payment states to the status layout. Loading hides the status views rather than showing
     * a progress view. Error first updates the description from its message and code through
     * UiTextUtils, then shows it. A state matching none of the four branches leaves the layout as
     * it was.
     */
    fun bindPaymentState(
        item: ReaderPaymentData,
        statusLayoutController: StatusLayoutController,
        context: Context
    ) {
        if (item.paymentState == LoadingState)
            statusLayoutController.hideStatus()
        else if (item.paymentState == SuccessState)
            statusLayoutController.showContent()
        else if (item.paymentState == EmptyState)
            statusLayoutController.showEmpty()
        else if (item.paymentState is ErrorState)
            (item.paymentState as ErrorState).run {
                statusLayoutController.updateErrorDesc(UiTextUtils.errorMessage(context, message, code))
                statusLayoutController.showError()
            }
    }

    /**
     * Applies theme colors to the home page and rebuilds the tag chips; it returns at once for a
     * null book. Dark themes and the theme with key "theme.4" use selector resources, with
     * isSelected set to the dark flag, so one resource serves both cases. Every other theme gets
     * fixed colors. Calling it again is harmless because the tag chips are cleared before being
     * re-added.
     */
    fun applyHomeBookInfo(
        context: Context,
        loadData: PageLayout,
        binding: BookDetailViewBinding,
        book: Book?,
        reviewsCallback: (String) -> Unit,
    ) {
        if (book == null) return
        val isOnlineNightModel = loadData.config.theme.isDark()
        val isWhiteTheme = loadData.config.theme.getKey() == "theme.4"
        if (isOnlineNightModel || isWhiteTheme) {
            binding.topView.setBackgroundResource(R.drawable.bg_reader_page_top_view_selector)
            binding.topView.isSelected = isOnlineNightModel

            binding.bookDetailDescViewAll.setImageResource(R.drawable.ic_reader_des_arrow_selector)
            binding.bookDetailDescViewAll.isSelected = isOnlineNightModel

            binding.serialStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selector_reader_999_4dfff_color
                )
            )
            binding.author.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selector_reader_666_66fff_color
                )
            )
            binding.reviews.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selector_reader_999_66fff_color
                )
            )

            binding.viewed.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selector_reader_999_66fff_color
                )
            )
            binding.chapter.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selector_reader_999_66fff_color
                )
            )

            binding.report.setBackgroundResource(R.drawable.bg_reader_page_report_selector)
            binding.report.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selector_reader_999_4dfff_color
                )
            )

            binding.reportTips.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.selector_reader_999_4dfff_color
                )
            )

            // Selection chooses the dark or light side of the selector resources set above:
            // selected for dark, unselected for "theme.4".
            binding.serialStatus.isSelected = isOnlineNightModel
            binding.author.isSelected = isOnlineNightModel
            binding.reviews.isSelected = isOnlineNightModel
            binding.viewed.isSelected = isOnlineNightModel
            binding.chapter.isSelected = isOnlineNightModel
            binding.report.isSelected = isOnlineNightModel
            binding.reportTips.isSelected = isOnlineNightModel
        } else {
            binding.topView.setBackgroundResource(R.color.color_0d000)
            binding.bookDetailDescViewAll.setImageResource(R.drawable.home_page_arrow_normal_other)
            binding.serialStatus.setTextColor(Color.parseColor("#66333333"))
            binding.author.setTextColor(Color.parseColor("#99333333"))
            binding.reviews.setTextColor(Color.parseColor("#66333333"))
            binding.viewed.setTextColor(Color.parseColor("#66333333"))
            binding.chapter.setTextColor(Color.parseColor("#66333333"))
            binding.report.setTextColor(Color.parseColor("#333333"))
            binding.report.setBackgroundResource(R.drawable.bg_home_page_report_other)
            binding.reportTips.setTextColor(Color.parseColor("#80333333"))
        }
        // The cover mark shows only in dark themes.
        binding.bookCoverMark.visibility = if (isOnlineNightModel) View.VISIBLE else View.GONE
        val topLine: View = binding.line1
        val bottomTips: TextView = binding.bottomTips
        val bookDescTxt: TextView = binding.bookDetailDesc
        val chapterNumTxt: TextView = binding.chapterNum
        val readNumTxt: TextView = binding.readNum
        val scoreTxt: TextView = binding.score
        val bookTitleTxt: TextView = binding.bookTitle
        // score holds the book's authorId; a positive id adds a trailing arrow to the author line,
        // matching the author click check in bindHomePageView.
        val score: Int = book.authorId
        val reportTxt: AppCompatTextView = binding.report
        val authorTxt: TextView = binding.author
        val addLibraryTxt: AppCompatTextView = binding.addLibrary
        if (isOnlineNightModel) {
            addLibraryTxt.setBackgroundResource(R.drawable.bg_reader_add_library_black)
            authorTxt.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (score > 0) R.drawable.home_page_arrow_night else 0,
                0
            )
            reportTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_page_report_night, 0, 0, 0)
            bookTitleTxt.setTextColor(Color.parseColor("#ccFFFFFF"))
            scoreTxt.setTextColor(Color.parseColor("#ccFFFFFF"))
            readNumTxt.setTextColor(Color.parseColor("#ccFFFFFF"))
            chapterNumTxt.setTextColor(Color.parseColor("#ccFFFFFF"))
            bookDescTxt.setTextColor(Color.parseColor("#66FFFFFF"))
            bottomTips.setTextColor(Color.parseColor("#33FFFFFF"))
            topLine.setBackgroundColor(Color.parseColor("#33FFFFFF"))
        } else {
            addLibraryTxt.setBackgroundResource(
                if (isWhiteTheme) {
                    R.drawable.bg_reader_add_library_white
                } else R.drawable.bg_reader_add_library_other,
            )
            authorTxt.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (score > 0) {
                    if (isWhiteTheme) {
                        R.drawable.home_page_arrow_gray
                    } else R.drawable.home_page_arrow_other
                } else 0,
                0
            )
            reportTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_page_report_normal, 0, 0, 0)
            bookTitleTxt.setTextColor(Color.parseColor("#FF1B1B1B"))
            scoreTxt.setTextColor(Color.parseColor("#FF1B1B1B"))
            readNumTxt.setTextColor(Color.parseColor("#FF1B1B1B"))
            chapterNumTxt.setTextColor(Color.parseColor("#FF1B1B1B"))
            bookDescTxt.setTextColor(Color.parseColor("#CC000000"))
            bottomTips.setTextColor(
                if (isWhiteTheme) {
                    Color.parseColor("#BBBBBB")
                } else Color.parseColor("#66333333")
            )
            topLine.setBackgroundColor(
                if (isWhiteTheme) {
                    Color.parseColor("#D8D8D8")
                } else Color.parseColor("#0D000000")
            )
        }

        val container: LineLimitFlowLayout = binding.bookTagsFlow
        val tags: String = book.tags
        if (tags.isNotEmpty()) {
            // Comma is tried first; if that yields at most one piece, the string is split on
            // semicolons instead. For example, "a;b" gives one comma piece and then [a, b], while
            // "a,b;c" stays [a, b;c].
            val commaTags = tags.split(",")
            val tagList = if (commaTags.size <= 1) tags.split(";") else commaTags
            // Existing chips are removed first, so redraws replace them instead of duplicating
            // them.
            container.removeAllViews()
            for (tag in tagList) {
                // Blank pieces, for example the empty one in "a,,b", produce no chip.
                if (!tag.isBlank()) {
                    val tagView =
                        LayoutInflater.from(context).inflate(
                            R.layout.reader_item_book_tab,
                            container,
                            false
                        ) as TextView
                    tagView.text = "#" + tag
                    tagView.setBackgroundResource(if (isOnlineNightModel) R.drawable.bg_btn_solid_1affffff_14 else if (isWhiteTheme) R.drawable.bg_btn_solid_14000000_14 else R.drawable.bg_btn_solid_1a333333_14)
                    // The color test calls theme.isDark() again, the same check that
                    // isOnlineNightModel holds.
                    tagView.setTextColor(
                        Color.parseColor(if (loadData.config.theme.isDark()) "#66FFFFFF" else if (isWhiteTheme) "#666666" else "#CC333333")
                    )

                    // Tag taps pass the raw tag text, without the "#" prefix, to reviewsCallback.
                    tagView.setOnClickListener {
                        reviewsCallback.invoke(tag)
                    }
                    container.addView(tagView)
                }
            }
            container.visibility = View.VISIBLE
        } else
            container.visibility = View.GONE
    }

    /**
     * Login-page counterpart of applyPaymentTheme: it sets the tips text color and the background,
     * and sets the loginMark gradient from alpha 252 down to 5 only when the background is a
     * ColorDrawable.
     */
    fun applyLoginTheme(binding: ReaderLoginBinding, config: group.deny.reader.config.OptionConfig, context: Context) {
        binding.loginTips.setTextColor(config.theme.getTextColor())
        val drawable = config.getBackground(context)
        binding.loginBg.background = drawable
        val drawable1 = config.getBackground(context)
        if (drawable1 is ColorDrawable) {
            binding.loginMark.setGradientColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(drawable1.color, 252),
                androidx.core.graphics.ColorUtils.setAlphaComponent(drawable1.color, 5)
            )
        }
    }

    /**
     * CoroutineScope implementation that returns the context of the main-dispatcher scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /** The home page's book block, under the name the reader's page callbacks call. */
    fun bindHomeBookInfo(
        context: Context,
        loadData: PageLayout,
        binding: BookDetailViewBinding,
        book: Book?,
        reviewsCallback: (String) -> Unit,
    ) = applyHomeBookInfo(context, loadData, binding, book, reviewsCallback)
}
