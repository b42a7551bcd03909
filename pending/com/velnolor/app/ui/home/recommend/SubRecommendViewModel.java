package com.velnolor.app.ui.home.recommend;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.elritix.data.StoreRecommendRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import repository.RecommendRepository;

/**
 * Loads sub-recommendations for one recommendId. Every subscription is added to disposables and
 * disposed of in onCleared.
 */
public final class SubRecommendViewModel extends ViewModel {
    public final int recommendId;
    public final RecommendRepository repository;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 subject;

    public SubRecommendViewModel(int recommendId, StoreRecommendRepository repository) {
      this.recommendId = recommendId;
      this.repository = repository;
      this.disposables = new io.reactivex.disposables.a();
      this.subject = new io.reactivex.subjects.c_2();
      // The first load starts here, so creating the view model already issues a request.
      requestSubRecommend();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Each call adds one more subscription to disposables; earlier ones stay there until
     * onCleared.
     */
    public final void requestSubRecommend() {
        // The field is typed as RecommendRepository, but the constructor only accepts
        // StoreRecommendRepository, so this cast holds.
        g_2 subRecommend = ((StoreRecommendRepository) this.repository).getSubRecommend(this.recommendId, null);
        SubRecommendViewModel$requestSubRecommend$subscribe$1 subRecommendViewModel$requestSubRecommend$subscribe$1 = SubRecommendViewModel$requestSubRecommend$subscribe$1.INSTANCE;
        g_2 mapped = new g_2(subRecommend, new Function1Adapter(29 , subRecommendViewModel$requestSubRecommend$subscribe$1), 2);
        j_2 handled = new j_2(mapped, 1, new IndexedFunction(22), null);

        SubRecommendViewModel$requestSubRecommend$subscribe$3 tmp0 = new SubRecommendViewModel$requestSubRecommend$subscribe$3(this);
        // Results reach SubRecommendViewModel$requestSubRecommend$subscribe$3 through
        // RecommendConsumer kind 1.
        Disposable subscribe = new f_2(handled, new RecommendConsumer(1 , tmp0), 1).h();
        this.disposables.b(subscribe);
    }
}
