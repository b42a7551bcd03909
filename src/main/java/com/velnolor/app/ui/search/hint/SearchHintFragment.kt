/*
 * Shows the search screen's hint panel: recent search keywords, hot keywords and a two-column grid
 * of recommended books, with tapped keywords handed to the hosting SearchActivity's search.
 * onResume starts the loads and pushes each result into a subject of SearchHintViewModel: a Room
 * query on search_keyword_history that re-runs whenever that table changes, the hot keyword
 * request and the hot books request. ensureSubscribe is called from both onViewCreated and
 * onResume; it listens to those subjects on the main thread and rebuilds each section from every
 * emission. onPause stops only the history query, and book clicks and impressions are reported
 * through the analytics view model under the name search_explore.
 */
package com.velnolor.app.ui.search.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel as SaViewModel
import com.velnolor.app.ui.search.SearchActivity
import elritix.io.component.widget.FlowLayout
import com.velnolor.app.ui.bookdetail.openByMe
import ui.banner.FlowItemClickListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.search.database.AppDataBase
import database.DatabaseProvider
import databinding.ItemHistorySearchBinding
import databinding.ItemHotSearchBinding
import app.databinding.SearchHintBinding
import java.util.concurrent.Callable
import local.SearchLocalDataSource
import app.model.Book2
import model.SearchHotBooks
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.util.UiUtils

class SearchHintFragment : BaseBindingFragment<SearchHintBinding>(), ScreenAutoTracker {

