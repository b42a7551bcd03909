/*
 * A bottom-sheet style dialog where the user writes a comment on a book, chapter or paragraph,
 * with a star score for type 1. Submit clicks are throttled, trimmed and checked against
 * spamPattern. They then either save a changed score through the score view or send the comment
 * through CommentEditViewModel. Text changes update the character counter, cap the text at 500
 * characters and re-evaluate the submit button. The local rating field links the paths: it is set
 * from ScoreViewModel results, and refreshSubmitButton and the click handler compare it with the
 * star view to decide whether the score still needs saving.
 */
package com.velnolor.app.ui.bookdetail

import androidx.core.os.bundleOf
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.update.MiscUtils
import databinding.DialogCommentEditBinding
import resource.ErrorState
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import textchanges.TextChangeObservable
import app.book.db.UiTextUtils
import java.util.concurrent.TimeUnit

/**
 * 评论输入框
 */
@SensorsDataIgnoreTrackAppViewScreen
class CommentDialogFragment : DialogFragment() {

    /**
     * Called with the chapter id and paragraph index after a comment of type 1 or 5 is posted
     * successfully.
     */
    var listener: CommentActionListener? = null

    lateinit var mBinding: DialogCommentEditBinding

    /**
     * Both view models are scoped to this fragment, so they are created on first use and live only
     * as long as the dialog.
     */
    private val viewModel by lazy { ViewModelProvider(this, AppViewModelFactory).get(CommentEditViewModel::class.java) }
    private val scoreViewModel by lazy { ViewModelProvider(this, AppViewModelFactory).get(ScoreViewModel::class.java) }

    /**
     * Defaults to 1 when no arguments or no "type" key is present, so a bare instance behaves as a
     * scored comment.
     */
    val commentType by lazy { arguments?.getInt("type", 1) ?: 1 }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val bookId: Int by lazy { arguments?.getInt("book_id", 0) ?: 0 }

    /**
     * Integer target of the last score ScoreViewModel reported as saved, and 0 until one arrives.
     * The star view's rating is compared with it to tell whether the user changed the score
     * without saving it.
     */
    private var rating = 0

    val chapterId: Int by lazy { arguments?.getInt("chapter_id", 0) ?: 0 }

    /**
     * newInstance does not put this key, so it stays 0 for dialogs built there.
     */
    private val chapterCode: Int by lazy { arguments?.getInt("chapter_code", 0) ?: 0 }

    private val indexOfParagraph: Int by lazy { arguments?.getInt("index_of_paragraph", 0) ?: 0 }

    // The score view reaches the dialog under these names once the score is saved.
    val paragraphId get() = indexOfParagraph
    val targetId get() = bookId
    val commentViewModel get() = viewModel

