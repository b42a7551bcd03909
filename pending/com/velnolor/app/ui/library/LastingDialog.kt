package com.velnolor.app.ui.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogBinding
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R

/**
 * A two-button dialog built once from string resources and kept by its host (hence "lasting"), so
 * it can be shown again. A resource id of 0 hides that text. Either button closes it.
 */
class LastingDialog(
    private val title: Int,
    private val message: Int,
    private val negativeButton: Int,
    private val positiveButton: Int
) : BaseBindingDialogFragment<DialogBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding =
        DialogBinding.bind(inflater.inflate(R.layout.dialog, container, false))

    override fun initView() {
        bindText(binding.title, title)
        bindText(binding.content, message)
        bindText(binding.negative, negativeButton)
        bindText(binding.positive, positiveButton)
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
