package com.velnolor.app.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import tooltip.TooltipMargin
import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.comment.dialog.CommentLoadMoreScrollListener
import com.velnolor.app.ui.exclusive.ExclusiveCallback
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.NotificationLayoutBinding
import app.deeplink.DeepLinkRouter
import group.deny.app.analytics.SensorsAnalytics
import group.deny.highlight.HighlightManager
import tooltip.Constraints
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import paramsbuilder.HighlightParameterBuilder
import resource.EmptyState
import resource.ErrorState
import resource.ResultEnd
import resource.SuccessState
import app.ui.layout.StatusLayoutController
import app.book.db.ScreenUtils
import app.book.db.UiTextUtils
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler

class NotificationFragment : BaseBindingFragment<NotificationLayoutBinding>(), ScreenAutoTracker {

    /**
     * A missing "type" argument falls back to 2, the combined list that also shows the
     * per-category header. Every type check below treats 2 that way.
     */
    val type: Int by lazy { arguments?.getInt("type", 2) ?: 2 }

    private val pageTitle: String by lazy {
        when (type) {
            1 -> "notification_system"
            3 -> "notification_comment"
            else -> "notification"
        }
    }

    override fun getScreenUrl(): String {
        return pageTitle
    }

    override fun getTrackProperties(): JSONObject {
        val pros = JSONObject()
        // The dollar sign is escaped so the key is the literal "$title", not a string template.
        pros.put("\$title", pageTitle)
        return pros
    }


    val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    private val runnable: NotificationFragmentRunnable by lazy { NotificationFragmentRunnable(this) }

    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<NotificationViewModel> { BookDetailViewModelFactory(type, 11) }
    private val saViewModel by viewModels<SensorsAnalyticsViewModel> { AppViewModelFactory }

    /**
     * Ids of every message currently listed. This set is used to drop repeats from later pages.
     */
    private val totalMsgIds: MutableSet<Int> by lazy { mutableSetOf() }

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    var modelBuildListener: ExclusiveCallback? = null

    // Read by the shared Java scroll and result handlers.
    lateinit var controller: NotificationController

    fun getViewModel(): NotificationViewModel = viewModel
    private lateinit var mStateHelper: StatusLayoutController
    private lateinit var mListStateHelper: StatusLayoutController
    lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener
    var hasLoadedData: Boolean = false


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationLayoutBinding {
        return NotificationLayoutBinding.bind(
            inflater.inflate(
                R.layout.fragment_notification_layout,
                container,
                false
            )
        )
    }