    /**
     * Created on first use, so the view model is fetched only once the fragment needs it; it is
     * scoped to this fragment through the shared factory.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SearchHintViewModel::class.java)
    }

    val viewModel: SearchHintViewModel
        get() = viewModelLazy.value

    lateinit var mAdapter: SearchRecommendAdapter

    /**
     * Full, uncut keywords in display order, refilled on each emission so that a tapped position
     * maps back to its complete keyword.
     */
    val hotKeywords = arrayListOf<String>()
    val historyKeywords = arrayListOf<String>()
    val saViewModelLazy = lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SaViewModel::class.java)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Keyword taps of the hot and history lists: the tapped row's whole keyword (rows show long
     * ones cut to 20 characters), taken from the copy kept for that list.
     */
    private fun FlowLayout.setItemClickListener(listener: (String) -> Unit) {
        // The hot list is told apart by identity, and any other FlowLayout reads the history copy;
        // getOrNull drops a position past the end of the copy instead of throwing.
        val keywords = if (this === binding.searchHotList) hotKeywords else historyKeywords
        setItemClickListener(FlowItemClickListener { _, _, position -> keywords.getOrNull(position)?.let(listener) })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchHintBinding {
        return SearchHintBinding.bind(inflater.inflate(R.layout.search_hint_frag, container, false))
    }

    /**
     * Id of the last shown recommendation block as text; it stays empty until the first recommend
     * emission and is sent with every book click.
     */
    var recommendId: String = ""

    /**
     * Holds only the subscriptions made by ensureSubscribe, so that a later call can drop the
     * earlier ones first.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * The Room history subscription of the current resume, kept so that onPause can stop it.
     */
    private var historyQueryDisposable: Disposable? = null

    fun ensureSubscribe() {
        // Disposes the previous call's subscriptions; without this, every resume would add another
        // listener and each section would be rebuilt once per listener.
        viewDisposables.clear()

        val historyDisposable = viewModel
            .historySubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                historyKeywords.clear()
                historyKeywords.addAll(it)

                // Rows are rebuilt from scratch on each emission, so no rows from an older result
                // remain.
                binding.searchHistoryList.removeAllViews()
                // An empty history hides the title and the clear button along with the list.
                if (it.isEmpty()) {
                    binding.searchHistoryList.visibility = View.GONE
                    binding.searchHistoryTitle.visibility = View.GONE

                    binding.searchHistoryClear.visibility = View.GONE
                } else {
                    binding.searchHistoryTitle.visibility = View.VISIBLE
                    binding.searchHistoryList.visibility = View.VISIBLE
                    binding.searchHistoryClear.visibility = View.VISIBLE
                    it.map { keyword ->

                        val itemHistoryBinding =  ItemHistorySearchBinding.bind(layoutInflater.inflate(R.layout.item_history_search, null, false))
                        // Longer keywords show their first 20 characters plus "...", so a
                        // 25-character keyword becomes 23 characters on screen, while the click
                        // below still searches the whole keyword.
                        if (keyword.length > 20) {
                            itemHistoryBinding
                                .itemHistoryText
                                .text = keyword.replaceRange(20, keyword.length, "...")
                        } else
                            itemHistoryBinding
                                .itemHistoryText
                                .text = keyword

                        // Each history row searches its own full keyword directly.
                        itemHistoryBinding
                            .itemHistoryLayout
                            .setOnClickListener {
                                (activity as? SearchActivity)?.search(keyword)
                            }

                        binding.searchHistoryList.addView(itemHistoryBinding.root)
                    }
                }
            }

        val hotDisposable = viewModel.hotKeywordsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                hotKeywords.clear()
                hotKeywords.addAll(it)

                binding.searchHotList.removeAllViews()
                if (it.isEmpty()) {
                    binding.searchHotList.visibility = View.GONE
                    binding.searchHotTitle.visibility = View.GONE
                } else {
                    binding.searchHotTitle.visibility = View.VISIBLE
                    binding.searchHotList.visibility = View.VISIBLE
                    // Hot rows get no listener of their own; taps reach the FlowLayout listener
                    // set in onViewCreated, which reads hotKeywords by position.
                    it.mapIndexed { index, s ->

                        val itemHistoryBinding =  ItemHotSearchBinding.bind(layoutInflater.inflate(R.layout.item_hot_search, null, false))

                        var itemText: String? = null

                        // Same 20-character cut as the history rows.
                        if (s.length > 20) {
                            itemText = s.replaceRange(20, s.length, "...")

                        } else {

                            itemText = s
                        }

                        // The first two hot words are highlighted
                        itemHistoryBinding.itemHotWordIc
                            .visibility = if (index <= 1) View.VISIBLE else View.GONE
                        itemHistoryBinding
                            .itemHotWordLayout
                            .isSelected = index <= 1

                        itemHistoryBinding
                            .itemHotWordText
                            .isSelected = index <= 1
                        itemHistoryBinding
                            .itemHotWordText
                            .text = itemText

                        binding.searchHotList.addView(itemHistoryBinding.root)
                    }
                }
            }

        val recommendDisposable = viewModel
            .recommendSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The title is hidden for an empty book list, but the adapter still receives the
                // empty list, so old books disappear.
                binding.searchRecommendTitle.visibility = if (it.books.isNotEmpty()) View.VISIBLE else View.GONE
                binding.searchRecommendTitle.text = it.title
                recommendId = it.id.toString()
                // mAdapter must already exist here, which is why onViewCreated creates it before
                // calling ensureSubscribe.
                mAdapter.setNewData(it.books)
                // Each shown book starts an impression timer tagged with the block id and its grid
                // index, which is passed for both position fields.
                it.books.forEachIndexed { index, book ->

                    saViewModelLazy.value.startOrCancelBookShowTimer(
                        true,
                        "search_explore",
                        ItemSensorData(
                            book.id.toString(),
                            index,
                            index,
                            recommendId = recommendId

                        )
                    )
                    saViewModelLazy.value
                        .startRecommendShowTimer(recommendId, 0, "search_explore", true)

                }
            }

        // Each subscription goes both to the base fragment's set and to viewDisposables, and
        // viewDisposables is what the next call clears.
        addDisposables(historyDisposable, hotDisposable, recommendDisposable)
        viewDisposables.addAll(historyDisposable, hotDisposable, recommendDisposable)

    }

    override fun onResume() {
        super.onResume()
        val searchHintViewModel = viewModel
        // At most 10 history keywords are queried; the Elvis fallback of 5 would apply only if
        // this value were null.
        val historyLimit: Int? = 10
        val repository = searchHintViewModel.repository as SearchDataRepository
        val localDataSource = repository.store.local as SearchLocalDataSource
        val limit = historyLimit ?: 5
        // Reaches the keyword DAO through the concrete repository, store and provider types; each
        // cast throws ClassCastException if the view model holds another implementation.
        val keywordDao = ((localDataSource.provider as DatabaseProvider).database as AppDataBase).searchKeywordDao()
        // Returns the newest keywords first by descending row id, with the limit bound as the
        // single argument.
        val query = RoomSQLiteQuery.acquire("select keyword from `search_keyword_history` order by id desc limit ?", 1)
        query.bindLong(1, limit.toLong())
        // Room runs the Callable once on subscription and again each time search_keyword_history
        // is invalidated, so history changes refresh the list while the fragment is resumed.
        val historyDisposable = RxRoom.createFlowable(
            keywordDao.database as RoomDatabase,
            arrayOf("search_keyword_history"),
            Callable {
                val cursor = (keywordDao.database as RoomDatabase).query(query)
                try {
                    val keywords = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        keywords.add(cursor.getString(0))
                    }
                    keywords
                } finally {
                    cursor.close()
                }
            }
        )
            .toObservable()
            .subscribe({ searchHintViewModel.historySubject.onNext(it) }, Throwable::printStackTrace)

        // Hot keywords and hot books are requested anew on every resume; errors are only printed
        // and nothing is emitted, so the sections keep their last content.
        val hotDisposable = repository.getHotKeywords()
            .subscribe({ searchHintViewModel.hotKeywordsSubject.onNext(it) }, Throwable::printStackTrace)

        val recommendDisposable = repository.getSearchHotBooks()
            .toObservable()
            .subscribe({ hotBooks: SearchHotBooks ->
                val books = hotBooks.books
                // Interleave the first and the second half of the list so the
                // two grid columns read from top to bottom
                val sortedBooks = ArrayList<Book2>()
                // With five books a..e, even indexes take a, b, c from the first half, and odd
                // indexes take (5 % 2 + 5) / 2 + offset = 3, then 4, which gives a, d, b, e, c.
                // The two-column grid then shows a, b, c on the left and d, e on the right. The
                // size % 2 term places the middle book of an odd-sized list in the first half.
                var offset = 0
                books.forEachIndexed { index, _ ->
                    if (index % 2 == 0) {
                        sortedBooks.add(books[index / 2])
                    } else {
                        val size = books.size
                        sortedBooks.add(books[(books.size % 2 + size) / 2 + offset])
                        offset++
                    }
                }
                // The block keeps its id and title; only the book order changes.
                searchHintViewModel.recommendSubject.onNext(SearchHotBooks(hotBooks.id, hotBooks.title, sortedBooks))
            }, Throwable::printStackTrace)

        // All three loads go into the view model's set, and only the history one is also kept here
        // for onPause.
        val disposables = searchHintViewModel.disposables
        disposables.add(historyDisposable)
        historyQueryDisposable = historyDisposable
        disposables.add(hotDisposable)
        disposables.add(recommendDisposable)
        // Called after the loads start, so its subscriptions replace those made in onViewCreated
        // or in the previous resume.
        ensureSubscribe()
    }

    override fun onPause() {
        super.onPause()
        // Stops the Room table observer while paused; the hot keyword and book requests are not
        // cancelled here.
        historyQueryDisposable?.dispose()
        historyQueryDisposable = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = SearchRecommendAdapter()

        // Two columns, matching the interleaved order built in onResume.
        binding.searchRecommendList.layoutManager =
            GridLayoutManager(requireContext(), 2)
        // The click reports the block id, the grid position and the book id before opening the
        // book.
        mAdapter.setOnItemClickListener { _, view, position ->
            val book = mAdapter.data[position]
            saViewModelLazy.value
                .bookClick(
                    recommendId,
                    position,
                    book.id,
                    book.id.toString(),
                    "search_explore"
                )
            book
                .openByMe(activity, view, null)
        }
        binding.searchRecommendList.adapter = mAdapter
        binding.searchRecommendList.addItemDecoration(SpacingItemDecoration(20))
        // Hot and history taps both start a search with the full keyword; nothing happens if the
        // host is not a SearchActivity.
        binding.searchHotList.setItemClickListener { keyword ->
            (activity as? SearchActivity)?.search(keyword)
        }
        binding.searchHistoryList.setItemClickListener { keyword ->
            (activity as? SearchActivity)?.search(keyword)
        }
        // The list is not changed here; it follows the next history emission.
        binding.searchHistoryClear.setOnClickListener {
            viewModel.deleteSearchKeywordHistory()
        }

        ensureSubscribe()
    }

    /**
     * Screen name reported to the Sensors Analytics auto tracker, the same tag used for the book
     * events above.
     */
    override fun getScreenUrl(): String {
        return "search_explore"
    }

    override fun getTrackProperties(): JSONObject {

        // The escaped dollar sign makes the key the literal text $title.
        return UiUtils.trackProperties("\$title", "search_explore")
    }

}
