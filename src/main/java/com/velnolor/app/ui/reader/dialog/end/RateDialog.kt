/*
 * Shows a dialog holding a ScoreView for the book id passed in the arguments, so the user can rate
 * the book and then submit or cancel. The dialog hides the view's title rows, centres its stars
 * and keeps the view shown after a submit. It gives the view a ScoreViewModel scoped to this
 * fragment. Its own submit button is enabled only while the view is visible with a whole-star
 * rating above zero; submit then asks the view to send the score and dismisses the dialog.
 */
package com.velnolor.app.ui.reader.dialog.end

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.ScoreViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.RateDialogBinding

@SensorsDataIgnoreTrackAppViewScreen
class RateDialog: DialogFragment() {
    lateinit var mBinding: RateDialogBinding
    companion object{
        const val DEFAULT_VALUE = 0
    }

    private val mScoreViewModel: ScoreViewModel by lazy {
        ViewModelProvider(this,AppViewModelFactory).get(ScoreViewModel::class.java)
    }

    /**
     * Without arguments this falls back to DEFAULT_VALUE. Bundle.getInt also returns 0 when the
     * "book_id" key is missing, so both cases give 0.
     */
    private val mBookId: Int by lazy{
        arguments?.getInt("book_id")?: DEFAULT_VALUE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(),R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent, so the dialog's size comes from the window layout
        // set in onStart.
        mBinding = RateDialogBinding.bind(inflater.inflate(R.layout.end_rate_frag,null,false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        // The dialog is 83% of the screen width, e.g. 1080 px gives 896 px, with height wrapping
        // the content.
        dialog?.window?.setLayout((dm.widthPixels*0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.bookScore.apply {
            this.bookId = mBookId
            // The dialog dismisses itself after submitting, so the view need not hide itself on
            // success.
            submitAutoGone = false
            binding.title.visibility = View.GONE
            binding.storyDevelopmentTitle.visibility = View.GONE
            binding.scoreContainer.gravity = Gravity.CENTER
            // This must follow the bookId assignment, because setViewModel queries the score for
            // bookId right away.
            setViewModel(mScoreViewModel)
        }
        mBinding.bookScore.setOnScoreChangeListener {_,_->
            val enableSubmit = mBinding.bookScore.isVisible && mBinding.bookScore.binding.rating.rating.toInt() > DEFAULT_VALUE
            mBinding.submitButton.isEnabled = enableSubmit
        }

        mBinding.cancelButton.setOnClickListener {
           dismiss()
        }

        mBinding.submitButton.setOnClickListener {
            // submitScore sends nothing for a rating of 0, but the dialog is dismissed either way.
            mBinding.bookScore.submitScore()
            dismiss()
        }

    }
}
