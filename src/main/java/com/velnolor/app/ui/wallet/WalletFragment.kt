/*
 * Shows the signed-in user's balance, voucher count and unlock count, and opens the top-up,
 * payment log, premium and subscribe record screens. Each button's click stream is throttled and
 * routed through runAction, and a help icon shows a tooltip through HighlightController. User data
 * reaches the views from the view model's userInfoSubject on the main thread. Every subscription
 * made in onViewCreated goes into one CompositeDisposable, which onDestroyView clears. Each
 * onResume pushes a value into balanceSubject.
 */
package com.velnolor.app.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import tooltip.TooltipMargin
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.LoginIntents
import com.velnolor.app.ui.payment.log.PaymentLogActivity
import com.velnolor.app.ui.payment.premium.PremiumActivity
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.velnolor.app.ui.subscribe.record.SubscribeRecordActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.FragmentWalletLayoutBinding
import group.deny.highlight.HighlightController
import group.deny.velnolor.injection.AppInjection
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.model.UserInfo
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import popup.TooltipBuilder
import tooltip.Constraints
import tooltip.TooltipConfig
import app.book.db.ScreenUtils
import app.util.UiUtils

class WalletFragment : BaseBindingFragment<FragmentWalletLayoutBinding>(),
    ScreenAutoTracker {

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives
     * configuration changes; lazy delays creation until first use.
     */
    private val viewModel: WalletViewModel by lazy {
        ViewModelProvider(this, SearchViewModelFactory(8)).get(
            WalletViewModel::class.java
        )
    }

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    override fun getScreenUrl() = "wallet"
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletLayoutBinding =
        FragmentWalletLayoutBinding.inflate(
            inflater,
            container,
            false
        )

    /**
     * The template ${'$'} yields the literal text "$title" as the property key.
     */
    override fun getTrackProperties(): JSONObject =
        UiUtils.trackProperties("${'$'}title", "wallet")

    override fun onResume() {
        super.onResume()
        // Emits on every resume, not only the first, so whatever the view model chains onto
        // balanceSubject runs again each time the screen returns.
        viewModel.balanceSubject.onNext(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // throttleFirst lets only the first click in each 300 ms window through; taps at 0, 100
        // and 350 ms pass at 0 and 350.
        disposables.add(
            binding.ivWalletHelp.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A new controller is built on every click, so isShowing below is read from
                    // this fresh instance.
                    val highlightController = HighlightController(this)
                    // Built in a lambda, so the builder only runs when the tooltip group is
                    // actually added.
                    val balanceTip: () -> TooltipConfig = {
                        val builder = TooltipBuilder(23)
                        builder.anchor(binding.ivWalletHelp)
                        (builder.config as TooltipConfig).layoutId = R.layout.pop_wallet_balance_tips_top
                        builder.constraints(Constraints.BELOW.plus(Constraints.ALIGN_END))
                        builder.margin(
                            TooltipMargin(
                                top = ScreenUtils.dp2px(-5).toInt(),
                                end = ScreenUtils.dp2px(-7).toInt()
                            )
                        )
                        builder.config as TooltipConfig
                    }
                    // Adds the tooltip group only while the controller isn't showing, keeping
                    // show() from receiving a duplicate group.
                    if (!highlightController.isShowing) {
                        highlightController.tooltipConfigGroups.add(listOf(balanceTip()))
                    }
                    // Shows the tooltip without a highlight cut-out and consumes the back press
                    // while the mask is up.
                    highlightController.maskContainer.isEnableHighlight = false
                    highlightController.maskContainer.isInterceptBackPressed = true
                    highlightController.show()
                }
        )
        disposables.add(
            binding.btnTopUp.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    runAction {
                        val intent = LoginIntents.createPayIntent(requireContext(), "wallet")
                        startActivity(intent)
                    }

                }
        )
        disposables.add(
            binding.llTopupHistory.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    runAction {
                        PaymentLogActivity.start(requireContext())
                    }
                }
        )
        disposables.add(
            binding.llVouchersHistory.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    runAction {
                        PremiumActivity.start(requireContext())
                    }
                }
        )
        disposables.add(
            binding.llMyUnlock.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    runAction {
                        SubscribeRecordActivity.start(requireContext())
                    }
                }
        )

        // hide() exposes only the Observable side of the subject; observeOn moves delivery to the
        // main thread because setUpUser writes to views.
        disposables.add(
            viewModel
                .userInfoSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setUpUser)
        )
    }

    override fun onDestroyView() {
        // Cleared before super so no subscription touches the binding after the view is destroyed.
        disposables.clear()
        super.onDestroyView()
    }

    private fun setUpUser(user: UserInfo) {
        // With no signed-in user the text views keep whatever they already showed.
        if (AppInjection.userId() > 0) {
            binding.tvBalance.text = user.balance.toString()
            binding.tvVoucherCount.text = user.voucherCount.toString()
            binding.tvUnlockCount.text = user.unlockCount.toString()
        }
    }

    companion object {
        /** A static field whose read makes sure this class is initialised (a Java listener reads it). */
        @JvmField
        val initMarker: Int = 0

        /** The tab the wallet opens on; read by the Java consumer (a class-init read there). */
        const val DEFAULT_TAB = 0
    }
}
