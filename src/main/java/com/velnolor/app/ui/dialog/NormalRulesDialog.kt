package com.velnolor.app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RulesDialogBinding
import app.framework.common.ui.reader_group.dialog.ClickDispatcher
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R

/**
 * Rules text (rule_title, rule_desc arguments) with a close button; a missing title or text keeps
 * the layout's own.
 */
class NormalRulesDialog : BaseBindingDialogFragment<RulesDialogBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RulesDialogBinding =
        RulesDialogBinding.bind(inflater.inflate(R.layout.rules_dialog, container, false))

    override fun initView() {
        arguments?.getString("rule_title")?.let { binding.ruleTitle.text = it }
        arguments?.getString("rule_desc")?.let { binding.ruleDesc.text = it }
        // Kind 14 of the shared dispatcher dismisses this dialog.
        binding.rulesClose.setOnClickListener(ClickDispatcher(this, 14))
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        dialog?.window?.setLayout((dm.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
