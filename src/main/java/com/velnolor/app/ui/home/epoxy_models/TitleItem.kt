/*
 * Draws a home-section header and keeps its countdown and change button in step with the bound
 * recommend, which must be set before bindData. bindData fills the text and picks one of two
 * countdowns. It sends the scheme link to listener on a header tap. For swappable sections it also
 * wires a throttled change button that spins the refresh icon and calls changeListener with index.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.R
import com.elritix.domain.model.State
import app.databinding.TitleItemBinding
import dimension.dp
import io.reactivex.disposables.CompositeDisposable
import app.model.StoreRecommend
import java.util.concurrent.TimeUnit

class TitleItem(context: Context) : FrameLayout(context, null, 0) {
    lateinit var recommend: StoreRecommend
    private val binding: TitleItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_title_new, this, false)
        addView(view)
        TitleItemBinding.bind(view)
    }
    var listener: ((scheme: String) -> Unit)? = null
    var changeListener: ((position: Int, data: StoreRecommend) -> Unit)? = null
    var index: Int = 0

    private val disposables = CompositeDisposable()

    fun setLeftDrawable(drawableRes: Int) {
        // Zero clears any left drawable. setCompoundDrawables draws nothing without bounds, so the
        // drawable is sized to its minimum width and height first.
        if (drawableRes != 0) {
            binding.titleName.compoundDrawablePadding = 4.dp.toInt()
            val drawable = context.getDrawable(drawableRes)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.titleName.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.titleName.setCompoundDrawables(null, null, null, null)
        }
    }

    fun applyTopPadding() {
        setPadding(0, 0.dp.toInt(), 0, 0)
    }

    fun bindData() {
        // The subtitle text is set below, but the view always stays hidden.
        binding.subtitle.isVisible = false
        binding.titleName.text = recommend.name
        binding.subtitle.text = recommend.subtitle
        // A positive limitTime wins: the timer shows a day-count pattern in place of the arrow.
        // Otherwise the arrow appears only when both actionName and action are non-empty.
        if (recommend.limitTime > 0) {
            binding.storeItemTitleNameArrow.isVisible = false
            binding.storeItemTitleDiscountChronometer.isVisible = true
            binding.storeItemTitleDiscountChronometer.setElapseTime(recommend.limitTime)
            binding.storeItemTitleDiscountChronometer.setTimePattern("%1\$02d D %2\$02d : %3\$02d : %4\$02d")
            binding.storeItemTitleDiscountChronometer.setStyled(true)
            binding.storeItemTitleDiscountChronometer.start()
        } else {
            binding.storeItemTitleNameArrow.isVisible =
                !recommend.actionName.isNullOrEmpty() && !recommend.action.isNullOrEmpty()
            binding.storeItemTitleDiscountChronometer.isVisible = false
        }
        // The timer is hidden here only when limitTime is zero or less. In that case a positive
        // discountTime, say 3600, shows the timer with the "Limited-time" pattern instead.
        if (!binding.storeItemTitleDiscountChronometer.isVisible) {
            binding.storeItemTitleDiscountChronometer.isVisible = recommend.discountTime > 0
            if (binding.storeItemTitleDiscountChronometer.isVisible) {
                binding.storeItemTitleDiscountChronometer.setElapseTime(recommend.discountTime)
                binding.storeItemTitleDiscountChronometer.setTimePattern("Limited-time: %1\$02d-Day %2\$02d:%3\$02d:%4\$02d")
                binding.storeItemTitleDiscountChronometer.start()
            }
        }
        binding.clickable.setOnClickListener {
            listener?.invoke(recommend.schemeLink)
        }
        // The change button appears only for "tj" or "discountRecommend" sections that show fewer
        // books than they hold, for example showNum 6 of totalNum 12.
        val isShowChange = ((recommend.showType == "tj" || recommend.showType == "discountRecommend") &&
                recommend.showNum < recommend.totalNum)
        // Clearing the old click subscription before a possible new one keeps repeated binds from
        // stacking several handlers on one button.
        disposables.clear()
        binding.storeItemChange.isVisible = isShowChange
        if (isShowChange) {
            // A recommend that is no longer loading stops the spin left over from an earlier tap.
            if (recommend.state != State.LOADING) {
                binding.refresh.clearAnimation()
            }
            val animationSet = AnimationSet(true)
            // Makes one full turn about the icon's centre per second, repeating without end at
            // constant speed.
            val rotateAnimation =
                RotateAnimation(
                    0f,
                    359f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.startOffset = 0
            rotateAnimation.duration = 1000
            animationSet.interpolator = LinearInterpolator()
            animationSet.addAnimation(rotateAnimation)
            // Clicks on the change button are throttled to one per 500 ms
            disposables.add(
                binding.storeItemChange.clicks().throttleFirst(
                    500,
                    TimeUnit.MILLISECONDS
                ).subscribe {
                    // A new spin starts only if no animation is set or the last one has ended. The
                    // change request is sent on every tap that passes the throttle.
                    if (binding.refresh.animation == null || binding.refresh.animation.hasEnded()) {
                        binding.refresh.startAnimation(animationSet)
                    }
                    changeListener?.invoke(index, recommend)
                }
            )
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
