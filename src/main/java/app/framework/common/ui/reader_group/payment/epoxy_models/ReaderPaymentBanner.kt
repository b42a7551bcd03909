package app.framework.common.ui.reader_group.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velnolor.app.R
import com.elritix.domain.model.ActOperation
import app.databinding.ReaderPayHeaderBinding
import java.util.Objects

class ReaderPaymentBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    lateinit var act: ActOperation

    var listener: ((ActOperation) -> Unit)? = null

    var visibleChangeListener: ((Boolean, ActOperation) -> Unit)? = null

    private val binding by lazy {
        ReaderPayHeaderBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_reader_pay_header_new, this, false
            ).also { addView(it) })
    }

    fun logRootView() {
        // Touching the binding inflates the header if it has not been inflated yet.
        val root = binding.root
        System.identityHashCode(this)
        Objects.toString(root)
    }

    // Events 5 and 6 tell visibleChangeListener whether the banner is shown.
    fun handleEvent(event: Int) {
        when (event) {
            0 -> {
                Objects.toString(rootView)
            }

            1 -> {
                Objects.toString(binding.root)
            }

            2 -> {
                Objects.toString(binding.root)
            }

            3 -> {
                Objects.toString(binding.root)
            }

            4 -> {
                Objects.toString(binding.root)
            }

            5 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(true, act)
            }

            6 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(false, act)
            }
        }
    }

    fun bindImage() {
        Glide.with(binding.image).load(act.image)
            .placeholder(R.drawable.banner_placeholder).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)
        binding.image.setOnClickListener {
            listener?.invoke(act)
        }
    }

    /** Called by the model once all properties are set: shows the image. */
    fun afterPropsSet() = bindImage()

    /** Called by the model when the visible part changes. */
    fun visibilityChanged() = logRootView()

    /** Called by the model with the epoxy visibility state (5 visible, 6 invisible). */
    fun visibilityStateChanged(visibilityState: Int) = handleEvent(visibilityState)
}
