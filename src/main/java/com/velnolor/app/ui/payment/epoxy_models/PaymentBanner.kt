/*
 * Shows a promotional banner image inside a list row and reports taps and visibility changes to
 * callbacks the owner assigns. The child layout is inflated and attached the first time the lazy
 * binding is read, so the first bindAct, dispatchEvent or debugDump call builds the view. act must
 * be assigned before bindAct runs. dispatchEvent turns the list's visibility states into true or
 * false calls on visibleChangeListener.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.elritix.domain.model.ActOperation
import app.databinding.PaymentBannerBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentBanner(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * The layout is inflated without attaching, then added by hand, so it gets layout params from
     * this FrameLayout and is added exactly once, on first read.
     */
    private val binding: PaymentBannerBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_header_new, this, false)
        addView(view)
        PaymentBannerBinding.bind(view)
    }

    @JvmField
    var listener: (() -> Unit)? = null
    lateinit var act: ActOperation
    var visibleChangeListener: ((Boolean) -> Unit)? = null

    fun bindAct() {
        // Shows the placeholder until the image of act loads, then cross-fades to it; reading act
        // here throws if it was never assigned.
        Glide.with(binding.bannerImage)
            .load(act.image)
            .placeholder(R.drawable.banner_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bannerImage)
        // listener is read at tap time, so assigning it after bindAct still takes effect.
        binding.bannerImage.setOnClickListener {
            listener?.invoke()
        }
    }

    // Visibility state of this item in the list
    fun dispatchEvent(state: Int) {
        // Only states 5 and 6 reach visibleChangeListener, with true and false; every other value,
        // DEFAULT_STATE included, produces no callback.
        when (state) {
            0 -> {
                rootView.toString()
            }
            1 -> {
                binding.root.toString()
            }
            2 -> {
                binding.root.toString()
            }
            3 -> {
                binding.root.toString()
            }
            4 -> {
                binding.root.toString()
            }
            // 进入
            5 -> {
                binding.root.toString()
                visibleChangeListener?.invoke(true)
            }
            // 离开
            6 -> {
                binding.root.toString()
                visibleChangeListener?.invoke(false)
            }
            else -> {
            }
        }
    }

    fun debugDump() {
        val root = binding.root
        System.identityHashCode(this)
        root.toString()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
