/*
 * Keeps the share request in the fragment arguments and reads each value lazily on first use.
 * initView wires the three buttons to ShareDialogClickListener, and onStart turns the dialog's
 * window into a full-width sheet pinned to the bottom.
 */
package com.velnolor.app.ui.share

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.DialogShareBinding
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R

/**
 * Bottom share sheet: Facebook (a link, else the image as a photo), the system share chooser, or
 * cancel; ShareDialogClickListener does the sharing.
 */
class ShareDialogFragment : BaseBindingDialogFragment<DialogShareBinding>() {
    companion object {
        @JvmField
        val defaultFlag = 0

        /**
         * Any of the four values may be null; the readers below return null for each of them
         * except title.
         */
        fun newInstance(shareUrl: String?, imageUrl: String?, title: String?, description: String?) =
            ShareDialogFragment().apply {
                arguments = bundleOf(
                    "share_url" to shareUrl,
                    "image_url" to imageUrl,
                    "title" to title,
                    "description" to description
                )
            }
    }

    @JvmField
    val shareUrl: Lazy<String?> = lazy { arguments?.getString("share_url") }

    @JvmField
    val imageUrl: Lazy<String?> = lazy { arguments?.getString("image_url") }

    /**
     * orEmpty turns a missing or null title into an empty string, while the other readers return
     * null.
     */
    @JvmField
    val title: Lazy<String> = lazy { arguments?.getString("title").orEmpty() }

    @JvmField
    val description: Lazy<String?> = lazy { arguments?.getString("description") }

    /** Covers the wait for the image of a photo share. */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> =
        lazy { LoadingDialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Transparent) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogShareBinding =
        DialogShareBinding.bind(inflater.inflate(R.layout.dialog_share, container, false))

    override fun initView() {
        // Each button gets its own number, 0 to 2, which picks the action ShareDialogClickListener
        // runs.
        binding.shareFacebook.setOnClickListener(ShareDialogClickListener(this, 0))
        binding.shareMore.setOnClickListener(ShareDialogClickListener(this, 1))
        binding.shareCancel.setOnClickListener(ShareDialogClickListener(this, 2))
    }

    override fun onStart() {
        super.onStart()
        // With a null dialog or window, the safe calls skip the sizing entirely.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
