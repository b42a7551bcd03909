/*
 * Shows three shelf sort orders as a radio group and pre-checks the one passed under "SORT_type".
 * When the user checks a different button, it reports that order's code (10, 11 or 12) through
 * onSortType and closes. Callers set the callback, either directly or through onSortSelected,
 * before the user picks. The dialog always shows under its own fixed tag and sets its width to 64%
 * of the screen on each resume.
 */
package com.velnolor.app.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import app.databinding.LibrarySortDialogBinding as DialogLibrarySortBinding

class LibrarySortDialog : BaseBindingDialogFragment<DialogLibrarySortBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 10: default order, 11: recently read, 12: recently updated
    private val sortType by lazy {
        // If the bundle or the key is missing, the value is 10, so the default button is checked.
        arguments?.getInt("SORT_type", 10) ?: 10
    }

    var onSortType: (Int) -> Unit = {}
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLibrarySortBinding {
        return DialogLibrarySortBinding.bind(
            inflater.inflate(R.layout.dialog_library_sort, container, false)
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The caller's tag is ignored, so every instance is added under the same tag.
        super.show(manager, "LibrarySortDialog")
    }

    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        // For example, on a 1080-px-wide screen the window is 691 px wide, because 1080 × 0.64 =
        // 691.2 and toInt truncates it.
        dialog?.window?.setLayout((dm.widthPixels * 0.64).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any code other than 11 or 12 checks the default button.
        when (sortType) {
            11 -> binding.sortGroup.check(R.id.dialog_library_more_recent_reading)
            12 -> binding.sortGroup.check(R.id.dialog_library_more_time_updated)
            else -> binding.sortGroup.check(R.id.dialog_library_more_default)
        }
        // The listener is attached after the initial check, so the pre-selection neither calls
        // onSortType nor dismisses the dialog.
        binding.sortGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.dialog_library_more_default -> onSortType.invoke(10)
                R.id.dialog_library_more_recent_reading -> onSortType.invoke(11)
                R.id.dialog_library_more_time_updated -> onSortType.invoke(12)
            }
            // Every checked change dismisses the dialog, even one whose id matches none of the
            // branches above; in that case no callback runs.
            dismiss()
        }
    }

    override fun initView() {
    }

    /** The picked order's callback, under the name the shelf's sort action sets it by. */
    var onSortSelected: (Int) -> Unit
        get() = onSortType
        set(value) {
            onSortType = value
        }
}
