/*
 * newInstance stores the flag and four texts as arguments. initView puts the texts on the binding
 * and wires each button to a DialogListener tagged 0 for positive or 1 for negative. onStart sizes
 * the window and applies autoDismiss to touches outside. Callers supply behaviour through
 * primaryAction and secondaryAction, which onPositive and onNegative read and write under other
 * names. dismissDialog chooses between a normal dismiss and one that allows state loss.
 */
package com.velnolor.app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.DialogBinding
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R

/**
 * New-version dialog from version.update_tips. An optional update (autoDismiss true) closes after
 * either button; a forced update stays open, so the user can only update or leave the app through
 * the negative action its caller sets.
 */
class AppUpdateDialog : BaseBindingDialogFragment<DialogBinding>() {
    companion object {
        const val DIALOG_ID = 1

        fun newInstance(
            autoDismiss: Boolean,
            title: String?,
            desc: String?,
            negative: String?,
            positive: String?
        ) = AppUpdateDialog().apply {
            // Each key is read back in initView or autoDismiss; a null text just leaves that view
            // empty.
            arguments = bundleOf(
                "dia_auto_dismiss" to autoDismiss,
                "dia_title" to title,
                "dia_desc" to desc,
                "dia_negative" to negative,
                "dia_positive" to positive
            )
        }
    }

    /**
     * Does nothing until the caller sets it.
     */
    @JvmField
    var primaryAction: () -> Unit = {}

    @JvmField
    var secondaryAction: () -> Unit = {}

    /**
     * Lazy, so the arguments are read on first use after they have been set. A missing bundle or
     * key counts as an optional update (true).
     */
    @JvmField
    val autoDismiss: Lazy<Boolean> = lazy { arguments?.getBoolean("dia_auto_dismiss", true) ?: true }

    /**
     * Not a separate field: it reads and writes primaryAction, just as onNegative does for
     * secondaryAction.
     */
    var onPositive: () -> Unit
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
        // Tag 0 marks the positive button and 1 the negative one for the shared listener class.
        binding.positive.setOnClickListener(DialogListener(this, 0))
        binding.negative.setOnClickListener(DialogListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        // The window takes 83% of the screen width: 1080px gives 896px. It is set in onStart, once
        // the dialog's window exists.
        dialog?.window?.setLayout((dm.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A forced update is not cancelled by touching outside either.
        dialog?.setCanceledOnTouchOutside(autoDismiss.value)
    }

    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // allowStateLoss lets the dialog close even after the host has saved its state, where a
        // plain dismiss would throw.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
