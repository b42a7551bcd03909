/*
 * Shows a non-cancelable dialog whose title comes from the "dialog_title" argument, or is empty if
 * that argument is missing, and that closes only through its confirm button. The view binding
 * lives from onCreateView to onDestroyView, and the !! accesses rely on running inside that
 * window.
 */
package com.velnolor.app.ui.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolor.app.R
import databinding.DialogVipDailyRewardsSuccessfulBinding

open class VipDailyRewardSuccessfulDialog : DialogFragment() {
    private var binding: DialogVipDailyRewardsSuccessfulBinding? = null
    private val tips by lazy {
        arguments?.getString("dialog_title")
            .orEmpty()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment flag and the dialog flags are turned off, so back presses and outside
        // touches cannot dismiss it.
        isCancelable = false
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogVipDailyRewardsSuccessfulBinding.bind(layoutInflater.inflate(R.layout.dialog_vip_daily_rewards_successful, null, false))
        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The size follows the screen width: a 1080 px wide screen gives 756 x 672 px, since 0.89
        // * 756 = 672.84 is truncated.
        val width = resources.displayMetrics.widthPixels * 0.7f
        val height = 0.89f * width
        dialog?.window?.setLayout(width.toInt(), height.toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.title.text = tips
        binding!!.confirmButton.setOnClickListener {
            // Allows dismissal even after the host's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
