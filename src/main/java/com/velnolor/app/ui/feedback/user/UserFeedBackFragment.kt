/*
 * Pull-to-refresh and a return from the submit screen both request page 0. Further pages are
 * requested through UserFeedBackItemListener, set as the adapter's load-more listener. Every
 * result comes back through feedSubject into showFeeds. That method replaces the rows or appends
 * them, and sends empty and error results either to the status page or to the adapter's load-more
 * footer.
 */
package com.velnolor.app.ui.feedback.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UserFeedBinding
import app.model.FeedbackInfo
import app.ui.layout.StatusLayoutController
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.download.manage.Function1Consumer
import group.deny.velnolor.injection.AppInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import app.rx.SwipeRefreshObservable
import resource.EmptyState
import resource.ErrorState
import resource.Resource
import resource.SuccessState

/**
 * The signed-in user's own feedback, paged (the view model loads the first page itself). A row
 * opens its detail, a thumbnail the image preview, the header the submit screen.
 */
class UserFeedBackFragment : BaseBindingFragment<UserFeedBinding>(), ScreenAutoTracker {
    companion object {
        const val feedBackValue = 0
        /**
         * Only an activity result under this request code triggers a reload.
         */
        private const val REQUEST_SUBMIT = 100
    }

    /**
     * A public Lazy, so code outside the class can reach the view model. It is created on the
     * first .value.
     */
    @JvmField
    val viewModel: Lazy<UserFeedBackViewModel> = lazy {
        ViewModelProvider(this, UserFeedBackViewModelFactory)[UserFeedBackViewModel::class.java]
    }

    @JvmField
    val adapter = UserFeedBackAdapter()

    lateinit var mStateHelper: StatusLayoutController

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserFeedBinding =
        UserFeedBinding.bind(inflater.inflate(R.layout.user_feed, container, false))

    /**
     * A null list gives an empty array, so a post without images yields zero urls rather than
     * null.
     */
    fun toUrlArray(images: List<String>?): Array<String> = images.orEmpty().toTypedArray()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener(UserFeedBackClickListener(this, 0))
        binding.headerText.setOnClickListener(UserFeedBackClickListener(this, 1))

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // One listener object handles load-more, row taps and child-view taps.
        val itemListener = UserFeedBackItemListener(this)
        adapter.setOnLoadMoreListener(itemListener, binding.list)
        adapter.setOnItemClickListener(itemListener)
        adapter.setOnItemChildClickListener(itemListener)

        mStateHelper = StatusLayoutController(binding.status)
        mStateHelper.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(mStateHelper)
        mStateHelper.showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        mStateHelper.showErrorWithRetry(getString(R.string.error_hint_text_common), UserFeedBackClickListener(this, 2))

        // Each swipe requests page 0. The work happens in doOnNext, so the subscription needs no
        // handlers.
        disposables.add(
            SwipeRefreshObservable(binding.refresh)
                .doOnNext { viewModel.value.requestFeedListList(0) }
                .subscribe()
        )
        binding.refresh.setScollUpChild(binding.list)

        // hide() hands out the subject only as an Observable.
        disposables.add(
            viewModel.value.feedSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Function1Consumer(9, { resource: Any? -> showFeeds(resource as Resource<*>) }))
        )
    }

    private fun showFeeds(resource: Resource<*>) {
        // The refresh flag is read before it is cleared, because it decides between replacing and
        // appending. The spinner stops for every state.
        val refreshing = binding.refresh.isRefreshing
        binding.refresh.isRefreshing = false
        when (resource.state) {
            SuccessState -> {
                mStateHelper.showContent()
                @Suppress("UNCHECKED_CAST")
                val list = resource.data as List<FeedbackInfo>? ?: emptyList()
                // A pull-to-refresh replaces the rows; a further page is appended.
                if (refreshing || adapter.data.isEmpty()) adapter.setNewData(list) else adapter.addData(list)
                // Lets the adapter ask for the next page.
                adapter.loadMoreComplete()
            }
            EmptyState -> {
                // For example, when page 2 comes back empty under 20 shown rows, the rows stay and
                // the footer only marks the end.
                if (adapter.data.isEmpty()) mStateHelper.showEmpty()
                adapter.loadMoreEnd()
            }
            is ErrorState -> {
                // Rows already shown stay; only an empty list turns into the error page.
                if (adapter.data.isEmpty()) mStateHelper.showError() else adapter.loadMoreFail()
            }
            else -> {
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A submitted feedback shows at the top after a reload from the first page.
        if (requestCode == REQUEST_SUBMIT) {
            // Turning the spinner on makes showFeeds treat the reply as a refresh, so setNewData
            // replaces the old rows.
            binding.refresh.isRefreshing = true
            viewModel.value.requestFeedListList(0)
        }
    }

    /**
     * The screen name and $title the analytics SDK records for this page.
     */
    override fun getScreenUrl(): String = "my_feedback"

    override fun getTrackProperties(): JSONObject = JSONObject().apply { put("\$title", "my_feedback") }
}

/** The feedback list reads the user's repository. */
private object UserFeedBackViewModelFactory : ViewModelProvider.Factory {
    /**
     * Builds a UserFeedBackViewModel for whatever class is asked for; the fragment asks only for
     * that one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UserFeedBackViewModel(AppInjection.taskStore) as T
}
