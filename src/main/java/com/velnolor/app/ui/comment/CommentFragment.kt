/*
 * Shows a book's comments in a swipe-refreshable, paged list that can be sorted by likes or by
 * time, with per-comment like, delete, block and report actions. User actions call the view model
 * (refresh, loadComments, clickVote, deleteComment, blockUser, reportComment), and the results
 * come back on its streams, which ensureSubscribe observes on the main thread and hands to
 * showComments, showVoteResult, showDeleteResult or a toast. Three fields are shared between these
 * paths: sortType picks the order for every refresh, needScrollToTop decides whether the next page
 * replaces or extends the list, and commentTotal holds the count shown in the header. bookId must
 * be read in onAttach before the view model is first used, and the adapter and mStateHelper must
 * be set up in onViewCreated before the listeners and subscriptions that use them.
 */
package com.velnolor.app.ui.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.ResultEnd
import resource.SuccessState
import com.velnolor.app.ui.bookdetail.CommentDialogFragment
import com.velnolor.app.ui.bookdetail.CommentActionListener
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.comment.dialog.CommentReportDialog
import com.velnolor.app.ui.dialog.NormalDialog
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import comment.Comment
import app.databinding.CommentListBinding
import app.model.ComplaintChapter as ActionMessage
import app.model.Message2 as BlockMessage
import app.model.Book
import app.model.BookPageSingle as CommentPage
import group.deny.highlight.HighlightManager
import group.deny.velnolor.injection.AppInjection
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.book.db.ScreenUtils as DisplayUtils
import app.book.db.UiTextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import app.ui.layout.StatusLayoutController
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import popup.TooltipBuilder
import tooltip.Constraints
import tooltip.TooltipMargin

class CommentFragment : BaseBindingFragment<CommentListBinding>(), ScreenAutoTracker {


    /**
     * The layout is inflated without being attached to the container, because the fragment
     * framework attaches the returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentListBinding {
        return CommentListBinding.bind(inflater.inflate(R.layout.book_comment_list_frag, container, false))
    }

    /**
     * Lazy, so one adapter lives as long as the fragment and survives view recreation, which is
     * why onViewCreated clears its data first.
     */
    private val mAdapter by lazy { CommentListAdapter() }
    /**
     * When true, the next successful page replaces the list and scrolls it to the top. Refresh,
     * sort change and new comment set it, and showComments clears it. It starts true so that the
     * first page replaces the list.
     */
    private var needScrollToTop: Boolean = true

    /**
     * Filled from the "book_id" argument in onAttach. It must parse as an Int when mViewModel is
     * first used and when a comment is added, because both call toInt on it.
     */
    var bookId = ""

    /**
     * Assigned in onViewCreated before any subscription exists, since showComments and
     * showDeleteResult call it.
     */
    private lateinit var mStateHelper: StatusLayoutController

    /**
     * Latest detail from the bookDetail stream, used only for the toolbar title.
     */
    private var book: Book? = null

    /**
     * 排序类型
     *0-按上传时间排序
     *1-按点赞数排序
     */
    // A field, as CommentClickListener reads it.
    @JvmField
    var sortType = 1

