/*
 * Runs a search screen where typed text drives name suggestions in a RecyclerView fed by
 * SearchViewModel, and submitted keywords open or update a result fragment stacked over a hint
 * fragment in the same container. Text changes flow through an Rx stream that pushes keywords into
 * the view model's searchBookNameSubject, and its recommendSubject answers back into the
 * controller. Showing results always goes through showSearchResults: it either adds the result
 * fragment to the back stack or, if that fragment already exists, posts a SearchEvent over
 * EventBus. The activity registers with EventBus in onResume and unregisters in onPause, and the
 * source field decides whether a text change asks for suggestions. All Rx subscriptions share one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.velnolor.app.ui.search

import android.content.Context
import com.velnolor.app.ui.login.email.EmailLoginCompanion
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.update.MiscUtils
import app.util.ModelMappersKt
import com.velnolor.app.BaseActivity
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.velnolor.app.ui.search.hint.SearchHintFragment
import com.velnolor.app.ui.search.result.SearchResultFragment
import com.velnolor.app.ui.search.result.SearchViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.SearchActivityBinding
import group.deny.app.analytics.SensorsAnalytics
import group.deny.velnolor.injection.AppInjection
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import rxview.EditorActionObservable
import io.reactivex.android.schedulers.AndroidSchedulers

@SensorsDataIgnoreTrackAppViewScreen
class SearchActivity : BaseActivity(), EpoxyOnItemClickListener {
    // region onclick
    override fun onClick(
        objectType: Int,
        id: Any?,
        extra: String?,
        sensorData: ItemSensorData?
    ) {
        // Both handled types show results for a String id and drop focus. Type 1 also writes the
        // id into the field, while 17 leaves the field text as it is. Other types and non-String
        // ids are ignored.
        when (objectType) {
            17 -> {
                if (id != null && id is String) {
                    showSearchResults(id)
                    binding.searchView.clearFocus()
                }
            }
            1 -> {
                if (id != null && id is String) {
                    showSearchResults(id)
                    binding.searchView.setText(id)
                    binding.searchView.clearFocus()
                }
            }
        }
    }
    // endregion
    lateinit var binding: SearchActivityBinding
    private lateinit var mViewModel: SearchViewModel
    private lateinit var controller: BooksByNameController
    /**
     * Last non-empty trimmed text seen by the text-change stream, and empty while the field is
     * blank. Comparing against it stops repeat queries for the same text.
     */
    private var keyword = ""
    private val disposables = CompositeDisposable()

    /**
     * The single constant carries a mutable keyword, so each setKeyword overwrites the value on
     * the shared instance and returns it ready to post.
     */
    enum class SearchEvent {
        KEYWORD;

        var keyword: String = ""
            private set

        fun setKeyword(keyword: CharSequence): SearchEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_search,
                null,
                false
            )
        )
        setContentView(binding.root)
        controller = BooksByNameController()
        controller.setOnEpoxyItemClickedListener(this)

        // Built directly from the injected stores, so each onCreate makes a fresh view model.
        mViewModel = SearchViewModel(AppInjection.searchStore, AppInjection.vipStore)
        binding.clearButton.setOnClickListener {
            // This setText fires the text-change stream's empty branch as well, which pops the
            // result fragment.
            binding.searchView.setText("")
            keyword = ""
            binding.clearButton.visibility = View.GONE
            clearResults()
        }
        binding.searchView.requestFocus()
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // listen text change
        disposables.add(
            ModelMappersKt.textChanges(binding.searchView)
                .doOnNext {
                    // Trimming makes "cat " and "cat" count as the same keyword, so adding a
                    // trailing space sends no new query.
                    val newKeyword = it.trim()
                    if (newKeyword.isNotEmpty()) {
                        if (keyword != newKeyword.toString()) {
                            binding.clearButton.visibility = View.VISIBLE
                            // Only typed text queries. For example, a history pick sets source to
                            // 1, and its setText lands here storing "abc" without a query. Source
                            // then returns to 2, so typing "abcd" queries again.
                            if (source == 2) {
                                searchBooksByName(newKeyword.toString())
                            }
                            source = 2
                            keyword = newKeyword.toString()
                        }
                    } else {
                        keyword = ""
                        binding.clearButton.visibility = View.GONE
                        clearResults()
                        // An emptied field pops the result fragment off the back stack, leaving
                        // the hint fragment shown.
                        supportFragmentManager.popBackStack()
                    }
                }
                .subscribe()
        )
        // listen text search
        disposables.add(
            EditorActionObservable(binding.searchView) { it == EditorInfo.IME_ACTION_SEARCH }
                .doOnNext {
                    // Null text becomes empty, which makes showSearchResults pop the back stack
                    // instead of searching.
                    showSearchResults(binding.searchView.text ?: "")
                    binding.searchView.clearFocus()
                }
                .subscribe()
        )

        binding.searchView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focus only reveals the suggestion list; the list is not hidden here when focus
                // is lost.
                binding.rvSearchBooks.visibility = View.VISIBLE
            }
        }
        val fragmentManager = supportFragmentManager
        // show hint/history list
        val fragment = fragmentManager.findFragmentByTag("SearchHintFragment")
        // A hint fragment found by tag is reattached rather than added twice. It is not put on the
        // back stack, so it stays under the results.
        fragmentManager.beginTransaction()
            .run {
                if (fragment != null) {
                    attach(fragment)
                } else {
                    add(R.id.container, SearchHintFragment(), "SearchHintFragment")
                }
            }.commit()
        binding.searchView.requestFocus()

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvSearchBooks.run {
            this.layoutManager = layoutManager
            adapter = controller.adapter
            addItemDecoration(SpacingItemDecoration(19))
        }
        disposables.add(
            mViewModel.recommendSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Suggestions that arrive after a search was submitted (field unfocused) or
                    // after the field was emptied are dropped. The pair is the keyword and its
                    // list, the same shape searchBooksByName passes.
                    if (!binding.searchView.text?.toString().isNullOrEmpty() && binding.searchView.hasFocus()) {
                        controller.setCurData(it.first, it.second)
                        binding.rvSearchBooks.visibility = View.VISIBLE
                    }
                }.doOnError {
                    // On error the list is replaced with an empty one.
                    controller.setData(emptyList())
                    binding.rvSearchBooks.visibility = View.VISIBLE
                }.subscribe()
        )

        val data = intent.data
        if (data != null) {
            // A launching URI's keyword fills the field with the cursor at its end, shows results,
            // and then drops focus.
            val keyword = data.getQueryParameter("keyword")
            val section = data.getQueryParameter("section")
            if (keyword != null) {
                binding.searchView.setText(keyword)
                binding.searchView.setSelection(keyword.length)
                showSearchResults(keyword)
                binding.searchView.clearFocus()
            }
        }
    }

    /**
     * Drops focus and clears suggestions only when the field holds text.
     */
    fun resetSearch() {
        if (binding.searchView.isFocused) {
            binding.searchView.clearFocus()
        }
        if (binding.searchView.text.isNullOrEmpty().not()) {
            clearResults()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun clearResults() {
        controller.clearData()
    }

    fun searchBooksByName(keyword: String) {
        // Shows the keyword with an empty list right away, until the view model answers through
        // recommendSubject.
        controller.setCurData(keyword, emptyList())
        binding.rvSearchBooks.visibility = View.VISIBLE
        mViewModel.searchBookNameSubject.onNext(keyword)
    }

    /** A keyword picked from the hints (history or hot words): like a picked book name. */
    fun search(keyword: String) {
        showSearchResults(keyword)
        binding.searchView.setText(keyword)
        binding.searchView.clearFocus()
    }

    fun showSearchResults(keyword: CharSequence) {
        val fragmentManager = supportFragmentManager
        // Non-empty keyword: show the clear button, drop suggestions, send a "search" analytics
        // event, then update or create the result fragment. Empty keyword: go back to the hints.
        if (keyword.isNotEmpty()) {
            binding.clearButton.visibility = View.VISIBLE
            clearResults()
            val property = JSONObject()
            property.put("keyword", keyword)
            SensorsAnalytics.sensorsApi?.track("search", property)
            val searchResultFragment =
                fragmentManager.findFragmentByTag("SearchResultFragment")
            if (searchResultFragment != null) {
                // An existing result fragment gets the keyword over EventBus. This activity's
                // onReceiveKeyword also subscribes to SearchEvent and rewrites the field while
                // registered.
                EventBus.getDefault().post(SearchEvent.KEYWORD.setKeyword(keyword))
            } else {
                val transaction = fragmentManager.beginTransaction()
                val resultFragment = SearchResultFragment()
                val arguments = Bundle(1)
                // The new fragment reads its first keyword from "args_keyword" and gets a
                // back-stack entry, so Back or emptying the field removes it.
                arguments.putString("args_keyword", keyword.toString())
                resultFragment.arguments = arguments
                transaction
                    .add(
                        R.id.container,
                        resultFragment,
                        "SearchResultFragment"
                    ).addToBackStack("SearchResultFragment")
                    .commit()
            }
        } else {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Same shared-instance pattern as SearchEvent, received by onHistoryEvent.
     */
    enum class HistoryEvent {
        EVENT;

        var keyword: String = ""
            private set

        fun setKeyword(keyword: CharSequence): HistoryEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    // 1 after a keyword was picked from the history, 2 for typed text; only typed text asks for name suggestions
    private var source = 2

    @Subscribe
    fun onHistoryEvent(event: HistoryEvent) {
        // Setting source before setText keeps the resulting text change from asking for
        // suggestions.
        source = 1
        showSearchResults(event.keyword)
        binding.searchView.clearFocus()
        // Hides the soft keyboard before the text is set.
        MiscUtils.toggleSoftInput(binding.searchView, false)
        binding.searchView.setText(event.keyword)
        binding.searchView.setSelection(event.keyword.length)
    }

    /** Clears the search field's focus on touch release and drops the name suggestions. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            if (binding.searchView.isFocused) {
                val decorView = window.decorView as ViewGroup
                // Finds the view under the release point. Taps on the field or clear button keep
                // focus and suggestions.
                val focusView = MiscUtils.xyHitTest(decorView, ev.x.toInt(), ev.y.toInt())
                if (focusView == binding.searchView || focusView == binding.clearButton) {
                    return super.dispatchTouchEvent(ev)
                }
                // Any other tap release while the field is focused ends editing.
                binding.searchView.clearFocus()

                // Suggestions are cleared only when the field has text.
                if (binding.searchView.text?.isNotEmpty() == true) clearResults()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home goes back, but the event still reaches super and is tracked for analytics.
            onBackPressed()
        }

        return super.onOptionsItemSelected(item).also {
            // sensors analysis
            SensorsDataAutoTrackHelper.trackMenuItem(this@SearchActivity, item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering while paused means SearchEvent and HistoryEvent posts made then do not
        // reach this activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onReceiveKeyword(event: SearchEvent) {
        // Setting text here runs the text-change stream, which may request suggestions when source
        // is 2.
        binding.searchView.setText(event.keyword)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Reopens the keyboard if the field kept focus across the pause.
        if (binding.searchView.isFocused) MiscUtils.toggleSoftInput(binding.searchView, true)
    }

    /** Java opens the search through this companion (kind 20 of the account/store screens). */
    companion object : EmailLoginCompanion(20, 0) {
        /**
         * Forwards to start inherited from EmailLoginCompanion.
         */
        fun open(context: Context) = start(context)
    }
}
