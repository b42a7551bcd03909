/*
 * Shows the user's reading preference categories in a list and saves the checked ones in the
 * background when the screen pauses. The view model's readingPreferencesSubject carries Resource
 * values, which are observed on the main thread: loading hides the status overlays, success fills
 * the adapter, end shows the empty state, and error shows the error state. The two consumer
 * classes below push the end, success and error values onto that subject.
 */
package com.velnolor.app.ui.reading_preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.MenuItemClickListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.FragmentReadingPreferenceBinding
import io.reactivex.Observable
import org.json.JSONObject
import preference.Prefer
import resource.ErrorState
import resource.LoadingState
import resource.ResultEnd
import resource.SuccessState
import app.ui.layout.StatusLayoutController
import app.work.support.WorkerUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.book.db.UiTextUtils.errorMessage

class ReadingPreferenceFragment : BaseBindingFragment<FragmentReadingPreferenceBinding>(),
    ScreenAutoTracker {

    /**
     * Assigned in onViewCreated, so reading it before then throws.
     */
    lateinit var mStateHelper: StatusLayoutController
    val adapter by lazy { ReadingPrefersAdapter() }
    /**
     * Exposes the Lazy itself as a Java field, so Java callers must go through value to get the
     * view model.
     */
    @JvmField
    val viewModel: Lazy<ReadingPreferenceViewModel> = lazy {
        ViewModelProvider(this, AppViewModelFactory)
            .get(ReadingPreferenceViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentReadingPreferenceBinding {
        return FragmentReadingPreferenceBinding.bind(
            inflater.inflate(R.layout.fragment_reading_preference, root, false)
        )
    }

    override fun getScreenUrl(): String = "read_preference"

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "read_preference")
        }
    }

    /**
     * Nothing is queued while the list is still empty. For example, items with classId 3, 5, 7 and
     * isChecked 1, 0, 1 queue [3, 7], and with none checked an empty array is queued.
     */
    override fun onPause() {
        super.onPause()
        if (adapter.data.isNotEmpty()) {
            val selected = adapter.data.filter { it.isChecked == 1 }
            if (selected.isEmpty())
                WorkerUtils.enqueueSaveUserPrefers(intArrayOf())
            else
                WorkerUtils.enqueueSaveUserPrefers(selected.map { it.classId }.toIntArray())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument (0 here, 1 for retry below) is the only difference between the two
        // listeners built from this class.
        binding!!.toolbar.setNavigationOnClickListener(ReadingPreferenceClickListener(this, 0))
        // Tied to the view lifecycle, not the fragment's, so it follows view recreation.
        mStateHelper = StatusLayoutController(binding!!.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)

            showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )

            showErrorWithRetry(
                getString(R.string.something_went_wrong),
                ReadingPreferenceClickListener(this@ReadingPreferenceFragment, 1)
            )
        }

        binding!!.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ReadingPreferenceFragment.adapter
        }
        adapter.setOnItemChildClickListener(MenuItemClickListener(this, 4))

        // 订阅逻辑
        addDisposables(
            viewModel.value.readingPreferencesSubject.hide()
                    .observeOn(AndroidSchedulers.mainThread()).doOnNext({ resource ->
                    when (resource!!.state) {
                        // Loading clears any overlay rather than showing a progress state.
                        LoadingState -> {
                            mStateHelper.hideStatus()
                        }
                        SuccessState -> {
                            mStateHelper.showContent()
                            // Unchecked cast of the resource payload to the adapter's list type.
                            adapter.setNewData(resource.data as MutableList<Prefer>?)
                        }
                        // Emitted when the fetched list is empty, so an empty response ends in the
                        // empty state rather than an empty list.
                        ResultEnd -> {
                            mStateHelper.showEmpty()
                        }
                        is ErrorState -> {
                            val context = requireContext()
                            val state = (resource.state as ErrorState)
                            val message = errorMessage(context, state.state, state.error)
                            // The error view is shown first, then its text is replaced with the
                            // mapped message.
                            mStateHelper.showError()
                            mStateHelper.updateErrorDesc(message)
                        }
                    }
                }).subscribe()
        )
    }

    companion object {
        // Read by the Java listeners (a class-init read there); always 0.
        const val DEFAULT_STATE = 0
    }
}
