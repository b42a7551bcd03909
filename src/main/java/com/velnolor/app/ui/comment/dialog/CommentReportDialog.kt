/*
 * Shows a centred report dialog with a group of reason options, a close button and a submit
 * button. Its listeners are attached in onViewCreated. The caller must set the callback, directly
 * or through one of its two aliases, before the user can submit, because reading a lateinit that
 * was never set throws.
 */
package com.velnolor.app.ui.comment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.DialogCheckedChangeListener
import app.databinding.CommentReportDialogBinding

class CommentReportDialog : DialogFragment() {
    // Maps each report option view id to its report type code
    val _issueType by lazy {
        mapOf(
            R.id.comment_report_type1 to 1,
            R.id.comment_report_type2 to 2,
            R.id.comment_report_type3 to 3,
            R.id.comment_report_type4 to 100,
            R.id.comment_report_type5 to 100
        )
    }

    lateinit var mBinding: CommentReportDialogBinding
    /**
     * Holds the single reason handler. The aliases below read and write this same field.
     */
    lateinit var callback: ((Int) -> Unit)

    /** callback, under the names the comment list screens set it by. */
    var reportAction: (Int) -> Unit
        get() = callback
        set(value) {
            callback = value
        }

    /**
     * Setting either alias replaces the callback, so the last assignment wins.
     */
    var onReasonSelected: (Int) -> Unit
        get() = callback
        set(value) {
            callback = value
        }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the window size is set in onStart instead.
        mBinding = CommentReportDialogBinding.bind(
            inflater.inflate(
                R.layout.book_comment_report_dialog,
                null,
                false
            )
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is 83% of the screen. For example, a 1080 px screen gives 896 px (896.4
        // truncated), and the height wraps the content. This runs in onStart, when the dialog
        // window exists.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.83f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close and submit share one listener class, told apart by the second argument (0 or 1).
        mBinding.commentReportClose.setOnClickListener(CommentReportClickListener(this, 0))
        mBinding.commentReportGroup.setOnCheckedChangeListener(
            DialogCheckedChangeListener(
                this,
                1
            )
        )
        mBinding.commentReportSubmit.setOnClickListener(CommentReportClickListener(this, 1))
    }

    /** Closes the dialog, as its Java click listener calls it; allowStateLoss picks dismissAllowingStateLoss. */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismissAllowingStateLoss skips the check on saved state, which lets the dialog close
        // after state is saved, a case where dismiss would throw.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
