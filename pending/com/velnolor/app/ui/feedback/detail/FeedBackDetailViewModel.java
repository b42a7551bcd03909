package com.velnolor.app.ui.feedback.detail;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.elritix.data.UserDataRepository;

import repository.FeedRepository;

import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;

import io.reactivex.Single;

public final class FeedBackDetailViewModel extends ViewModel {
    public final FeedRepository repository;
    public final int feedId;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 subject;

    /**
     * The request starts from this constructor, so disposables must be assigned before the call at
     * the end. Creating the ViewModel is enough to start loading.
     */
    public FeedBackDetailViewModel(UserDataRepository repository, int feedId) {
        this.repository = repository;
        this.feedId = feedId;
        disposables = new io.reactivex.disposables.a();
        subject = new io.reactivex.subjects.c_2();
        requestFeedListList();
    }

    @Override
    public final void onCleared() {
        disposables.e();
    }

    // Loads the feed detail, maps it to list items with an error fallback and hands the result to the callback.
    public final void requestFeedListList() {
        // The cast holds because the only constructor accepts a UserDataRepository.
        Single source = ((UserDataRepository) repository).getFeedDetailList(feedId);
        FeedBackDetailViewModel$requestFeedListList$list$1 toItems = FeedBackDetailViewModel$requestFeedListList$list$1.INSTANCE;
        Function1Adapter mapper = new Function1Adapter(15, toItems);
        g_2 mapped = new g_2(source, mapper, 2);
        IndexedFunction fallback = new IndexedFunction(0);
        j_2 recovered = new j_2(mapped, 1, fallback, null);
        FeedBackDetailViewModel$requestFeedListList$list$3 onList = new FeedBackDetailViewModel$requestFeedListList$list$3(this);
        Function1Consumer consumer = new Function1Consumer(3, onList);
        io.reactivex.disposables.b_2 disposable = new f_2(recovered, consumer, 1).h();
        // The request's handle joins disposables, the same object onCleared calls on.
        disposables.b(disposable);
    }
}