    fun createIntent(type: Int): Intent {
        val intent = Intent(context, NotificationActivity::class.java)
        // Uses the same "type" key that the type property reads.
        intent.putExtra("type", type)
        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must run before the fragment is created, so it is done here.
        // Only the combined list (type 2) gets a launcher.
        if (type == 2) {
            resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                SameAuthorResultHandler(this, 1) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Visibility tracking is detached while paused, so item-visible callbacks and the show
        // timers they drive only run while the screen is in front.
        epoxyVisibilityTracker.detach(binding!!.messageList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding!!.messageList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category header belongs only to the combined list.
        if (type != 2) {
            binding!!.head.clHead.isVisible = false
        }
        // An item counts as seen only when at least 75% of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        controller = NotificationController(type)
        controller.expandListener = { bean ->
            val messageId = bean.id.toString()
            val messageType = controller.type.toString()
            val bookId = bean.book?.id?.toString()
            val hasImage = bean.image.isNotEmpty()
            val properties = JSONObject()
            properties.put("msg_id", messageId)
            properties.put("type", messageType)
            // book_id is sent only when the message has a book. The key is left out rather than
            // sent as null.
            if (bookId != null) {
                properties.put("book_id", bookId)
            }
            properties.put("has_image", hasImage)
            SensorsAnalytics.sensorsApi?.track("message_item_expand", properties)
        }
        controller.readAllListener = {
            viewModel.allReadMessage(controller.type)
            val unreadCount = viewModel.getUnreadCount()
            val mapArgs = JSONObject()
            mapArgs.put("type", "${controller.type}")
            mapArgs.put("unread_count", unreadCount)
            SensorsAnalytics.sensorsApi?.track("message_all_mark", mapArgs)
        }
        controller.clickMessageListener = { bean ->
            DeepLinkRouter().openUri(requireContext(), bean.deepLink)
            // Only unread items (readStatus 0) send a mark-read request when opened.
            if (bean.readStatus == 0) {
                viewModel.batchReadMessage(intArrayOf(bean.id))
            }
            SensorsAnalytics.trackMessageClick(
                bean.id.toString(),
                controller.type.toString(),
                bean.book?.id?.toString(),
                bean.image.isNotEmpty(),
                bean.active
            )
        }
        controller.actionListener = { bean, anchor ->
            val menuView = LayoutInflater.from(requireContext()).inflate(R.layout.message_item_more_layout, null)
            // The mark-as-read entry appears only for unread items.
            menuView.findViewById<View>(R.id.message_menu_more_read).isVisible = (bean.readStatus == 0)
            val helper = HighlightManager(requireActivity())
            helper.addItemsLazy {
                val builder = HighlightParameterBuilder(23)
                builder.setHighlightView(anchor)
                builder.parameter.tipsView = menuView
                // The menu sits below the anchor and is aligned to its end edge.
                builder.setConstraints(Constraints.TOP_TO_BOTTOM.plus(Constraints.END_TO_END))
                // Offsets are given in dp and converted with dp2px, so they scale with screen
                // density.
                builder.setMarginOffset(
                    TooltipMargin(top = ScreenUtils.dpToPx(-5).toInt(), end = ScreenUtils.dpToPx(-32).toInt())
                )
                builder.parameter
            }
            // No highlight cutout and a transparent background make the overlay act as a plain
            // popup menu. Back presses are intercepted by it.
            helper.helper.highlightView.enableHighlight = false
            helper.helper.highlightView.interceptBackPressed = true
            helper.helper.highlightView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.transparent)
            )
            // release puts the menu on screen (init takes it away, as the book page's comment menu does).
            helper.release()
            menuView.findViewById<View>(R.id.message_menu_more_delete).setOnClickListener {
                viewModel.delMessage(intArrayOf(bean.id), bean.readStatus)
                // Each menu action takes the popup away (init), so it closes after one choice.
                helper.init()
            }
            menuView.findViewById<View>(R.id.message_menu_more_detail).setOnClickListener {
                DeepLinkRouter().openUri(requireContext(), bean.deepLink)
                if (bean.readStatus == 0) {
                    viewModel.batchReadMessage(intArrayOf(bean.id))
                }
                SensorsAnalytics.trackMessageClick(
                    bean.id.toString(),
                    controller.type.toString(),
                    bean.book?.id?.toString(),
                    bean.image.isNotEmpty(),
                    bean.active
                )
                helper.init()
            }
            menuView.findViewById<View>(R.id.message_menu_more_read).setOnClickListener {
                viewModel.batchReadMessage(intArrayOf(bean.id))
                val messageId = bean.id.toString()
                val messageType = controller.type.toString()
                val bookId = bean.book?.id?.toString()
                val hasImage = bean.image.isNotEmpty()
                val isFold = bean.active
                val properties = JSONObject()
                properties.put("msg_id", messageId)
                properties.put("type", messageType)
                if (bookId != null) {
                    properties.put("book_id", bookId)
                }
                properties.put("has_image", hasImage)
                properties.put("is_fold", isFold)
                SensorsAnalytics.sensorsApi?.track("message_item_mark", properties)
                helper.init()
            }
        }
        controller.messageItemVisibleChangeListener = { bean, visible ->
            saViewModel.startOrCancelMessageShowTimer(
                visible,
                bean.id.toString(),
                controller.type.toString(),
                bean.book?.id?.toString(),
                bean.image.isNotEmpty(),
                bean.active
            )
        }
        modelBuildListener = ExclusiveCallback(this, 2)
        controller.addModelBuildListener(modelBuildListener)

        // Types outside 1–5 fall back to the combined list title.
        binding!!.toolbar.title = getString(
                when(type) {
                    2 -> R.string.message_list_title
                    1 -> R.string.notification_head_system
                    3 -> R.string.notification_head_comment
                    4 -> R.string.notification_head_follow
                    5 -> R.string.notification_head_writer
                    else -> R.string.message_list_title
                }
        )

        binding!!.toolbar.setNavigationOnClickListener(NotificationViewClickListener(this, 4))
        binding!!.swipeRefresh.setOnRefreshListener(SameAuthorResultHandler(this, 6))
        binding!!.messageList.apply {
            val layout = LinearLayoutManager(requireContext())
            layoutManager = layout
            adapter = controller.adapter
            addItemDecoration(SpacingItemDecoration(13))
            val layoutManager = binding!!.messageList.layoutManager ?: LinearLayoutManager(requireContext())
            loadMoreListener = CommentLoadMoreScrollListener(this@NotificationFragment, layoutManager)
            addOnScrollListener(loadMoreListener)
        }
        mStateHelper = StatusLayoutController(binding!!.statusLayout).apply {
            this.lifecycleOwner = viewLifecycleOwner
            // Both status controllers observe the view lifecycle, so they follow the view rather
            // than the fragment instance.
            viewLifecycleOwner.lifecycle.addObserver(this)
            this.showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            this.showErrorWithRetry(
                getString(R.string.something_went_wrong),
                NotificationViewClickListener(this@NotificationFragment, 5)
            )
        }
        mListStateHelper = StatusLayoutController(binding!!.statusLayoutList).apply {
            this.lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            this.showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            this.showErrorWithRetry(
                getString(R.string.something_went_wrong),
                NotificationViewClickListener(this@NotificationFragment, 6)
            )
        }
        if (type == 2) {
            binding!!.head.layoutSystem.setOnClickListener(NotificationViewClickListener(this, 0))
            binding!!.head.layoutComment.setOnClickListener(NotificationViewClickListener(this, 1))
            binding!!.head.layoutFollow.setOnClickListener(NotificationViewClickListener(this, 2))
            binding!!.head.clWriter.setOnClickListener(NotificationViewClickListener(this, 3))
        }

        addDisposables(
            viewModel.unreadCount.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The read-all action is offered only while there are unread messages.
                controller.showReadAll = it > 0
            },
            viewModel.refreshId.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // A null or non-zero id refreshes a single item. Zero is the signal to rebuild the
                // whole list.
                if (it == null || it != 0) {
                    controller.refresh(it)
                } else {
                    controller.refreshAll()
                }
            }.subscribe(),
            viewModel.messagesResource.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { resource ->
                loadMoreListener.setHasMoreData(true)
                binding!!.swipeRefresh.isRefreshing = false
                val state = resource.state
                if (state == SuccessState) {
                    hasLoadedData = true
                    val data = resource.data
                    if (data != null) {
                        if (type == 2) {
                            // The writer entry is shown only when the response contains a type 5
                            // category.
                            binding!!.head.clWriter.isVisible = data.types.firstOrNull { it.type == 5 } != null
                            // Entries of type 2 are skipped, so only the other category badges are
                            // updated from this list.
                            data.types.filter { it.type != 2 }.forEach { item ->
                                val countView: TextView = when (item.type) {
                                    1 -> binding!!.head.systemCount
                                    3 -> binding!!.head.commentCount
                                    4 -> binding!!.head.followCount
                                    5 -> binding!!.head.writerCount
                                    else -> binding!!.head.systemCount
                                }
                                val count = item.unreadCount
                                // Counts are capped for display: 99 or more shows "99+", 42 shows
                                // "42", and 0 hides the badge.
                                if (count >= 99) {
                                    countView.text = "99+"
                                } else {
                                    countView.text = count.toString()
                                }
                                countView.isVisible = count > 0
                            }
                        }
                        val messages = data.messages
                        // The id set is reset to the first page only, so dedupe for later pages
                        // starts over after every refresh.
                        if (!messages.isNullOrEmpty()) {
                            totalMsgIds.clear()
                            totalMsgIds.addAll(messages.map { it.id })
                            mListStateHelper.showContent()
                            controller.setData(messages)
                        } else {
                            mListStateHelper.showEmpty()
                        }
                        // The outer status layout shows content whenever data arrives, even with
                        // no messages. The empty state belongs to the inner list layout, so the
                        // header stays reachable.
                        mStateHelper.showContent()
                    }
                } else if (state is ErrorState) {
                    mStateHelper.showError()
                }
            }.subscribe(),
            viewModel.moreMessagesResource.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { resource ->
                loadMoreListener.setIsLoadMore(false)
                val state = resource.state
                if (state == SuccessState) {
                    val data = resource.data
                    if (data != null) {
                        // Later pages can overlap ones already shown, so ids already in
                        // totalMsgIds are dropped. For example, if ids 7 and 8 are shown and the
                        // page returns 8 and 9, only 9 is added. A page made entirely of known ids
                        // counts as the end of the list.
                        val newMessages = data.messages.filter { !totalMsgIds.contains(it.id) }
                        if (newMessages.isEmpty()) {
                            mStateHelper.showContent()
                            loadMoreListener.setHasMoreData(false)
                            controller.showLoadMoreEnded()
                            return@doOnNext
                        }
                        totalMsgIds.addAll(newMessages.map { it.id })
                        controller.addData(newMessages)
                        return@doOnNext
                    }
                } else if (state is EmptyState) {
                    mStateHelper.showContent()
                    loadMoreListener.setHasMoreData(false)
                    controller.showLoadMoreEnded()
                } else if (state is ErrorState) {
                    // Load-more errors show a message and a retry footer instead of replacing the
                    // list.
                    val message = UiTextUtils.errorMessage(requireContext(), state.message, state.code)
                    UiUtils.showToast(requireContext(), message)
                    controller.showLoadMoreFailed()
                } else if (state == ResultEnd) {
                    controller.showLoadMoreEnded()
                }
            }.subscribe(),
            viewModel.msgSystem.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // Events can arrive after the fragment is detached. requireContext would then
                // throw, so they are ignored.
                if (isDetached) return@doOnNext
                UiUtils.showToast(requireContext(), UiTextUtils.errorMessage(requireContext(), it.message, it.code))
            }.subscribe(),
            viewModel.deleted.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // Same detach guard as above, since the controller must not be touched after
                // detaching.
                if (isDetached) return@doOnNext
                // When deleteData returns 0, the cached mailbox list is cleared and reloaded as a
                // non-manual refresh instead of staying on the local list.
                if (controller.deleteData(it) == 0) {
                    viewModel.mailboxList.clear()
                    viewModel.refreshAll(isManual = false)
                }
            }.subscribe()
        )
    }

    companion object {
        /** The value the shared Java handlers read before they act; always 0. */
        @JvmField
        val defaultInt = 0
    }
}
