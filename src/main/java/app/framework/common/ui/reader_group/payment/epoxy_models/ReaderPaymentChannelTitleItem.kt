package app.framework.common.ui.reader_group.payment.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import com.velnolor.app.R
import app.databinding.TitleBinding

class ReaderPaymentChannelTitleItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /** A static field whose read makes sure this class is initialised (the click tracker reads it). */
        @JvmField
        val initMarker: Int = 0

        private const val DEFAULT_VALUE = 0
    }

    var titleSelected: Boolean = false

    /** Set by the model; refresh shows the title in the night colours when it is true. */
    @JvmField
    var nightTheme: Boolean = false

    private val binding by lazy {
        TitleBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.reader_payment_item_channel_title, this, false
            ).also { addView(it) })
    }

    @SuppressLint("SetTextI18n")
    @UiThread
    fun bind() {
        binding.title.setTextColor(
            ContextCompat.getColor(
                rootView.context, if (titleSelected) R.color.white else R.color.color_333333
            )
        )
        binding.title.setOnClickListener {
            // Consumes the click without doing anything.
        }
    }

    /** Applies nightTheme (white title) and binds again; the model calls it after binding. */
    @UiThread
    fun refresh() {
        titleSelected = nightTheme
        bind()
    }

}
