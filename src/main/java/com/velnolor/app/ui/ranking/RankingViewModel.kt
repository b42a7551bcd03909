package com.velnolor.app.ui.ranking

import io.reactivex.Flowable
import androidx.lifecycle.ViewModel
import app.model.RankBook
import app.model.RankingTabList
import com.elritix.data.RankDataRepository
import com.elritix.domain.model.RankingTab
import group.deny.velnolor.injection.AppInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import resource.Resource

/**
 * State of the ranking page: its tabs and the books of the selected ranking, loaded page by page.
 * The screens and their request callbacks know some members under a second name (page, books,
 * bookSubject, tabSubject).
 */
class RankingViewModel : ViewModel() {

    /** The ranking calls (tabs and books) live in RankDataRepository. */
    val repository = RankDataRepository(AppInjection.store)

    val disposables = CompositeDisposable()

    /** The page being loaded (1-based); set before each request. */
    var currentPage = 1

    var page: Int
        get() = currentPage
        set(value) {
            currentPage = value
        }

    /** Every book loaded so far for the selected ranking, over all pages. */
    val loadedBooks = ArrayList<RankBook>()

    val books: ArrayList<RankBook>
        get() = loadedBooks

    val rankingBooks: BehaviorSubject<Resource<List<RankBook>>> = BehaviorSubject.create()

    val bookSubject: BehaviorSubject<Resource<List<RankBook>>>
        get() = rankingBooks

    val rankingTabs: BehaviorSubject<Resource<List<RankingTab>>> = BehaviorSubject.create()

    val tabSubject: BehaviorSubject<Resource<List<RankingTab>>>
        get() = rankingTabs

    init {
        requestRankingTab()
    }

    /** Asks for the ranking tabs; every result (tabs, empty or error) reaches tabSubject. */
    fun requestRankingTab() {
        disposables.add(
            (repository.listRankingTabWithCache2(null) as Flowable<Any>)
                .map { RankingTabsMapper(it as RankingTabList) }
                .onErrorReturn { RankingTabsErrorMapper(it) }
                .subscribe { RankingTabsPublisher(this)(it) }
        )
    }

    /** Asks for the tabs again (pull-to-refresh before any tab has loaded). */
    fun refresh() {
        requestRankingTab()
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