    /**
     * dismissAllowingStateLoss lets the dialog close after the host has saved its state, where a
     * plain dismiss would throw.
     */
    fun dismiss(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog cannot be cancelled by back or outside taps, so it closes only through the
        // close button or after a successful post.
        return Dialog(requireContext(), R.style.InputDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /** show(), under the name the reader's send-comment action calls. */
    fun showDialog(manager: androidx.fragment.app.FragmentManager, tag: String) = show(manager, tag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with no parent, so the root's size comes from the window layout set in onStart
        // rather than from the container.
        mBinding =
            DialogCommentEditBinding.bind(layoutInflater.inflate(R.layout.dialog_comment_edit, null, false))

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the dialog is full width and bottom-aligned, and the keyboard
        // reopens each time it returns to the foreground.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        mBinding.commentEditInput.requestFocus()
        MiscUtils.toggleSoftInput(mBinding.commentEditInput, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.commentEditClose.clicks()
            .doOnNext { dismiss() }
            .subscribe()
        // throttleFirst drops repeated taps within 400 ms, so a double tap sends at most one
        // request.
        mBinding.commentEditSubmit.clicks()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .map { mBinding.commentEditInput.text.toString().trim() }
            .filter {
                // matches() requires the whole trimmed text to fit one alternative, e.g. "12345"
                // (digits only) or "aaaa" (one character repeated four times) shows the rule toast
                // and stops the click.
                if (spamPattern.matches(it)) {
                    UiUtils.showToast(context, context?.getString(R.string.message_comment_error_rule))
                    return@filter false
                }
                return@filter true
            }.doOnNext { content ->

                when {
                    // The star view shows a score other than the saved one, so the score must be
                    // saved first.
                    mBinding.commentEditScore.getStarView().rating.toInt() != rating -> {
                        // Alpha below 1 means text and score do not match up, so the input shakes
                        // instead of submitting.
                        if (mBinding.commentEditSubmit.alpha != 1f) {
                            val holder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1.0f, 1.08f, 1.0f)
                            val holder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1.0f, 1.08f, 1.0f)

                            val translationAnimator =
                                ObjectAnimator.ofPropertyValuesHolder(mBinding.commentEditInput, holder, holder2)
                            translationAnimator.duration = 500
                            translationAnimator.interpolator = LinearInterpolator()
                            translationAnimator.start()
                            return@doOnNext
                        } else {

                            // Both controls are locked while saving. The text and this dialog go
                            // to a CommentDialogHolder set as the score view's submit listener,
                            // and this branch does not call submitComment itself.
                            mBinding.commentEditSubmit.isEnabled = false
                            mBinding.commentEditInput.isEnabled = false
                            mBinding.commentEditScore.setOnSubmitListener(CommentDialogHolder(content, this))
                            mBinding.commentEditScore.submit()
                            return@doOnNext
                        }

                    }

                    // Full alpha here means the score needs no saving and refreshSubmitButton
                    // judged the text ready.
                    mBinding.commentEditSubmit.alpha == 1f -> {
                        mBinding.commentEditSubmit.isEnabled = false
                        mBinding.commentEditInput.isEnabled = false

                        viewModel.submitComment(commentType, content, bookId, chapterId, indexOfParagraph)
                    }
                    else -> {
                        val holder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1.0f, 1.08f, 1.0f)
                        val holder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1.0f, 1.08f, 1.0f)
                        // The shake points at what is missing. For example, with type 1, no saved
                        // score and text typed, alpha is 0.3 and the star view shakes. Otherwise
                        // the input shakes.
                        val view =
                            if (rating != 0 || commentType != 1) mBinding.commentEditInput else mBinding.commentEditScore.getStarView()

                        val translationAnimator = ObjectAnimator.ofPropertyValuesHolder(view, holder, holder2)
                        translationAnimator.duration = 500
                        translationAnimator.interpolator = LinearInterpolator()
                        translationAnimator.start()
                        return@doOnNext
                    }
                }

            }.subscribe()


        TextChangeObservable(mBinding.commentEditInput, 0)
            .doOnNext {
                // The counter first shows the raw length, even above 500. The later step resets it
                // to "500" once the text is cut.
                val counter = it.text?.length ?: 0
                mBinding.commentEditCount.text = "${counter}"
                val colorId = if (it.text == null || it.text!!.isEmpty()) {
                    resources.getColor(R.color.color_666666)
                } else {
                    resources.getColor(R.color.colorAccent)
                }
                mBinding.commentEditCount.setTextColor(colorId)

                refreshSubmitButton()

            }
            .filter {
                (it.text?.length ?: 0) > 500
            }
            .doOnNext {
                mBinding.commentEditCount.text = "500"
                // Deletes everything past index 500, so pasted text longer than the limit is
                // truncated rather than rejected.
                it.text?.delete(500, it.text?.length ?: 0)
            }
            .subscribe()