    /**
     * Scoped to this fragment. The factory runs on first access, so bookId has to be set by then;
     * onAttach does this before onViewCreated touches the view model.
     */
    private val mViewModel: CommentViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { BookDetailViewModelFactory(bookId.toInt(), 3) }
    )

    /** The view model, as CommentClickListener reads it. */
    fun getViewModel() = mViewModel

    /**
     * Server total from the last page, lowered by one on each successful delete that removes a
     * row.
     */
    var commentTotal = 0

    /**
     * The more-popup currently open, replaced on each showMoreTips call and dismissed after any
     * popup action.
     */
    internal var highlighter: HighlightManager? = null


    /**
     * Request code 666 is the same one passed to checkLogin in showCommentReportDialog. On
     * RESULT_OK the list is emptied before the refresh, so the reloaded first page fills an empty
     * adapter in the current sort order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            mViewModel.refresh(sortType)
        }
    }


    /**
     * Runs before onViewCreated. If arguments or the key are missing, bookId stays "".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        if (args != null) {
            bookId = args.getString("book_id") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter outlives the view, so rows from an earlier view would otherwise remain.
        mAdapter.data.clear()

        requireBinding().commentListRefresh.setScollUpChild(requireBinding().commentListView)
        requireBinding().commentListView.adapter = mAdapter
        val layoutManager1 = LinearLayoutManager(context)
        requireBinding().commentListView.layoutManager = layoutManager1

        // A position whose item is gone ends the handler. Tapping the like count votes, and
        // tapping the more button opens the action popup.
        mAdapter.setOnItemChildClickListener { _, itemView, position ->
            val comment = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (itemView.id) {
                R.id.comment_item_like_num -> addLike(position, comment)
                R.id.comment_more -> showMoreTips(itemView, position, comment)
            }
        }
        // The next page arrives on commentListResult. showComments appends it because the adapter
        // is loading and no reset is pending.
        mAdapter.setOnLoadMoreListener({
            mViewModel.loadComments()
        }, requireBinding().commentListView)


        // Matches the initial sortType of 1.
        requireBinding().commentSortLiked.isSelected = true

        // Tied to the view lifecycle. The retry action reads sortType when it is clicked, so it
        // reloads in whatever order is selected at that moment.
        mStateHelper = StatusLayoutController(requireBinding().statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)

            showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            showErrorWithRetry(getString(R.string.something_went_wrong)) { mViewModel.refresh(sortType) }
        }

        // Closing the list finishes the whole host activity.
        requireBinding().toolbar.setNavigationOnClickListener { requireActivity().finish() }

        // Called only after the adapter and mStateHelper exist, because the callbacks use both.
        ensureListener()
        ensureSubscribe()
    }

    /**
     * Each sort toggle acts only when it is not already selected, so repeated taps do not reload.
     * For example, tapping Latest while Liked is selected sets sortType to 0, swaps the two
     * selections, sets needScrollToTop and calls refresh(0), so the next page replaces the list at
     * the top.
     */
    private fun ensureListener() {
        val liked = LambdaObserver<Unit>({
            if (!requireBinding().commentSortLiked.isSelected) {
                sortType = 1
                requireBinding().commentSortLiked.isSelected = true
                requireBinding().commentSortLatest.isSelected = false
                needScrollToTop = true
                mViewModel.refresh(sortType)
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        (requireBinding().commentSortLiked).clicks().subscribe(liked)
        disposables.add(liked)

        val lasted = LambdaObserver<Unit>({
            if (!requireBinding().commentSortLatest.isSelected) {
                sortType = 0
                requireBinding().commentSortLatest.isSelected = true
                requireBinding().commentSortLiked.isSelected = false
                needScrollToTop = true
                mViewModel.refresh(sortType)
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        (requireBinding().commentSortLatest).clicks().subscribe(lasted)
        disposables.add(lasted)

        // Login-gated. When the dialog's listener fires, the list reloads from the first page and
        // scrolls up, so the new comment is shown in the current sort.
        val addComment = LambdaObserver<Unit>({
            checkLogin {
                CommentDialogFragment.newInstance(1, bookId.toInt(), 0).apply {
                    listener = CommentActionListener { _, _ -> needScrollToTop = true; mViewModel.refresh(sortType) }
                }.show(childFragmentManager, "CommentDialogFragment")
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        (requireBinding().addComment).clicks().subscribe(addComment)
        disposables.add(addComment)

        // A pull-to-refresh restarts from the first page in the current sort, and needScrollToTop
        // makes that page replace the list.
        val refresh = requireBinding().commentListRefresh.refreshes().doOnNext({ _: Unit ->
            mViewModel.refresh(sortType)
            needScrollToTop = true
        }).subscribe()
        addDisposable(refresh)
    }

    /**
     * Every stream is observed on the main thread because its handler touches views. hide()
     * subscribes to the view model's streams without exposing their source type.
     */
    private fun ensureSubscribe() {
        // A successful block with data reloads the list and shows the server's message from the
        // third element. Errors show a message built from the error's description and code.
        val blockUser = LambdaObserver<Resource<Triple<Int, Int, BlockMessage>>>({ resource ->
            val state = resource.state
            val data = resource.data
            if (state is SuccessState) {
                if (data != null) {
                    mViewModel.refresh(sortType)
                    UiUtils.showToast(requireContext(), data.third.message)
                }
            } else if (state is ErrorState) {
                val message = UiTextUtils.errorMessage(requireContext(), state.desc, state.code)
                UiUtils.showToast(context, message)
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        mViewModel.blockUserResult.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(blockUser)
        disposables.add(blockUser)

        // The detail is stored first, and the second step reads the stored value to set the title.
        val book = mViewModel.bookDetail.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext({ detail: Book ->
                this.book = detail
            }).doOnNext({ _: Book ->
                requireBinding().toolbar.title = this.book?.name
            }).subscribe()
        addDisposable(book)

        val commentList = LambdaObserver<Resource<CommentPage>>({
            showComments(it)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        mViewModel.commentListResult.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(commentList)
        addDisposable(commentList)

        val voteResult = mViewModel.voteResult.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext({ resource: Resource<Pair<Int, Comment>> ->
            showVoteResult(resource)
        }).subscribe()
        addDisposable(voteResult)

        // Only the first click event in each 1000 ms window is handled, so several fast taps on
        // like mark the comment once. The row is marked voted and redrawn at once, and voteResult
        // redraws the same position again on success.
        val clickVoteProofread = mViewModel.clickVoteProofread.hide().throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext({ pair: Pair<Int, Comment> ->
                val (position, comment) = pair
                comment.voted = true
                mAdapter.notifyItemChanged(position)
            }).subscribe()
        addDisposable(clickVoteProofread)

        // The lambda subscribes the observer and returns it as the disposable to keep. A success
        // toasts the returned message, and an error toasts the mapped error text.
        addLazyDisposable {
            val observer = LambdaObserver<Resource<ActionMessage>>({ resource ->
                val state = resource.state
                if (state is SuccessState) {
                    UiUtils.showToast(requireContext(), resource.data?.message)
                } else if (state is ErrorState) {
                    val message = UiTextUtils.errorMessage(requireContext(), state.desc, state.code)
                    UiUtils.showToast(context, message)
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            mViewModel.messageResult.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            observer
        }

        val deleteMessage = mViewModel.deleteMessage.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext({ resource: Resource<Triple<Int, Int, *>> ->
            showDeleteResult(resource)
        }).subscribe()
        addDisposable(deleteMessage)
    }

    /**
     * Routes a page result to the list and the state views. Every state except a success with a
     * null page reaches the final line that stops the refresh spinner.
     */
    private fun showComments(resource: Resource<CommentPage>) {
        val page = resource.data
        when (val state = resource.state) {
            // Content is shown even when the page is null, and the method then returns before
            // touching the list.
            SuccessState -> {
                mStateHelper.showContent()
                if (page == null) {
                    return
                }
                val total = page.total
                commentTotal = total
                requireBinding().commentTotal.text =
                    String.format(getString(R.string.dialog_comment_total_des), commentTotal.toString())
                // The page is appended only while load-more is running and no reset is pending;
                // otherwise it replaces the list.
                if (mAdapter.isLoading && !needScrollToTop) {
                    mAdapter.addData(page.comments)
                } else {
                    mAdapter.setNewData(page.comments)
                }
                if (needScrollToTop) {
                    requireBinding().commentListView.scrollToPosition(0)
                    needScrollToTop = false
                }
                // Example: with a total of 25, a first page of 20 gives 25 > 20, so load-more
                // stays open. After a second page of 5 is appended, 25 <= 25 ends it.
                if (total <= mAdapter.data.size) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            }
            is ResultEnd -> {
                if (mAdapter.data.size == 0) {
                    mStateHelper.showEmpty()
                } else {
                    mStateHelper.showContent()
                }
                mAdapter.loadMoreEnd()
            }
            is ErrorState -> {
                // The full error view is shown only when there is nothing to keep or a reset was
                // pending. Otherwise the loaded rows stay and only a toast appears.
                // needScrollToTop stays set, so the next success still replaces the list.
                if (mAdapter.data.isEmpty() || needScrollToTop) {
                    mStateHelper.showError()
                }
                val message = UiTextUtils.errorMessage(requireContext(), state.desc, state.code)
                UiUtils.showToast(context, message)
            }
            // While loading into an empty list, content is shown instead of an earlier empty or
            // error view.
            LoadingState -> {
                if (mAdapter.data.isEmpty()) {
                    mStateHelper.showContent()
                }
            }
            EmptyState -> {
                mStateHelper.showEmpty()
            }
        }
        requireBinding().commentListRefresh.isRefreshing = false
    }

    /**
     * On success, data.first is the position of the voted row, and that row is redrawn.
     */
    private fun showVoteResult(resource: Resource<Pair<Int, Comment>>) {
        val data = resource.data
        val state = resource.state
        if (state is SuccessState) {
            if (data != null) {
                mAdapter.notifyItemChanged(data.first)
            }
        } else if (state is ErrorState) {
            val message = UiTextUtils.errorMessage(requireContext(), state.desc, state.code)
            UiUtils.showToast(context, message)
        }
    }

    /**
     * data.first is a position and data.second a comment id. The row is removed only if the item
     * now at that position still has that id, so a list that changed in the meantime keeps its
     * other rows.
     */
    private fun showDeleteResult(resource: Resource<Triple<Int, Int, *>>) {
        val data = resource.data
        val state = resource.state
        if (state is SuccessState) {
            if (data != null) {
                val item = mAdapter.getItem(data.first)
                if (item != null && item.id == data.second) {
                    mAdapter.remove(data.first)
                    // Example: with commentTotal at 1, the decrement gives 0, so the empty view
                    // shows and the label is not updated. The activity result is set to RESULT_OK
                    // on any success with data, even when no row was removed.
                    if (--commentTotal > 0) {
                        requireBinding().commentTotal.text =
                            String.format(getString(R.string.dialog_comment_total_des), commentTotal.toString())
                    } else {
                        mStateHelper.showEmpty()
                    }
                }
                requireActivity().setResult(Activity.RESULT_OK)
            }
        } else if (state is ErrorState) {
            val message = UiTextUtils.errorMessage(requireContext(), state.desc, state.code)
            UiUtils.showToast(context, message)
        }
    }

    /**
     * Voting is allowed only after checkLogin passes. The position is passed along so that the
     * vote streams can redraw that row.
     */
    private fun addLike(position: Int, comment: Comment) {
        checkLogin {
            mViewModel.clickVote(position, comment)
        }
    }

    private fun showMoreTips(view: View, position: Int, comment: Comment) {
        val highlightView = layoutInflater.inflate(R.layout.comment_more_tips, null)
        val userId = comment.userId
        val commentId = comment.id
        // Worded as its action below does: delete on one's own comment, block on anyone else's.
        highlightView.findViewById<android.widget.TextView>(R.id.comment_tips_action)
            .setText(if (userId == AppInjection.currentUserId()) R.string.delete else R.string.block)

        // On one's own comment a confirmation dialog is shown whose positive button deletes the
        // comment, and the result arrives through deleteMessage. On anyone else's comment the
        // block dialog is shown. The popup closes in both cases.
        highlightView.findViewById<View>(R.id.comment_tips_action).setOnClickListener {
            if (userId == AppInjection.currentUserId()) {
                val dialog = NormalDialog()
                dialog.arguments = Bundle().apply {
                    putString("dia_title", getString(R.string.comment_delete_title))
                    putString("dia_desc", getString(R.string.comment_delete_desc))
                    putString("dia_negative", getString(R.string.cancel))
                    putString("dia_positive", getString(R.string.delete))
                }
                dialog.positiveAction = { mViewModel.deleteComment(position, commentId) }
                dialog.show(childFragmentManager, "DetailDeleteCommentDialog")
            } else {
                showBlockDialog(position, commentId, userId.toString())
            }
            highlighter?.dismiss()
        }

        // Reporting is offered on every comment, whoever wrote it.
        highlightView.findViewById<View>(R.id.comment_tips_report).setOnClickListener {
            showCommentReportDialog(commentId)
            highlighter?.dismiss()
        }

        // A new manager is built on every open, anchored below the tapped view and aligned to its
        // end. The margins are built from 0, 3 dp and -2 dp converted to pixels, and the
        // setParameter lambda returns the builder's config.
        highlighter = HighlightManager(this).apply {
            setParameter {
                val builder = TooltipBuilder(23)
                builder.config.tipsView = highlightView
                builder.anchor(view)
                builder.constraints(Constraints.BELOW.plus(Constraints.ALIGN_END))
                builder.margin(
                    TooltipMargin(
                        0,
                        DisplayUtils.dpToPx(3).toInt(),
                        DisplayUtils.dpToPx(-2).toInt()
                    )
                )
                builder.config
            }
            show()
        }
    }

    /**
     * Confirming calls blockUser. Its result comes back through blockUserResult, which reloads the
     * list and shows a toast. The user id is passed as a String.
     */
    private fun showBlockDialog(position: Int, commentId: Int, blockUserId: String) {
        val dialog = NormalDialog()
        dialog.arguments = Bundle().apply {
            putString("dia_title", getString(R.string.block))
            putString("dia_desc", getString(R.string.dialog_block_desc))
            putString("dia_negative", getString(R.string.cancel_cap))
            putString("dia_positive", getString(R.string.confirm_cap))
        }
        dialog.positiveAction = { mViewModel.blockUser(position, commentId, blockUserId) }
        dialog.show(childFragmentManager, null)
    }

    /**
     * Login-gated with request code 666, the code onActivityResult checks. The chosen reason is
     * sent together with the comment id.
     */
    private fun showCommentReportDialog(commentId: Int) {
        checkLogin(666) {
            val dialog = CommentReportDialog()
            dialog.reportAction = { reason -> mViewModel.reportComment(commentId, reason) }
            dialog.show(childFragmentManager, null)
        }
    }

    /**
     * This screen name and the "$title" property below give the analytics tracker the same name,
     * "comment_all".
     */
    override fun getScreenUrl(): String {
        return "comment_all"
    }

    override fun getTrackProperties(): JSONObject {
        // The backslash stops Kotlin from reading $title as a string template, so the key stays
        // the literal "$title".
        return UiUtils.trackProperties("\$title", "comment_all")
    }

    companion object {
        const val NONE = 0
        /**
         * The more-popup's delete-or-block action, as the shared popup click listener calls it: the
         * author of the comment (userId) is asked to delete it, anyone else to block its author.
         */
        @JvmStatic
        fun showMoreTips(userId: Int, fragment: CommentFragment, position: Int, commentId: Int, view: View) {
            // with(fragment) makes getString, childFragmentManager, mViewModel and the private
            // showBlockDialog resolve against the given fragment. The companion can reach those
            // private members because it is declared inside the class.
            with(fragment) {
                if (userId == AppInjection.currentUserId()) {
                    val dialog = NormalDialog()
                    dialog.arguments = Bundle().apply {
                        putString("dia_title", getString(R.string.comment_delete_title))
                        putString("dia_desc", getString(R.string.comment_delete_desc))
                        putString("dia_negative", getString(R.string.cancel))
                        putString("dia_positive", getString(R.string.delete))
                    }
                    dialog.positiveAction = { mViewModel.deleteComment(position, commentId) }
                    dialog.show(childFragmentManager, "DetailDeleteCommentDialog")
                } else {
                    showBlockDialog(position, commentId, userId.toString())
                }
                highlighter?.dismiss()
            }
        }

        /** The comment report dialog for commentId, as the shared popup click listener opens it. */
        @JvmStatic
        fun showCommentReportDialog(fragment: CommentFragment, commentId: Int, view: View) {
            // Opens the login-gated report dialog through the instance method, then closes the
            // popup that led to it.
            fragment.showCommentReportDialog(commentId)
            fragment.highlighter?.dismiss()
        }
    }

}
