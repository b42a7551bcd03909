/*
 * Shows a one-button notice that the upgrade went through. initView fills the shared dialog layout
 * with the upgrade strings, onStart sizes the window, and onDismiss hands every dismissal to
 * dismissListener. Both listeners start as no-ops, so a caller sets only the ones it needs.
 */
package upgrade

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogBinding
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R

/**
 * Tells the user that the subscription upgrade went through. The confirm button runs
 * confirmListener (the caller dismisses there); any dismissal runs dismissListener.
 */
class RechargeUpgradeDialog : BaseBindingDialogFragment<DialogBinding>() {
    var confirmListener: () -> Unit = {}
    var dismissListener: () -> Unit = {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding =
        DialogBinding.bind(inflater.inflate(R.layout.dialog, container, false))

    override fun initView() {
        binding.title.setText(R.string.recharge_upgrade_title)
        binding.content.setText(R.string.recharge_upgrade_desc)
        binding.positive.setText(R.string.recharge_upgrade_confirm)
        // The shared layout has a second button; hiding it leaves confirm as the only choice.
        binding.negative.visibility = View.GONE
        binding.positive.setOnClickListener { confirmListener() }
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        // The width is 83% of the screen, cut to whole pixels: a 1080 px screen gives 896.4, so
        // 896. The height follows the content.
        dialog?.window?.setLayout((dm.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        dismissListener()
    }
}
