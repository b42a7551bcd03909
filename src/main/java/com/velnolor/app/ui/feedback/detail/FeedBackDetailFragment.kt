/*
 * Shows one feedback thread in a list that can be refreshed by swiping. The feed id is read from
 * the arguments in onCreate and passed to the lazily built view model. onViewCreated subscribes to
 * the view model's subject and wires up the toolbar, swipe refresh, reply button and status
 * controller. Each result state then updates the adapter and the status layout, and successful
 * lists are turned into header, reply and content items by buildItems.
 */
package com.velnolor.app.ui.feedback.detail

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.databinding.FeedDetailBinding
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import app.model.ItemPair
import app.tasks.FolderItemClickListener
import feeddetail.FeedbackContent
import feeddetail.FeedbackHeader
import feeddetail.FeedbackReply
import org.json.JSONObject
import app.rx.SwipeRefreshObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.layout.StatusLayoutController

class FeedBackDetailFragment : BaseBindingFragment<FeedDetailBinding>(), ScreenAutoTracker {

    /**
     * Built on first access, so feedId must already be set; onCreate reads it before onViewCreated
     * touches the view model, otherwise the factory would get 0.
     */
    val mViewModel: FeedBackDetailViewModel by lazy {
        val factory = BookDetailViewModelFactory(feedId, 5)
        ViewModelProvider(this, factory).get(FeedBackDetailViewModel::class.java)
    }

    var feedId = 0

    val adapter: DetailAdapter = DetailAdapter()
    lateinit var mStateHelper: StatusLayoutController

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedDetailBinding {
        return FeedDetailBinding.bind(inflater.inflate(R.layout.feed_back_detail_frag, container, false))
    }

    // 将字符串列表转换为数组
    fun List<String>.toStringArray(): Array<String> = Array(size) { this[it] }

    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        put("\$title", "feedback_details")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            feedId = it.getInt("feed_id", 0)
        }
    }

    override fun onDestroyView() {
        binding.feedRefresh.setRefreshing(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 订阅处理请求任务的结果
        val disposable = mViewModel.subject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // On success, a refresh replaces the whole list and builds a new header, while
                // other loads append and build a header only if the adapter is still empty.
                // Example: a first load of [(c1, r1), (c2, r2)] gives Header(r1), Content(c1),
                // Reply(r2), Content(c2).
                when (it.state) {
                    SuccessState -> {
                        mStateHelper.showContent()

                        val list = it.data as List<ItemPair>?
                        if (list != null) {
                            if (binding.feedRefresh.isRefreshing) {
                                binding.feedRefresh.setRefreshing(false)

                                adapter.setNewData(buildItems(list, true))
                            } else {
                                adapter.addData(buildItems(list, adapter.data.isEmpty()))
                                adapter.notifyDataSetChanged()
                            }
                        }

                        adapter.loadMoreComplete()
                    }
                    LoadingState -> {
                    }
                    EmptyState -> {
                        mStateHelper.showContent()

                        binding.feedRefresh.setRefreshing(false)
                    }
                    is ErrorState -> {
                        binding.feedRefresh.setRefreshing(false)

                        if (adapter.data.isEmpty()) {
                            mStateHelper.showError()
                        }
                    }
                    else -> {
                    }
                }
            }
        disposables.add(disposable)

        // toolbar
        val title = getString(R.string.feed_back_detail_title)
        binding.toolbar.title = title
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener(FeedBackClickListener(this, 0))

        // 列表
        binding.feedList.layoutManager = LinearLayoutManager(requireContext())

        val rv = binding.feedList
        rv.adapter = adapter

        // Each swipe emission requests the list again; the result arrives through the subscription
        // above, where isRefreshing selects replacing over appending.
        SwipeRefreshObservable(binding.feedRefresh)
            .doOnNext {
                mViewModel.requestFeedList()
            }
            .subscribe()

        binding.feedRefresh.setScollUpChild(rv)

        // Reply
        if (binding.replySubmit.text.length >= 9) {
            binding.replySubmit.setTextSize(10f)
        } else {
            binding.replySubmit.setTextSize(12f)
        }

        // 回复反馈
        binding.replySubmit.setOnClickListener(FeedBackClickListener(this, 1))

        // 状态处理
        mStateHelper = StatusLayoutController(binding.feedStatus)
        mStateHelper.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(mStateHelper)
        mStateHelper.showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        // Retry uses click type 2, which hides the status view and requests the list again.
        mStateHelper.showErrorWithRetry(getString(R.string.error_hint_text_common), FeedBackClickListener(this, 2))

        // 关闭加载更多
        adapter.setEnableLoadMore(false)

        adapter.setOnItemChildClickListener(FolderItemClickListener(this, 22))
    }

    override fun getScreenUrl(): String = "feedback_details"

    companion object {
        /** One feedback thread, read back as feed_id. */
        @JvmStatic
        fun newInstance(feedId: Int) = FeedBackDetailFragment().apply {
            arguments = bundleOf("feed_id" to feedId)
        }


        /**
         * For each pair the reply is added before the content, and a null side is skipped. The
         * header is made from the first non-null reply only when isHeader is true and nothing has
         * been added yet. An empty input gives an empty list.
         */
        private fun buildItems(list: List<ItemPair>, isHeader: Boolean): java.util.ArrayList<Any> {
            val items = ArrayList<Any>()

            list.forEach {
                val reply = it.second
                if (reply != null) {
                    if (items.isEmpty() && isHeader) {
                        // 如果列表是空的, 用第一个reply的值去填充Header
                        items.add(FeedbackHeader(reply))
                    } else {
                        items.add(FeedbackReply(reply))
                    }
                }

                val content = it.first
                if (content != null) {
                    items.add(FeedbackContent(content))
                }
            }
            return items
        }
    }
}