        //处理提交数据
        val result = viewModel.data.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.commentEditSubmit.isEnabled = true
                mBinding.commentEditInput.isEnabled = true
            }
            .subscribe {
                when (val state = it.state) {
                    is ErrorState -> {
                        val errMessage =
                            UiTextUtils.errorMessage(
                                requireContext(),
                                state.message,
                                state.code
                            )
                        UiUtils.showToast(context, errMessage)
                    }
                    SuccessState -> {
                        // Only types 5 and 1 notify the listener. Every success shows the toast
                        // and closes the dialog.
                        if (commentType == 5 || commentType == 1) {
                            listener?.onAction(chapterId, indexOfParagraph)
                        }
                        UiUtils.showToast(
                            context,
                            resources.getString(R.string.detail_comment_success)
                        )

                        val rating = if (mBinding.commentEditScore.getStarView().rating > 0) {
                            mBinding.commentEditScore.getStarView().rating
                        } else {
                            0.0
                        }
                        val chapterId = if (chapterId > 0) chapterId.toString() else null
                        val chapterCode = if (chapterCode > 0) chapterCode else null
                        val content = mBinding.commentEditInput.text?.toString()
                        val type = commentType.toString()
                        val bookId = bookId.toString()

                        dismiss()
                    }
                }
            }
        disposables.add(result)

        // Only type 1 wires up the score view, and every score change re-evaluates the submit
        // button.
        if (commentType == 1) {
            mBinding.commentEditScore.bookId = bookId
            mBinding.commentEditScore.submitAutoGone = false
            mBinding.commentEditScore.setViewModel(scoreViewModel)
            mBinding.commentEditScore.setOnScoreChangeListener { _, _ ->
                refreshSubmitButton()
            }
        }

        // Subscribed for every type. A successful result carrying a Score updates rating, which
        // can turn the button to full alpha without any text change.
        disposables.add(
            scoreViewModel.data.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { resource ->
                if (resource.state == SuccessState) {
                    val score = resource.data as app.model.Score?
                    if (score != null) {
                        rating = score.target
                        refreshSubmitButton()
                    }
                }
            }.subscribe()
        )
    }

    /**
     * Has two modes. When a score is already saved or the type is not 1, the button is always
     * enabled and fully opaque only with non-blank text. For an unscored type 1 comment it is
     * enabled when either text or a changed score is present.
     */
    private fun refreshSubmitButton() {
        if (rating != 0 || commentType != 1) {
            mBinding.commentEditSubmit.isEnabled = true
            mBinding.commentEditSubmit.alpha =
                if (mBinding.commentEditInput.text?.trim()?.isNotEmpty() == true) {
                    1f
                } else {
                    0.3f
                }

        } else {
            mBinding.commentEditSubmit.isEnabled =
                mBinding.commentEditInput.text?.trim()?.isNotEmpty() == true ||
                        mBinding.commentEditScore.getStarView().rating.toInt() != rating
            // Full opacity only when text and a changed score are given together, or neither is
            mBinding.commentEditSubmit.alpha =
                if ((mBinding.commentEditInput.text?.trim()?.isNotEmpty() == true) ==
                    (mBinding.commentEditScore.getStarView().rating.toInt() != rating)
                ) {
                    1f
                } else {
                    0.3f
                }
        }
    }

    /**
     * newInstance stores only the type, book id and chapter id.
     */
    companion object {
        /** A dialog that posts a comment of [type] on [bookId] (and [chapterId], 0 for the book itself). */
        @JvmStatic
        fun newInstance(type: Int, bookId: Int, chapterId: Int): CommentDialogFragment =
            CommentDialogFragment().apply {
                arguments = bundleOf("type" to type, "book_id" to bookId, "chapter_id" to chapterId)
            }

        /**
         * Used with matches(), so each alternative must cover the entire trimmed text, not just
         * part of it.
         */
        @JvmField
        val spamPattern = Regex(
            "(?:^\\d+$)|" + // digits only
                    "(?:(\\S+\\s*)\\1{3,})+|" + // the same word repeated four or more times
                    "(?:\\d{5,}.*)|" + // starts with 5 or more digits
                    "(?:.*\\s{3,}.*)" // 3 or more whitespace characters in a row
        )
    }

}
