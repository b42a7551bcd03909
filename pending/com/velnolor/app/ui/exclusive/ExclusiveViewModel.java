package com.velnolor.app.ui.exclusive;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.u_2;
import com.elritix.data.CoreStore;
import com.elritix.data.RankDataRepository;
import com.elritix.data.StoreRecommendRepository;
import com.elritix.data.search.SearchDataRepository;

import ca.Resource;

import group.deny.velnolor.injection.AppInjection;

import ic.BookReportCheckedChangeListener;

import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jc.SearchRepository;

import kotlin.text.s_2;

import app.util.ModelMappersKt;

import t8.FixedSpanSize;

/**
 * Loads the channel's home data and keyword searches. Every subscription is collected in
 * disposables and cancelled by d().
 */
public final class ExclusiveViewModel extends ViewModel {
    public int page;
    public final BookReportCheckedChangeListener repository;
    public final String channelId;
    public final SearchRepository searchRepository;
    public final io.reactivex.disposables.a disposables;
    public final RankDataRepository dataStore;
    public final io.reactivex.subjects.c_2 homeDataSubject;
    public final io.reactivex.subjects.f_2 bannerSubject;
    public final io.reactivex.subjects.f_2 rankingSubject;
    public final LinkedHashMap tagBooksCache;
    public final io.reactivex.subjects.f_2 tagBooksSubject;
    public String appLink;
    public final ArrayList recommendList;
    public final LinkedHashMap sectionCache;

    public ExclusiveViewModel(StoreRecommendRepository storeRecommendRepository, String str, SearchDataRepository searchDataRepository) {
        ModelMappersKt.requireParameterNotNull(str, "channelId");
        this.repository = storeRecommendRepository;
        this.channelId = str;
        this.searchRepository = searchDataRepository;
        this.disposables = new io.reactivex.disposables.a();
        CoreStore store = AppInjection.store;
        if (store == null) {
            ModelMappersKt.throwUninitialized("store");
            throw null;
        }
        // AppInjection.store must be set before this is built, otherwise construction throws.
        this.dataStore = new RankDataRepository(store);
        this.homeDataSubject = new io.reactivex.subjects.c_2();
        this.bannerSubject = new io.reactivex.subjects.f_2();
        this.rankingSubject = new io.reactivex.subjects.f_2();
        this.tagBooksCache = new LinkedHashMap<>();
        this.tagBooksSubject = new io.reactivex.subjects.f_2();
        this.appLink = "";
        this.recommendList = new ArrayList<>();
        this.sectionCache = new LinkedHashMap<>();
        // The first load passes false. Retry and refresh call again with true, after d().
        requestHomeData(false);
    }

    @Override
    public final void onCleared() {
        // Resets page and appLink to their starting values together with disposing. Retry and
        // refresh depend on that before they request again.
        this.page = 0;
        this.appLink = "";
        this.disposables.e();
    }

    public final void updateRecommend(ArrayList arrayList) {
        // An empty list is ignored: it is neither emitted nor stored, so the previous
        // recommendList stays.
        if (!arrayList.isEmpty()) {
            Resource resource = u_2.l(arrayList);
            this.homeDataSubject.onNext(resource);
            ArrayList recommendList = this.recommendList;
            // The emission happens before the list is replaced. A subscriber reading recommendList
            // inside onNext still sees the old items.
            recommendList.clear();
            recommendList.addAll(arrayList);
        }
    }

    public final void requestHomeData(boolean z10) {
        k0_2 homeFlowable = ((StoreRecommendRepository) this.repository).getExclusiveRecommend(this.channelId, null, z10);
        ExclusiveViewModel$requestHomeData$1 onHomeData = new ExclusiveViewModel$requestHomeData$1(this);
        ExclusiveConsumer homeDataConsumer = new ExclusiveConsumer(0, onHomeData);
        // Each emission passes through kind 0, then kind 1 maps it to a Resource, then kind 7
        // consumes it.
        k0_2 checkedHomeData = new k0_2(homeFlowable, homeDataConsumer, 1);
        ExclusiveViewModel$requestHomeData$2 toResource = ExclusiveViewModel$requestHomeData$2.INSTANCE;
        ExclusiveConsumer resourceMapper = new ExclusiveConsumer(1, toResource);
        k0_2 resources = new k0_2(checkedHomeData, resourceMapper, 0);
        ExclusiveViewModel$requestHomeData$3 onResource = new ExclusiveViewModel$requestHomeData$3(this);
        ExclusiveConsumer resourceConsumer = new ExclusiveConsumer(7, onResource);
        io.reactivex.internal.functions.b_2 onError = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a onComplete = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2 disposable = new p_2(resources, resourceConsumer, onError, onComplete).d();
        this.disposables.b(disposable);
    }

    public final void requestTagBooksResult(String str) {
        // appLink is stored even when the result later comes from the cache.
        ModelMappersKt.requireParameterNotNull(str, "appLink");
        this.appLink = str;
        // Missing parameters become empty strings. For example, "...?keyword=a&section=b" gives
        // the cache key "a", and on a miss the search receives section "b" and keyword "a".
        Uri parse = Uri.parse(s_2.J(str).toString());
        String queryParameter = parse.getQueryParameter("keyword");
        String section = "";
        if (queryParameter == null) {
            queryParameter = "";
        }
        String queryParameter2 = parse.getQueryParameter("section");
        if (queryParameter2 != null) {
            section = queryParameter2;
        }
        // The key is the keyword alone. Two links with the same keyword but different sections
        // share one cached list, and an empty keyword is a valid key.
        List list = (List) this.tagBooksCache.get(queryParameter);
        io.reactivex.subjects.f_2 tagBooksSubject = this.tagBooksSubject;
        if (list != null) {
            tagBooksSubject.onNext(u_2.l(list));
            return;
        }
        // On a miss, u_2.k() is emitted before the search starts, so subscribers get a value right
        // away.
        tagBooksSubject.onNext(u_2.k());
        io.reactivex.internal.operators.single.g_2 searchSingle = ((SearchDataRepository) this.searchRepository).searchBook(section, queryParameter);
        ExclusiveViewModel$requestTagBooksResult$searchBook$1 toResource = ExclusiveViewModel$requestTagBooksResult$searchBook$1.INSTANCE;
        ExclusiveConsumer resourceMapper = new ExclusiveConsumer(2, toResource);
        io.reactivex.internal.operators.single.g_2 resources = new io.reactivex.internal.operators.single.g_2(searchSingle, resourceMapper, 2);
        FixedSpanSize errorMapper = new FixedSpanSize(28);
        j_2 withFallback = new j_2(resources, 1, errorMapper, null);
        // onResult is given the keyword that was looked up. A newer appLink set before the result
        // arrives does not change it.
        ExclusiveViewModel$requestTagBooksResult$searchBook$3 onResult = new ExclusiveViewModel$requestTagBooksResult$searchBook$3(this,
                queryParameter);
        ExclusiveConsumer resultConsumer = new ExclusiveConsumer(10, onResult);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(withFallback, resultConsumer, 1).h();
        this.disposables.b(disposable);
    }
}
