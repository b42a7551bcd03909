/*
 * Shows a book's full description text in a dialog fragment sized to three quarters of the screen
 * width. The text and a night-mode flag come from the arguments bundle and are applied once the
 * view is created. In night mode, the content layout, title, text and close button are all marked
 * as selected.
 */
package app.framework.common.ui.reader_group.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import app.databinding.DescViewAllDialogBinding

/**
 * 查看完整简介的对话框
 */
class ViewAllDialog : BaseBindingDialogFragment<DescViewAllDialogBinding>(){
    companion object {
        const val defaultFlag = 0
    }

    /**
     * The description is read from arguments once and falls back to an empty string when there are
     * no arguments or no "desc" key.
     */
    private val desc: String by lazy {
        arguments?.getString("desc") ?: ""
    }

    /**
     * nightMode falls back to false when arguments are missing.
     */
    private val nightMode :Boolean by lazy {
        arguments?.getBoolean("nightMode") ?: false
    }

    /**
     * The dialog uses the fullscreen loading theme rather than the default dialog theme; onStart
     * then narrows its width.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    /**
     * Setup happens in onViewCreated instead, so this override stays empty.
     */
    override fun initView() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DescViewAllDialogBinding.bind(
        inflater.inflate(
            R.layout.desc_view_all_dialog,
            container,
            false
        )
    )

    /**
     * The width is computed with integer arithmetic, multiplying before dividing. A 1080px-wide
     * display gives 1080 * 3 / 4 = 810px, and 1081px gives 3243 / 4 = 810px, with the remainder
     * dropped.
     */
    override fun onStart() {
        super.onStart()
        //设置对话框宽度为屏幕宽度的3/4
        val display = requireContext().resources.displayMetrics
        dialog?.run {
            window?.setLayout(
                display.widthPixels * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is used only after super.onViewCreated, so the views exist when the text,
        // click handler and selected states are set.
        binding.descText.text = desc
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The single nightMode flag drives the selected state of all four views, so they switch
        // together.
        binding.contentLayout.isSelected = nightMode
        binding.descText.isSelected = nightMode
        binding.closeButton.isSelected = nightMode
        binding.titleText.isSelected = nightMode
    }

    /** show, under the name the reader's description action opens the dialog by. */
    fun showDialog(manager: androidx.fragment.app.FragmentManager, tag: String) = show(manager, tag)
}
