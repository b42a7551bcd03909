package com.velnolor.app.ui.feedback.user;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.elritix.data.UserDataRepository;

import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;

import repository.FeedRepository;
import rx.FeedListSingle;

/**
 * Loads the user's feedback list in pages.
 */
public final class UserFeedBackViewModel extends ViewModel {
    public final FeedRepository repository;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 feedSubject;

    public UserFeedBackViewModel(UserDataRepository repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.a();
        this.feedSubject = new io.reactivex.subjects.c_2();
        // The first page, at offset 0, is requested as soon as the view model is created.
        requestFeedListList(0);
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * offset is the count of rows already shown. Passing 0 reloads from the start.
     */
    public final void requestFeedListList(int offset) {
        FeedListSingle source = ((UserDataRepository) this.repository).getFeedList(offset);
        Function1Adapter function1Adapter = new Function1Adapter(17, UserFeedBackViewModel$requestFeedListList$list$1.INSTANCE);
        io.reactivex.disposables.b_2 disposable = new f_2(new j_2(new g_2(source, function1Adapter, 2), 1, new IndexedFunction(2), null),
                new Function1Consumer(11, new UserFeedBackViewModel$requestFeedListList$list$3(this)), 1).h();
        // Every request is added to disposables, so no subscription is left outside that
        // collection.
        this.disposables.b(disposable);
    }
}
