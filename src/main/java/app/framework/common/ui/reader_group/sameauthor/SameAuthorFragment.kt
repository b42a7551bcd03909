/*
 * Shows the books by the same author as a given book in a refreshable, load-more list with empty
 * and error overlays. The book id and flag come from the fragment arguments and feed the view
 * model factory. The view model pushes Resource states through its subject, and
 * SameAuthorBooksSubscriber is one writer of it. onViewCreated wires the list, the overlay and the
 * click and refresh handlers, then observes the subject on the main thread and maps each state to
 * list and overlay updates. onDestroyView disposes that subscription.
 */
package app.framework.common.ui.reader_group.sameauthor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.ReaderViewModelFactory
import app.model.Book2
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import databinding.SameAuthorListFragBinding
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils
import io.reactivex.Observable

class SameAuthorFragment : BaseBindingFragment<SameAuthorListFragBinding>() {

    private val mBookId: String by lazy {
        arguments?.getString("book_id") ?: ""
    }

    /**
     * Falls back to DEFAULT_VALUE (0) when there are no arguments at all.
     */
    private val mIsGetCurrentBook: Int by lazy {
        arguments?.getInt("is_get_current_book") ?: DEFAULT_VALUE
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SameAuthorListFragBinding {
        return SameAuthorListFragBinding.bind(inflater.inflate(R.layout.same_author_list_frag, null, false))
    }

    val mAdapter: SameAuthorAdapter by lazy {
        SameAuthorAdapter()
    }

    /**
     * Public Lazy field that mViewModel below delegates to, so both resolve to one instance. It is
     * created on first use by a ViewModelProvider scoped to this fragment.
     */
    @JvmField
    val viewModel: Lazy<SameAuthorViewModel> = lazy {
        // The factory gets the book id parsed to Int, the current-book flag and a fixed 1.
        val factory = ReaderViewModelFactory(mBookId.toInt(), mIsGetCurrentBook, 1)
        ViewModelProvider(this, factory)
            .get(SameAuthorViewModel::class.java)
    }

    private val mViewModel: SameAuthorViewModel by viewModel

    private lateinit var mStateHelper: StatusLayoutController

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroyView() {
        // Disposes the state subscription before the view goes away, so no later state touches a
        // destroyed binding.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.written_by_same_author)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        val owner = viewLifecycleOwner
        // The overlay controller follows the view lifecycle, not the fragment's own lifecycle.
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            lifecycleOwner = owner
            owner.lifecycle.addObserver(this)
            setEmptyStatus(R.drawable.img_list_empty_state, "There is Nothing.")
            setErrorStatus("Something went wrong", SameAuthorViewClickHandler(this@SameAuthorFragment, 1))
        }
        // Kind 0 selects the same-author branch of the shared click handler.
        binding.recyclerView.addOnItemTouchListener(SameAuthorClickHandler(this, 0))
        binding.refreshLayout.setOnRefreshListener(SameAuthorResultHandler(this, 0))
        binding.toolbar.setNavigationOnClickListener(SameAuthorViewClickHandler(this, 0))

        disposables.addAll(
            mViewModel.subject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext({ resource: Resource<*> ->
                when (val state = resource.state) {
                    // Loading only hides overlays, and the list keeps the rows it shows.
                    LoadingState2 -> mStateHelper.hideStatus()
                    EmptyState -> {
                        // An empty result after earlier pages keeps those rows visible; only an
                        // empty adapter gets the empty overlay.
                        if (mAdapter.data.size == 0) mStateHelper.showEmpty() else mStateHelper.showContent()
                        binding.refreshLayout.isRefreshing = false
                        mAdapter.loadMoreEnd()
                    }
                    SuccessState -> {
                        val list = resource.data as List<Book2>?
                        if (list != null) {
                            // While a load-more is running the page is appended; otherwise, as on
                            // first load or refresh, it replaces the list.
                            if (mAdapter.isLoading) mAdapter.addData(list) else mAdapter.setNewData(list)
                            binding.refreshLayout.isRefreshing = false
                            mAdapter.loadMoreComplete()
                            mStateHelper.showContent()
                        } else {
                            // A success that carries no data shows the empty overlay.
                            mStateHelper.showEmpty()
                        }
                    }
                    is ErrorState -> {
                        binding.refreshLayout.isRefreshing = false
                        val errorMessage =
                            UiTextUtils.errorMessage(requireContext(), state.message, state.code)
                        // The error overlay appears only for an empty list; when rows are present,
                        // load-more is ended instead.
                        if (mAdapter.data.isEmpty()) {
                            mStateHelper.updateErrorDesc(errorMessage)
                            mStateHelper.showError()
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                    }
                }
            }).subscribe()
        )
    }
}
