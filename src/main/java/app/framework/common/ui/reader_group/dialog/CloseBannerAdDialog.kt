/*
 * Shows a bottom-anchored, full-width dialog fragment with a close button, a close-ad button and a
 * watch-ad button. Each of the three buttons only dismisses the dialog.
 */
package app.framework.common.ui.reader_group.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import app.databinding.CloseBannerAdDialogBinding

class CloseBannerAdDialog : BaseBindingDialogFragment<CloseBannerAdDialogBinding>(){
    companion object {
        const val defaultFlag = 0
    }

    /**
     * The value is read once on first access and defaults to false when the key or the whole
     * arguments bundle is absent.
     */
    private val watchAd :Boolean by lazy {
        arguments?.getBoolean("watch_ad",false) ?: false
    }

    override fun initView() {
        binding.closeButton.setOnClickListener {
            //关闭对话框
            dismiss()
        }
        binding.closeAdButton.setOnClickListener {
            dismiss()
        }
        binding.watchAdButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The layout is inflated without attaching it to container, and the binding is built from that
     * root view.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CloseBannerAdDialogBinding.bind(inflater.inflate(R.layout.close_banner_ad_dialog, container, false))

    /**
     * The window is set up after super.onStart(), when the dialog window exists. Width fills the
     * screen, height wraps the content, and gravity pins it to the bottom edge.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.BOTTOM)
        }
    }
}
