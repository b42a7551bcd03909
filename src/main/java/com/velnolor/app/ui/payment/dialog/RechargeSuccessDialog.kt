/*
 * Shows a dialog after a successful recharge that lists up to two recommended events from
 * recommend, and reports through the onDismiss callback when it closes. recommend must be set
 * before initView runs, because the event rows are filled only there. onDismiss, onDismissListener
 * and onResult are three names for one callback, and recommend and dialogRecommend share one
 * value. The positive button and the content frame both close the dialog, and every dismissal
 * calls the callback with true.
 */
package com.velnolor.app.ui.payment.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.RechargeDialogBinding
import com.bumptech.glide.Glide
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.elritix.domain.model.DialogRecommend
import group.deny.app.util.RichTextParser
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.reactivex.disposables.CompositeDisposable

class RechargeSuccessDialog : BaseBindingDialogFragment<RechargeDialogBinding>() {

    companion object {
        const val initialValue: Int = 0
    }

    var recommend: DialogRecommend? = null

    private val disposables2 = CompositeDisposable()

    /**
     * Does nothing by default; the property shares its name with the onDismiss(DialogInterface)
     * override below, which invokes it.
     */
    var onDismiss: ((isRecharge: Boolean) -> Unit) = {

    }

    /** The payment page's and the payment dialog's names for onDismiss and recommend. */
    var onDismissListener: (Boolean) -> Unit
        get() = onDismiss
        set(value) { onDismiss = value }
    var onResult: (Boolean) -> Unit
        get() = onDismiss
        set(value) { onDismiss = value }
    var dialogRecommend: DialogRecommend?
        get() = recommend
        set(value) { recommend = value }

    override fun initView() {
        // Lets a back press close the dialog as well; that path also reaches onDismiss and reports
        // true.
        isCancelable = true

        // 将推荐内容显示出来
        recommend?.event?.let {
            // The count covers all events, while only the first two are shown below.
            binding.descText.text =
                requireContext().getString(R.string.recharge_success_value, it.events.size)

            // 只显示前两项
            it.events.forEachIndexed { i, recommend ->
                when (i) {
                    0 -> {
                        // Only the first event sets couponText, using its days.
                        binding.couponText.text = requireContext().getString(
                            R.string.recharge_success_value_days,
                            recommend.days
                        )
                        // The same voucher icon shows while the image loads and when loading
                        // fails.
                        Glide.with(requireContext())
                            .load(recommend.image)
                            .placeholder(R.drawable.ic_mine_vouchers)
                            .error(R.drawable.ic_mine_vouchers)
                            .transition(
                                DrawableTransitionOptions.withCrossFade()
                            )
                            .into(binding.includeFirst.image)
                        // The parser must run parse before buildSpannable turns its result into
                        // styled text.
                        binding.includeFirst.title.text =
                            RichTextParser(recommend.title).run {
                                parse()
                                buildSpannable(requireContext(), 0)
                            }
                        binding.includeFirst.description.text =
                            RichTextParser(recommend.description).run {
                                parse()
                                buildSpannable(requireContext(), 0)
                            }
                        // A row is made visible only when its event exists; with a single event,
                        // the second row stays as the layout declares it.
                        binding.includeFirst.itemEventRoot.isVisible = true
                    }
                    1 -> {
                        Glide.with(requireContext())
                            .load(recommend.image)
                            .placeholder(R.drawable.ic_mine_vouchers)
                            .error(R.drawable.ic_mine_vouchers)
                            .transition(
                                DrawableTransitionOptions.withCrossFade()
                            )
                            .into(binding.includeSecond.image)
                        binding.includeSecond.title.text =
                            RichTextParser(recommend.title).run {
                                parse()
                                buildSpannable(requireContext(), 0)
                            }
                        binding.includeSecond.description.text =
                            RichTextParser(recommend.description).run {
                                parse()
                                buildSpannable(requireContext(), 0)
                            }
                        binding.includeSecond.itemEventRoot.isVisible = true
                    }
                }
            }
        }

        binding.positiveButton.setOnClickListener {
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.contentFrame.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RechargeDialogBinding {
        // Inflates through the fragment's own layoutInflater with no parent and ignores both
        // parameters, so the root's layout params are not resolved against container.
        return RechargeDialogBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_recharge_success,
                null,
                false
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any subscriptions held in disposables2 once the fragment is destroyed.
        disposables2.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports true on every dismissal, whether the button, the content frame or a back press
        // closed the dialog.
        onDismiss.invoke(true)
    }
}
