/*
 * Shows a full-screen dialog that lists comments for a book, chapter or paragraph, and lets the
 * user post, vote on and report them and see deletions. newInstance packs the target into the
 * arguments bundle, and lazy fields read it back to build the RequestCommentModel that
 * CommentsViewModel is created with. initView attaches CommentListController's adapter to the
 * RecyclerView and subscribes on the main thread to the view models' streams: first page, next
 * page, vote, report, delete and send. Each result updates the controller, the status layout and
 * the load-more listener. Posting goes through a throttled, rule-checked click stream into
 * CommentEditViewModel, and a successful send reloads the first page and closes the input.
 */
package com.velnolor.app.ui.comment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.ParagraphCommentDeletedListener
import com.velnolor.app.ui.bookdetail.CommentActionListener
import com.velnolor.app.ui.bookdetail.CommentEditViewModel
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.main.ViewModelFactory
import com.velnolor.app.ui.reader.dialog.comment.CommentsViewModel
import com.velnolor.app.ui.reader.dialog.comment.RequestCommentModel
import databinding.CommentFloatBinding
import resource.Resource as ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.ResultEnd
import resource.SuccessState
import comment.Comment
import group.deny.app.reader.TouchGestureHelper
import group.deny.velnolor.injection.AppInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.update.MiscUtils
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils

class CommentFloatFragment : BaseBindingDialogFragment<CommentFloatBinding>() {

