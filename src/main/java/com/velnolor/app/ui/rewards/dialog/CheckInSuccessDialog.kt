/*
 * Shows the check-in result in a dialog that is 77% of the screen width. The caller sets the
 * message, rewards, recommendation and dismiss callback as properties, and onViewCreated turns
 * them into text, visibility and spacing. A banner, when present, is loaded with Glide and
 * replaces the recommended-book list. Otherwise the books go into a RecyclerView backed by
 * CheckInSuccessRecommendAdapter, and a recommendation show timer starts on the shared view model.
 * Both buttons share one click handler.
 */
package com.velnolor.app.ui.rewards.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.SwitchClickListener
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.velnolor.app.ui.download.manage.ManageRecommendClickListener
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel as BookDetailViewModel
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.domain.model.DialogRecommend
import app.databinding.CheckInSuccessBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.book.db.ScreenUtils

private const val INITIAL_INDEX = 0

@SensorsDataIgnoreTrackAppViewScreen
class CheckInSuccessDialog : DialogFragment() {
    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it is valid only once the
     * view exists.
     */
    lateinit var mBinding: CheckInSuccessBinding
    /**
     * Built on first access; CheckInSuccessRecommendAdapter also reaches it through the dialog to
     * start per-book timers.
     */
    val viewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(BookDetailViewModel::class.java)
    }

    /**
     * These plain properties are read only in onViewCreated, so they must be assigned before the
     * dialog's view is created.
     */
    var recommend: DialogRecommend? = null
    var message: String? = null
    var checkInReward: Int = 0
    /**
     * Zero turns the action button into a plain OK button and clears its left drawable.
     */
    var adRewardCount: Int = 0
    var onDismiss: (() -> Unit)? = null

    // The page that showed the dialog reloads when it closes.
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        /** The index the shared click handler reads before it handles the click. */
        @JvmField
        val INITIAL_INDEX = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CheckInSuccessBinding.bind(inflater.inflate(R.layout.checkin_success_frag, null))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val metric: DisplayMetrics = requireContext().resources.displayMetrics
        val width = metric.widthPixels

        // With a 1080 px wide screen the window becomes 831 px wide (1080 × 0.77 = 831.6,
        // truncated), and the height follows the content.
        dialog?.window?.setLayout(
            (width * 0.77f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.messageView.text = message
        val banner = recommend?.banner
        mBinding.bannerView.visibility = if (banner != null) View.VISIBLE else View.GONE
        mBinding.recyclerView.visibility = if (recommend?.recommends?.books != null) View.VISIBLE else View.GONE
        // The title stays visible if either a banner or a book list exists, even though only one
        // of them is filled below.
        mBinding.recommendTitle.visibility = if (recommend?.recommends?.books != null || recommend?.banner != null) View.VISIBLE else View.GONE
        mBinding.rewardText.text = "+$checkInReward"
        if (adRewardCount != 0) {
            val text = requireContext().getString(R.string.mission_check_in_watch_ad, adRewardCount)
            // The bold span starts at the first '+' and covers it plus the count's digits, so a
            // count of 50 with '+' at index 6 spans 6 to 9. This assumes the string puts the
            // number right after that '+'.
            val rewardCount = text.indexOf('+').takeIf { it >= 0 }
            if (rewardCount != null) {
                SpannableString(text).apply {
                    setSpan(StyleSpan(Typeface.BOLD), rewardCount, rewardCount + adRewardCount.toString().length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    mBinding.adButton.text = this
                }
            } else {
                mBinding.adButton.text = text
            }
        } else {
            val text = requireContext().getString(R.string.ok)
            mBinding.adButton.text = text
            mBinding.adButton.setDrawableLeft(null)
        }
        // A null recommendation block or an empty book list gets tighter spacing: 16 dp above and
        // 20 dp below the reward text, and 23 dp side and 24 dp bottom margins on the close
        // button.
        if (recommend?.recommends == null || recommend?.recommends?.books?.isEmpty() == true) {
            val topPxOriginal = ScreenUtils.dpToPx(16.toFloat()).toInt()
            val topPx = ScreenUtils.dpToPx(20.toFloat()).toInt()
            mBinding.rewardText.setPadding(0, topPxOriginal, 0, topPx)
            val params = mBinding.closeButton.layoutParams as LinearLayout.LayoutParams
            val sidePadFloat = 23
            val sidePx = ScreenUtils.dpToPx(sidePadFloat.toFloat()).toInt()
            val bottomPx = ScreenUtils.dpToPx(24.toFloat()).toInt()
            params.setMargins(sidePx, 0, sidePx, bottomPx)
            mBinding.closeButton.layoutParams = params
        }

        // The let block ends in setOnClickListener, which returns Unit, so the elvis branch runs
        // only when there is no banner; a banner therefore wins over the book list.
        banner?.let {
            Glide.with(this).load(it.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.bannerView)
            mBinding.bannerView.setOnClickListener(SwitchClickListener(15, this, it))
        } ?: recommend?.let { rc ->
            rc.recommends?.let { recommends ->
                mBinding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = CheckInSuccessRecommendAdapter(
                        this@CheckInSuccessDialog,
                        recommends,
                        recommends.books
                    )
                    addOnItemTouchListener(
                        ManageRecommendClickListener(
                            this@CheckInSuccessDialog,
                            recommends,
                            1
                        )
                    )
                }
                // The label, trailing space included, matches the one
                // CheckInSuccessRecommendAdapter passes for each book.
                viewModel.startRecommendShowTimer(recommends.posId.toString(), INITIAL_INDEX, "checkin_popup ", true)
            }
        }
        mBinding.closeButton.setOnClickListener(ItemClickListener(this, 17))
        mBinding.adButton.setOnClickListener(ItemClickListener(this, 17))
    }
}
