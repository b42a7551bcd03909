package com.velnolor.app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.DialogBinding
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R

/**
 * Two-button confirmation dialog configured by the dia_title, dia_desc, dia_negative and
 * dia_positive arguments. Either button runs its action, then the dialog closes
 * (NormalDialogClickListener).
 */
class NormalDialog : BaseBindingDialogFragment<DialogBinding>() {
    companion object {
        const val DIALOG_ID = 0

        fun newInstance(title: String?, desc: String?, negative: String?, positive: String?) =
            NormalDialog().apply {
                arguments = bundleOf(
                    "dia_title" to title,
                    "dia_desc" to desc,
                    "dia_negative" to negative,
                    "dia_positive" to positive
                )
            }
    }

    /** Set from Java callers; the positive button runs it unless primaryAction is replaced. */
    @JvmField
    var listener: (() -> Unit)? = null

    /** The Java callers' setter of listener. */
    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    @JvmField
    var primaryAction: () -> Unit = { listener?.invoke() }

    @JvmField
    var secondaryAction: () -> Unit = {}

    var positiveAction: () -> Unit
        get() = primaryAction
        set(value) {
            primaryAction = value
        }

    var onPositive: () -> Unit
        get() = primaryAction
        set(value) {
            primaryAction = value
        }

    var confirmListener: () -> Unit
        get() = primaryAction
        set(value) {
            primaryAction = value
        }

    var onNegative: () -> Unit
        get() = secondaryAction
        set(value) {
            secondaryAction = value
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding =
        DialogBinding.bind(inflater.inflate(R.layout.dialog, container, false))

    override fun initView() {
        val args = arguments
        binding.title.text = args?.getString("dia_title")
        binding.content.text = args?.getString("dia_desc")
        binding.negative.text = args?.getString("dia_negative")
        binding.positive.text = args?.getString("dia_positive")
        // A dialog without a title shows only its message.
        binding.title.visibility = if (args?.getString("dia_title").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.positive.setOnClickListener(NormalDialogClickListener(this, 0))
        binding.negative.setOnClickListener(NormalDialogClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        dialog?.window?.setLayout((dm.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The listener's name for DialogFragment's dismissal; state loss is allowed only when asked. */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
