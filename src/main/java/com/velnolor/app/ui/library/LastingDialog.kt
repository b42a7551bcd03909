package com.velnolor.app.ui.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.DialogBinding
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R

/**
 * A two-button dialog built once from string resources and kept by its host (hence "lasting"), so
 * it can be shown again. A resource id of 0 hides that text. Either button closes it.
 */
class LastingDialog() : BaseBindingDialogFragment<DialogBinding>() {

    /** The texts go into the arguments, so a dialog restored by the system keeps them. */
    constructor(title: Int, message: Int, negativeButton: Int, positiveButton: Int) : this() {
        arguments = bundleOf(
            "title" to title,
            "message" to message,
            "negative" to negativeButton,
            "positive" to positiveButton
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding =
        DialogBinding.bind(inflater.inflate(R.layout.dialog, container, false))

    override fun initView() {
        val args = arguments
        bindText(binding.title, args?.getInt("title") ?: 0)
        bindText(binding.content, args?.getInt("message") ?: 0)
        bindText(binding.negative, args?.getInt("negative") ?: 0)
        bindText(binding.positive, args?.getInt("positive") ?: 0)
        binding.negative.setOnClickListener { dismiss() }
        binding.positive.setOnClickListener { dismiss() }
    }

    private fun bindText(view: android.widget.TextView, resId: Int) {
        if (resId == 0) {
            view.visibility = View.GONE
        } else {
            view.setText(resId)
        }
    }
}
