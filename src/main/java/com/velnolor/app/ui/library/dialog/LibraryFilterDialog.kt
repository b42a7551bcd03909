/*
 * A dialog that lets the user pick a library filter from a radio group. The starting choice comes
 * from the "filter_type" argument. onViewCreated checks the matching button and only then hooks
 * the check-change listener. Callers set the result callback either directly through onFilterType
 * or through onFilterSelected, which reads and writes that same property.
 */
package com.velnolor.app.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import app.databinding.LibraryFilterDialogBinding

class LibraryFilterDialog : BaseBindingDialogFragment<LibraryFilterDialogBinding>() {
    companion object {
        const val DEFAULT_FILTER_TYPE = 0
    }

    /**
     * Read once, on first use. A missing bundle or a missing key both fall back to 0, which, like
     * any value other than 1, selects all.
     */
    private val filterType by lazy {
        arguments?.getInt("filter_type", DEFAULT_FILTER_TYPE) ?: DEFAULT_FILTER_TYPE
    }

    /**
     * Defaults to a no-op, so a choice made before a caller assigns it goes nowhere.
     */
    var onFilterType: (Int) -> Unit = {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LibraryFilterDialogBinding {
        return LibraryFilterDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_library_filter, parent, false
            )
        )

    }

    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        // Sizes the window on each resume to 64% of the screen width, with the height fitting the
        // content. For example, a 1000 px wide display gives a 640 px dialog.
        dialog?.window?.setLayout(
            (0.64 * dm.widthPixels).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initView() {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The passed tag is ignored, so every instance is added under the same fixed tag.
        super.show(manager, "LibraryFilterDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFilterType()
    }

    private fun setFilterType() {
        // Only 1 maps to the updated-today button. A 0, or any other number, checks all.
        when (filterType) {
            1 -> {
                binding.filter.check(R.id.dialog_library_more_updated_today)
            }
            else -> {
                binding.filter.check(R.id.dialog_library_more_all)
            }
        }
        // Attached after the initial check so that restoring the selection does not fire
        // onFilterType. A choice reports its filter, then the dialog closes.
        binding.filter.setOnCheckedChangeListener(com.velnolor.app.ui.bookdetail.DialogCheckedChangeListener(this, 2))
    }

    /** The picked filter's callback, under the name the shelf's filter action sets it by. */
    var onFilterSelected: (Int) -> Unit
        get() = onFilterType
        set(value) {
            onFilterType = value
        }
}