    companion object {
        /**
         * Trimmed input is rejected when the whole text matches any of these: only digits; a run
         * of non-space characters, with optional trailing spaces, repeated four or more times in a
         * row; five or more leading digits followed by anything; or three or more consecutive
         * whitespace characters. For example "12345abc" and "ha ha ha ha " match, but "nice
         * chapter" does not. The empty string matches none of these, so it passes the filter.
         */
        @JvmField
        val commentRuleRegex =
            Regex("(?:^\\d+$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)")

        /** The same comment rule, under the name the dialog's Java listeners read. */
        @JvmField
        val REGEX = commentRuleRegex

        /** The dialog's binding, as the input watcher reads it. */
        @JvmStatic
        fun `access$getBinding`(fragment: CommentFloatFragment): CommentFloatBinding = fragment.binding

        /** The dialog's binding, as the keyboard listener reads it. */
        @JvmStatic
        fun getBinding(fragment: CommentFloatFragment): CommentFloatBinding = fragment.binding

        /** The dialog with the arguments its lazy fields read back. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            type: Int,
            bookId: Int,
            chapterId: Int,
            chapterCode: Int,
            indexOfParagraph: Int = 0,
            isNight: Boolean = false,
            isInputShow: Boolean = false
        ): CommentFloatFragment = CommentFloatFragment().apply {
            // These keys must match the ones the lazy fields read. A renamed key silently falls
            // back to the default 0 or false.
            arguments = Bundle().apply {
                putInt("type", type)
                putInt("book_id", bookId)
                putInt("chapter_id", chapterId)
                putInt("chapter_code", chapterCode)
                putInt("index_of_paragraph", indexOfParagraph)
                putBoolean("is_night", isNight)
                putBoolean("is_input_show", isInputShow)
            }
        }
    }

    /**
     * Each argument is read once, on first access, and then cached. With no arguments bundle the
     * value falls back to 0 or false, and Bundle.getInt also gives 0 for a missing key.
     */
    val mBookId: Int by lazy { arguments?.getInt("book_id") ?: 0 }
    val mType: Int by lazy { arguments?.getInt("type") ?: 0 }
    val mChapterId: Int by lazy { arguments?.getInt("chapter_id") ?: 0 }
    val mChapterCode: Int by lazy { arguments?.getInt("chapter_code") ?: 0 }
    val mIndexOfParagraph: Int by lazy { arguments?.getInt("index_of_paragraph") ?: 0 }
    val mIsNight: Boolean by lazy { arguments?.getBoolean("is_night") ?: false }
    val mIsInputShow: Boolean by lazy { arguments?.getBoolean("is_input_show") ?: false }

    /**
     * Reads the lazy argument fields. Reading it before arguments are set would fix the defaults
     * into it, because lazy keeps the first value.
     */
    val requestCommentModel: RequestCommentModel by lazy {
        RequestCommentModel(
            mBookId,
            mType,
            mChapterId,
            mIndexOfParagraph
        )
    }

    val mCommentViewModel: CommentEditViewModel by viewModels { AppViewModelFactory }
    /**
     * Scoped to this fragment and created on first access by a factory given requestCommentModel.
     * The view model therefore receives the request built from this fragment's arguments.
     */
    val mViewModel: CommentsViewModel by viewModels {
        ViewModelFactory(
            requestCommentModel
        )
    }
    /**
     * Created lazily on first use. Its adapter is attached to the RecyclerView in initView.
     */
    val mController: CommentListController by lazy { CommentListController() }

    /** The comments' view model and list controller, for the Java load-more listener. */
    val commentViewModel: CommentsViewModel
        get() = mViewModel
    val commentController: CommentListController
        get() = mController

    /** The comment list's view model, under the name the item click listener uses. */
    val viewModel: CommentsViewModel get() = mViewModel

    /** What this list was opened for (book, type, chapter, paragraph). */
    val dataStore: RequestCommentModel get() = requestCommentModel

    /** Reloads the list from its first page. */
    fun refreshComments(showLoading: Boolean, scrollToTop: Boolean) {
        mViewModel.page = 0
        mViewModel.requestComments()
    }

    /**
     * Assigned in initView before any result stream is subscribed. Every list handler calls it, so
     * it must exist before the first emission.
     */
    lateinit var loadMoreListener: CommentLoadMoreScrollListener

    /**
     * Built on first access with requireContext, which throws if the fragment is not attached.
     */
    val gestureDetector: TouchGestureHelper by lazy {
        TouchGestureHelper(
            requireContext(),
            BookGestureListener(this)
        )
    }

    /**
     * Set from outside. It is notified after a successful post only when mType is 5.
     */
    @JvmField
    var bookDetailCallback: CommentActionListener? = null
    /**
     * Notified with the chapter id and paragraph index after a deletion result with data arrives.
     */
    @JvmField
    var welvaNoCallback: ParagraphCommentDeletedListener? = null

    lateinit var mStateHelper: StatusLayoutController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancel on outside touch is enabled here, but onStart, which runs later, turns it off
        // again. Once the dialog is shown, outside taps do not close it.
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_CommentFullscreen)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun initView() {
        binding!!.let {
            // The empty and error views are set up once here. Later results only choose which
            // state to show.
            mStateHelper = StatusLayoutController(it.statusLayout).apply {
                showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                showErrorWithRetry("Something went wrong", CommentFloatClickListener(this@CommentFloatFragment, 0))
            }

            it.statusLayout.setOnClickListener(CommentFloatClickListener(this@CommentFloatFragment, 1))
            it.closeButton.setOnClickListener(CommentFloatClickListener(this@CommentFloatFragment, 2))

            it.rootView.post(CommentFloatRunnable(this, 0))

            it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            it.recyclerView.adapter = mController.adapter

            // Takes the layout manager assigned just above; the fallback applies only if that were
            // null.
            loadMoreListener =
                CommentLoadMoreScrollListener(
                    this@CommentFloatFragment,
                    it.recyclerView.layoutManager ?: LinearLayoutManager(
                        requireContext()
                    )
                )
            it.recyclerView.addOnScrollListener(loadMoreListener)

            it.recyclerView.addOnItemTouchListener(CommentTouchListener(this@CommentFloatFragment))

            it.inputButton.setOnClickListener(CommentFloatClickListener(this@CommentFloatFragment, 3))
            it.realInput.addTextChangedListener(CommentInputWatcher(this))

            // Each list stream first clears the loading flag on the scroll listener so another
            // page can be requested. Only then does it update the list and the status layout.
            val commentResult = mViewModel.comments.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { res ->
                    loadMoreListener.setIsLoadMore(false)
                    val pageSingle = res.data
                    when (res.state) {
                        SuccessState -> {
                            mStateHelper.showContent()
                            if (pageSingle != null) {
                                mController.setComments(pageSingle.comments)

                                val dataSize = mController.currentData?.size ?: 0
                                // Paging stops once the list holds at least the server's total.
                                // With a total of 25, a first page of 20 leaves paging on; a next
                                // page of 5 brings the size to 25, which stops paging and shows
                                // the end footer.
                                if (pageSingle.total <= dataSize) {
                                    loadMoreListener.setHasMoreData(false)
                                    mController.showLoadMoreEnded()
                                }
                            }
                        }
                        is EmptyState -> {
                            mStateHelper.showContent()
                            loadMoreListener.setHasMoreData(false)
                            mController.showLoadMoreEnded()
                        }
                        is ErrorState -> {
                            // A failed load keeps loaded items and only marks the footer as
                            // failed. The status layout is switched to content only when nothing
                            // is listed.
                            if (mController.currentData.isNullOrEmpty()) {
                                mStateHelper.showContent()
                            }

                            mController.showLoadMoreFailed()
                        }
                        LoadingState -> mStateHelper.showLoading()
                        ResultEnd -> mStateHelper.showContent()
                    }
                }
            disposables.add(commentResult.subscribe())

            // Handled the same way as the first-page stream, except that successful pages are
            // appended with addMoreComments.
            val commentMoreResult = mViewModel.moreComments.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { res ->
                    loadMoreListener.setIsLoadMore(false)
                    val pageSingle = res.data
                    when (res.state) {
                        SuccessState -> {
                            mStateHelper.showContent()

                            if (pageSingle != null) {
                                mController.addMoreComments(pageSingle.comments)

                                val dataSize = mController.currentData?.size ?: 0
                                if (pageSingle.total <= dataSize) {
                                    loadMoreListener.setHasMoreData(false)
                                    mController.showLoadMoreEnded()
                                }
                            }
                        }
                        is EmptyState -> {
                            mStateHelper.showContent()

                            loadMoreListener.setHasMoreData(false)
                            mController.showLoadMoreEnded()
                        }
                        is ErrorState -> {
                            if (mController.currentData.isNullOrEmpty()) {
                                mStateHelper.showContent()
                            }

                            mController.showLoadMoreFailed()
                        }
                        LoadingState -> mStateHelper.showLoading()
                        ResultEnd -> mStateHelper.showContent()
                    }
                }
            disposables.add(commentMoreResult.subscribe())

            val voteResult = mViewModel.voteResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    val result = resource.data

                    when (val state = resource.state) {
                        is SuccessState -> {
                            if (result != null) {
                                // The vote result names one commentId. In a fresh list built from
                                // copy(), the matching item takes the new vote state and count,
                                // the other items are left unchanged, and the whole list is passed
                                // to setData.
                                val comments = mController.currentData
                                    ?.map { item -> item.copy() }
                                    ?.map { item ->
                                        if (item.commentId == result.commentId) {
                                            item.voteState = result.voteState
                                            item.voteCount = result.voteCount
                                        }

                                        item
                                    }

                                mController.setData(comments)
                            }
                        }
                        is ErrorState -> {
                            UiUtils.showToast(
                                context,
                                UiTextUtils.errorMessage(
                                    requireContext(),
                                    state.message,
                                    state.code
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            disposables.add(voteResult.subscribe())

            // Subscribed with a consumer directly, so the returned Disposable is added as it is.
            val reportResult = mViewModel.reportResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { res ->
                    when (val state = res.state) {
                        is SuccessState -> {
                            // On success the toast shows the response's desc, which may be null.
                            UiUtils.showToast(requireContext(), res.data?.desc)
                        }
                        is ErrorState -> {
                            UiUtils.showToast(
                                context,
                                UiTextUtils.errorMessage(
                                    requireContext(),
                                    state.message,
                                    state.code
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            disposables.add(reportResult)

            val deleteMessage = mViewModel.deleteResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { res ->
                    when (val state = res.state) {
                        is SuccessState -> {
                            val data = res.data

                            if (data != null) {
                                // Drops the item whose commentId equals the first value of the
                                // result pair and keeps every other item.
                                val commentList = mController.currentData
                                    ?.map { it.copy() }
                                    ?.filter { comment -> comment.commentId != data.first }

                                mController.setData(commentList)

                                // The listener hears only of deletions whose result carried data.
                                welvaNoCallback?.onCommentDeleted(mChapterId, mIndexOfParagraph)
                            }
                        }
                        is ErrorState -> {
                            UiUtils.showToast(
                                context,
                                UiTextUtils.errorMessage(
                                    requireContext(),
                                    state.message,
                                    state.code
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            disposables.add(deleteMessage.subscribe())

            // For each emission, doOnNext runs before dispatchResult. On success, the input is
            // cleared and the first page re-requested before the input layout is hidden and the
            // toast shown. The post button is re-enabled for any state other than loading.
            val result = mCommentViewModel.sendResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { res ->
                    if (res.state != LoadingState) binding!!.commentPost.isEnabled = true
                    if (res.state == SuccessState) {
                        binding!!.realInput.text?.clear()
                        mViewModel.page = 0

                        mViewModel.requestComments()
                    }
                }
                .subscribe(::dispatchResult)
            disposables.add(result)

            // throttleFirst keeps the first tap in each 400 ms window and drops the rest, so a
            // double tap sends one comment.
            val btnSubmitClicks = it.commentPost.clicks()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .map { _ -> binding!!.realInput.text.toString().trim() }
                .filter { input ->
                    if (commentRuleRegex.matches(input)) {
                        // Input that matches the rule is dropped with a toast and never sent.
                        UiUtils.showToast(context, context?.getString(R.string.message_comment_error_rule))
                        false
                    } else {
                        true
                    }
                }
                .doOnNext { input ->
                    if (!input.isNullOrEmpty()) {
                        // Empty input gets past the rule check but is skipped here. The button
                        // stays disabled until sendResult emits a state other than loading.
                        binding!!.commentPost.isEnabled = false

                        mCommentViewModel.sendComment(mType, input, mBookId, mChapterId, mIndexOfParagraph)
                    }
                }
            disposables.add(btnSubmitClicks.subscribe())

            mController.setEpoxyOnItemClickListener(CommentFloatItemClickListener(this))
        }
    }

    /**
     * Used as the send stream's consumer. Errors become a toast built from the message and code.
     * On success it notifies bookDetailCallback only when mType is 5, then swaps back to the list,
     * hides the keyboard and confirms with a toast.
     */
    private fun dispatchResult(res: ComponentResource<*>) {
        when (val state = res.state) {
            is ErrorState -> {
                UiUtils.showToast(
                    context,
                    UiTextUtils.errorMessage(
                        requireContext(),
                        state.message,
                        state.code
                    )
                )
            }
            SuccessState -> {
                if (mType == 5) {
                    bookDetailCallback?.onAction(
                        mChapterId,
                        mIndexOfParagraph
                    )
                }

                // Clears focus from the field before the keyboard is toggled off, so the input no
                // longer holds focus once the list is shown again.
                binding!!.realInput.clearFocus()
                binding!!.contentLayout.visibility = View.VISIBLE
                binding!!.inputLayout.visibility = View.GONE

                MiscUtils.toggleSoftInput(binding!!.realInput, false)

                UiUtils.showToast(context, resources.getString(R.string.detail_comment_success))
            }
            else -> Unit
        }
    }

    /**
     * Inflates the layout without attaching it to the container, then binds the inflated view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentFloatBinding {
        return CommentFloatBinding.bind(inflater.inflate(R.layout.comment_float_frag, container, false))
    }

    /** Runs [action] for a signed-in user; otherwise opens the login screen. */
    fun runIfLoggedIn(action: () -> Unit) {
        // A cache size above zero is treated as signed in. Otherwise the action is dropped, not
        // queued, and the login screen is started for a result with request code 2020.
        if (AppInjection.getCacheSize() > 0) {
            action()
        } else {
            startActivityForResult(
                LoginActivity.createIntent(requireContext()),
                2020
            )
        }
    }

    fun addLike(comment: Comment) {
        runIfLoggedIn {
            // Pushes a copy of the comment to likeAction. The outcome returns through voteResult,
            // which updates the listed item.
            mViewModel.likeAction.onNext(comment.copy())
        }
    }

    fun showCommentReportDialog(commentId: Int) {
        runIfLoggedIn {
            val dialog = CommentReportDialog()
            // Sends the chosen reason with the comment id captured here. The outcome comes back
            // through reportResult as a toast.
            dialog.onReasonSelected = { reason: Int ->
                mViewModel.reportComment(commentId, reason)
            }
            // Shown through childFragmentManager, so the report dialog is managed by this fragment
            // rather than by the activity.
            dialog.show(childFragmentManager, null)
        }
    }

    /** Opens the input with the soft keyboard (showInput), as the dialog's Java runnables call it. */
    fun showKeyboard() = showInput()

    fun showInput() {
        // Hides the list and shows the input, then focuses the field before opening the keyboard
        // so the keyboard targets it.
        binding!!.contentLayout.visibility = View.GONE
        binding!!.inputLayout.visibility = View.VISIBLE

        binding!!.realInput.requestFocus()
        MiscUtils.toggleSoftInput(binding!!.realInput, true)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.setCanceledOnTouchOutside(false)

        val window = dialog?.window
        // Stretches the dialog window to full width and height. If there is no window, nothing
        // changes.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Posted to the root view, so it runs on a later main-thread pass rather than inside
        // onStart.
        if (mIsInputShow) {
            binding!!.rootView.post(CommentFloatRunnable(this, 1))
        }
    }
}
