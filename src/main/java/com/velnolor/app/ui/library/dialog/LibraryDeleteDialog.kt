/*
 * A confirmation dialog for deleting shelf books. The host sets the confirm handler, by any of its
 * three names, and calls show with a hint message. onViewCreated then puts the message in
 * deleteHint and hands the check box group, cancel and delete buttons to a
 * LibraryDeleteClickListener with indices 0, 1 and 2. Each time the dialog resumes, onResume sizes
 * its window to 83% of the screen width.
 */
package com.velnolor.app.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.DialogLibraryDeleteBinding

@SensorsDataIgnoreTrackAppViewScreen
class LibraryDeleteDialog : BaseBindingDialogFragment<DialogLibraryDeleteBinding>() {
    /**
     * Stored by show, before the view exists, so onViewCreated can read it later; a null message
     * leaves the hint empty.
     */
    private var message: String? = ""
    var onDelete: (Boolean) -> Unit = {}

    /** Sets the confirm handler (the book info sheet's delete). */
    fun setConfirmClick(action: (Boolean) -> Unit) {
        onDelete = action
    }

    /** The confirm handler under the name the shelf screen sets it by. */
    var onDeleteListener: (Boolean) -> Unit
        get() = onDelete
        set(value) {
            onDelete = value
        }

    /** Keeps the hint text, then shows the dialog under a fixed tag. */
    override fun show(manager: FragmentManager, message: String?) {
        this.message = message
        // Every instance is shown under the same tag regardless of the message.
        super.show(manager, "welfare_dialog")
    }

    override fun initView() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLibraryDeleteBinding {
        return DialogLibraryDeleteBinding.bind(inflater.inflate(R.layout.dialog_library_delete, container, false))
    }

    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        // A 1080 px wide screen gives 1080 * 0.83 = 896.4, truncated to 896 px; the height wraps
        // the content.
        dialog?.window?.setLayout((dm.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The indices tell the shared listener which control was tapped.
        binding.checkBoxGroup.setOnClickListener(LibraryDeleteClickListener(this, 0))
        binding.cancel.setOnClickListener(LibraryDeleteClickListener(this, 1))
        binding.delete.setOnClickListener(LibraryDeleteClickListener(this, 2))
        binding.deleteHint.text = message
    }
}
