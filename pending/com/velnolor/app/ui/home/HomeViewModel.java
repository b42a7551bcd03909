package com.velnolor.app.ui.home;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.u_2;
import com.velnolor.app.ui.feedback.detail.FeedbackCallbackDispatcher;
import com.elritix.data.CoreStore;
import com.elritix.data.RankDataRepository;
import com.elritix.data.StoreRecommendRepository;
import com.elritix.data.search.SearchDataRepository;

import group.deny.velnolor.injection.Injection;

import app.util.ModelMappersKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.e0_2;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;


import recommend.RecommendRepository;

import resource.Resource;

import search.SearchRepository;

import streams.StreamSource;

/**
 * Holds home feed state: the page and current-link cursors, the last non-empty recommend list, and
 * tag search results cached by keyword.
 */
public final class HomeViewModel extends ViewModel {
    public final RecommendRepository repository;
    public final int pageSize;
    public final SearchRepository searchRepository;
    public final CompositeDisposable disposables;

    public final RankDataRepository store;

    public final io.reactivex.subjects.c_2 homeSubject;
    public final io.reactivex.subjects.f_2 recommendSubject;
    public final io.reactivex.subjects.f_2 rankingSubject;
    public final LinkedHashMap tagBooksCache;

    public final io.reactivex.subjects.f_2 tagBooksSubject;
    
    public String currentAppLink;

    public final ArrayList recommendBooks;
    public final LinkedHashMap bookCache;
    public int page;

    public HomeViewModel(StoreRecommendRepository recommendRepository, int pageSize, SearchDataRepository searchDataRepository) {
                super();
                repository = recommendRepository;
                this.pageSize = pageSize;
                searchRepository = searchDataRepository;
                disposables = new CompositeDisposable();
                // Injection.store must be set before construction. Otherwise the constructor
                // throws and no data is requested.
                CoreStore coreStore = Injection.store;
                if (coreStore != null) {
                    store = new RankDataRepository(coreStore);
                    homeSubject = new io.reactivex.subjects.c_2();
                    recommendSubject = new io.reactivex.subjects.f_2();
                    rankingSubject = new io.reactivex.subjects.f_2();
                    tagBooksCache = new LinkedHashMap();
                    tagBooksSubject = new io.reactivex.subjects.f_2();
                    currentAppLink = "";
                    recommendBooks = new ArrayList();
                    bookCache = new LinkedHashMap();
                    // Loading starts inside the constructor, so every subject and cache must be
                    // created above this call.
                    requestHomeData(false);
                    return;
                }
                ModelMappersKt.throwUninitializedProperty("store");
                throw null;
            }

    /**
     * Listeners also call this directly before a reload, not only at view model teardown. It
     * resets page to 0 and currentAppLink to empty.
     */
    @Override
    public final void onCleared() {
        page = 0;
        currentAppLink = "";
        disposables.e();
    }

    /**
     * An empty list is ignored: nothing is emitted and the previous books are kept. Otherwise
     * observers are notified before recommendBooks is replaced with the list's elements.
     */
    public final void updateRecommendList(ArrayList list) {
        if (!list.isEmpty()) {
            Resource resource = u_2.l(list);
            homeSubject.onNext(resource);
            ArrayList books = recommendBooks;
            books.clear();
            books.addAll(list);
        }
    }

    /**
     * refresh and pageSize are passed straight to the repository. The loading Resource comes first
     * in the sources array, ahead of the mapped recommend stream.
     */
    public final void requestHomeData(boolean refresh) {
        k0_2 recommendSource = ((StoreRecommendRepository) repository).getNewTypeStoreRecommend(null, refresh, pageSize);
        HomeViewModel$requestHomeData$disposable$1 recommendMapper = new HomeViewModel$requestHomeData$disposable$1(this);
        k0_2 mappedRecommend = new k0_2(recommendSource, new HomeCallbackDispatcher(1, recommendMapper), 1);
        Resource loading = u_2.k();
        StreamSource[] sources = new StreamSource[2];
        sources[0] = new e0_2(loading);
        sources[1] = mappedRecommend;
        io.reactivex.internal.operators.flowable.e_2 combined = new io.reactivex.internal.operators.flowable.e_2(sources);
        k0_2 mappedCombined = new k0_2(combined, new HomeCallbackDispatcher(2, HomeViewModel$requestHomeData$disposable$2.INSTANCE), 0);
        HomeViewModel$requestHomeData$disposable$3 onResult = new HomeViewModel$requestHomeData$disposable$3(this);
        HomeCallbackDispatcher resultDispatcher = new HomeCallbackDispatcher(10, onResult);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        p_2 withResult = new p_2(mappedCombined, resultDispatcher, emptyConsumer, emptyAction);
        HomeRecommendRunnable finishAction = new HomeRecommendRunnable(this);
        Disposable disposable = new p_2(withResult, emptyConsumer, emptyConsumer, finishAction).d();
        // Every request of this model is registered in the same disposables container.
        disposables.b(disposable);
    }

    /**
     * Missing keyword or section parameters become empty strings. All links without a keyword
     * therefore share one cache slot.
     */
    public final void requestTagBooksResult(String appLink) {
        ModelMappersKt.requireParameterNotNull(appLink, "appLink");
        Uri uri = Uri.parse(kotlin.text.StringsKt.trim((CharSequence) appLink).toString());
        String keyword;
        if ((keyword = uri.getQueryParameter("keyword")) == null) {
            keyword = "";
        }
        String section;
        if ((section = uri.getQueryParameter("section")) == null) {
            section = "";
        }
        // Set before any result arrives, even on a cache hit.
        currentAppLink = appLink;
        // The cache key is the keyword alone. Two links that differ only in section return the
        // same cached list.
        List list = (List) tagBooksCache.get(keyword);
        if (list != null) {
            Resource resource = u_2.l(list);
            tagBooksSubject.onNext(resource);
        } else {
            // The loading state is emitted before the search subscribes, so observers see it
            // first.
            tagBooksSubject.onNext(u_2.k());
            SearchDataRepository searchDataRepository = (SearchDataRepository) searchRepository;
            io.reactivex.internal.operators.single.g_2 searchResult = searchDataRepository.searchBooks(section, keyword);
            HomeViewModel$requestTagBooksResult$searchBook$1 resultMapper = HomeViewModel$requestTagBooksResult$searchBook$1.INSTANCE;
            HomeCallbackDispatcher mapperDispatcher = new HomeCallbackDispatcher(0, resultMapper);
            io.reactivex.internal.operators.single.g_2 mappedResult = new io.reactivex.internal.operators.single.g_2(searchResult, mapperDispatcher, 2);
            io.reactivex.internal.operators.completable.j_2 observedResult = new io.reactivex.internal.operators.completable.j_2(mappedResult, 1,
                    new FeedbackCallbackDispatcher(15), null);
            HomeViewModel$requestTagBooksResult$searchBook$3 onBooks = new HomeViewModel$requestTagBooksResult$searchBook$3(this, keyword);
            io.reactivex.internal.operators.single.f_2 subscribed = new io.reactivex.internal.operators.single.f_2(observedResult, new HomeCallbackDispatcher(9, onBooks), 1);
            Disposable disposable = subscribed.h();
            disposables.b(disposable);
        }
    }
}
