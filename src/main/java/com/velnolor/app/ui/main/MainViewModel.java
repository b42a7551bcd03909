package com.velnolor.app.ui.main;

import io.reactivex.Flowable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import com.elritix.data.BookShelfDataRepository;
import com.elritix.data.StoreRecommendRepository;
import com.elritix.data.SystemRepository;
import com.elritix.data.UserDataRepository;

import app.book.db.BookShelfDao;

import io.reactivex.Observable;
import io.reactivex.internal.util.ErrorMode;

import java.util.List;
import java.util.concurrent.TimeUnit;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.velnolor.app.ui.bookdetail.Function1Adapter;

import app.model.DiscoverChannel;

import io.reactivex.Scheduler;

import com.elritix.data.ISystemRepository;
import ic.FeedRepository;

/**
 * Owns the main screen's Rx subscriptions. The long-lived ones go into disposables, and the book
 * update count goes into updateDisposables.
 */
public final class MainViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final MutableLiveData<Boolean> liveData;
    public final io.reactivex.subjects.BehaviorSubject<Integer> eventSubject;
    public final io.reactivex.subjects.PublishSubject shelfSubject;
    public final kotlinx.coroutines.flow.MutableSharedFlow<Integer> shelfStream;
    public final Observable<Boolean> homeStream;
    public final io.reactivex.subjects.BehaviorSubject<app.model.UserBadge> channelSubject;
    public final io.reactivex.subjects.BehaviorSubject<java.util.List<DiscoverChannel>> errorSubject;
    public final io.reactivex.subjects.BehaviorSubject userBadgeSubject;
    public final io.reactivex.subjects.PublishSubject<Integer> updateCountSubject;
    public final io.reactivex.subjects.PublishSubject<Boolean> homeStateSubject;
    public final io.reactivex.subjects.PublishSubject badgeSubject;
    public final MutableStateFlow userStateFlow;
    public final ISystemRepository configSource;
    public final FeedRepository userSource;
    public final StoreRecommendRepository channelRepository;
    public final BookShelfDataRepository database;
    /**
     * Taken once from AppInjection.getCacheSize() in the constructor. observeBookUpdateCount binds
     * whatever value it holds when called.
     */
    public int userId;
    public boolean hasNewVersion;
    public boolean isFirstLoad;
    public boolean isRefreshing;
    public final io.reactivex.disposables.CompositeDisposable updateDisposables;
    // The system repository under the names MainActivity reads it by (first-open flags, channel,
    // section).
    public final SystemRepository applicationRepository;
    public final SystemRepository settingsRepository;
    // MainActivity emits on every resume.
    // A tap on the bottom-navigation item that is already selected (its index): the page scrolls
    // back to the top.
    public final io.reactivex.subjects.PublishSubject<Integer> navigationClickSubject = io.reactivex.subjects.PublishSubject.create();
    // The same subject under the names the shelf and the ranking read.
    public final io.reactivex.subjects.PublishSubject<Integer> clickNavigationSubject = navigationClickSubject;
    // Set for one pass: the discover pager skips saving its position once.
    public boolean ignoreNextPositionSave;
    // Asks the tabs to refresh their notification badges.
    public final io.reactivex.subjects.PublishSubject userNotificationSubject = io.reactivex.subjects.PublishSubject.create();
    // The selected bottom tab (0 bookshelf, 1 discover, 2 ranking, 3 user).
    public final kotlinx.coroutines.flow.MutableSharedFlow<Integer> currentTab = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    // Set by a /ranking/{id} deep link: the ranking tab opens on that ranking.
    public boolean deeplinkRankingPageIndex;
    public int mDefaultRankingId;

    /** The ranking a /ranking/{id} deep link asked for, under the name the ranking pager reads. */
    public final int getPageIndex() {
        return mDefaultRankingId;
    }

    /** navigationClickSubject under the ranking screens' name (2 = the ranking tab tapped again). */
    public final io.reactivex.subjects.PublishSubject<Integer> tabReselect = navigationClickSubject;

    /** Whether a deep link asked for a ranking that the ranking page has not opened yet. */
    public final boolean getHasPendingRank() {
        return deeplinkRankingPageIndex;
    }

    public final void setHasPendingRank(boolean hasPendingRank) {
        this.deeplinkRankingPageIndex = hasPendingRank;
    }

    /** The ranking the deep link asked for. */
    public final int getPendingRankId() {
        return mDefaultRankingId;
    }

    public final void setPendingRankId(int pendingRankId) {
        this.mDefaultRankingId = pendingRankId;
    }

    public final boolean isLoading() {
        return deeplinkRankingPageIndex;
    }
    /** The result of the update check (Resource of AppVersionNew), published by RequestUpdateConsumer. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>> getVersionState() {
        return userBadgeSubject;
    }

    public MainViewModel(SystemRepository systemRepository, UserDataRepository userDataRepository) {
        this.configSource = systemRepository;
        this.applicationRepository = systemRepository;
        this.settingsRepository = systemRepository;
        this.userSource = userDataRepository;
        // Runs before the AppInjection getters further down in this constructor.
        group.deny.velnolor.injection.AppInjection.init();
        this.channelRepository = group.deny.velnolor.injection.AppInjection.getRankStore();
        this.userBadgeSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.channelSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.homeStateSubject = io.reactivex.subjects.PublishSubject.create();
        this.badgeSubject = io.reactivex.subjects.PublishSubject.create();
        this.updateCountSubject = io.reactivex.subjects.PublishSubject.create();
        // df is a boxed 0, so the state flow starts at 0 and the null branch is not taken.
        Object df = 0;
        this.userStateFlow = StateFlowKt.MutableStateFlow(df);
        this.shelfSubject = io.reactivex.subjects.PublishSubject.create();
        // These two derived streams read the subjects created just above, so they must stay after
        // them.
        this.shelfStream = this.currentTab;
        this.homeStream = this.homeStateSubject.hide();
        this.errorSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.liveData = new MutableLiveData();
        this.eventSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.database = group.deny.velnolor.injection.AppInjection.getReadStore();
        this.userId = group.deny.velnolor.injection.AppInjection.getCacheSize();
        this.updateDisposables = new io.reactivex.disposables.CompositeDisposable();
        // badge updates are debounced by one second
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable debounced = this.badgeSubject.debounce(1L, unit, scheduler);
        final io.reactivex.disposables.Disposable subscription = debounced.flatMapCompletable(new com.velnolor.app.ui.main.Function1Adapter(1, new ObserveUserBadgeSubscriber(this))).subscribe();
        this.disposables.add(subscription);
        // Needs userId and database, both assigned above. Moving this call earlier would read a
        // null database.
        this.observeBookUpdateCount();
        final io.reactivex.disposables.Disposable subscription2 = userDataRepository.rxUser().doOnNext(new Function1Adapter(7, new ObserveUserFlowSubscriber(this))).subscribe();
        this.disposables.add(subscription2);
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    /**
     * Each call adds a new subscription to disposables and leaves earlier ones in place.
     */
    public final void fetchDiscoverChannel() {
        Flowable channels = this.channelRepository.getChannelList(false);
        Function1Adapter toList = new Function1Adapter(2, FetchDiscoverChannelMapper.INSTANCE);
        Flowable mapped = channels.map(toList);
        io.reactivex.Observable observable = mapped.toObservable();
        Function1Adapter nextHandler = new Function1Adapter(10, new FetchDiscoverChannelOnSuccess(this));
        io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Observable withNext = observable.doOnNext(nextHandler);
        Function1Adapter errorHandler = new Function1Adapter(11, new FetchDiscoverChannelOnError(this));
        io.reactivex.Observable withError = withNext.doOnError(errorHandler);
        // the fixed home channel comes first, then the fetched channels
        io.reactivex.ObservableSource[] sources = {io.reactivex.Observable.just(kotlin.collections.CollectionsKt.listOf(new DiscoverChannel("home", "Home"))), withError};
        // With ErrorMode.BOUNDARY, an error is reported only after the inner source it came from
        // has terminated. The home entry emitted before it is kept.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.concatArray(sources).subscribe();
        this.disposables.add(disposable);
    }

    public final void observeBookUpdateCount() {
        int currentUserId = this.userId;
        BookShelfDao dao = this.database.store.localStore.database.database.bookShelfDao();
        // Counts this user's shelf rows with bookUpdateState 1, skipping those whose bookId is 0
        // or negative. The single placeholder is bound to userId at index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from book_shelf where userId=? and bookUpdateState=1 and bookId >0", 1);
        query.bindLong(1, currentUserId);
        // The only table the query reads.
        String[] tables = {"book_shelf"};
        androidx.room.RoomDatabase db = dao.__db;
        java.util.concurrent.Callable<Integer> callable = () -> {
            android.database.Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        };
        io.reactivex.Flowable counts = androidx.room.RxRoom.createFlowable(dao.__db, tables, callable);
        Function1Adapter countHandler = new Function1Adapter(8, new BookSelfUpdateStateCountSubscriber(this));
        io.reactivex.disposables.Disposable disposable = counts.doOnNext(countHandler).subscribe();
        // Kept apart from disposables, so a rerun acts on updateDisposables alone. The old count
        // subscription goes through e() before the new one is added.
        io.reactivex.disposables.CompositeDisposable updates = this.updateDisposables;
        updates.clear();
        updates.add(disposable);
    }

    public final int getRealDiscoverChannelPosition() {
        // Channel key from preferences, or "home" when unset.
        String position = ((SystemRepository) this.configSource).store.preferences.getString("ab_test_position", "home");
        // The channel list is read from errorSubject's current value. null means none has arrived
        // yet and gives index 0.
        List list = (List) this.errorSubject.getValue();
        int index;
        if (list != null) {
            // The first channel the predicate accepts, or -1 when none does.
            DiscoverChannelPositionPredicate matches = new DiscoverChannelPositionPredicate(position);
            index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (matches.invoke((DiscoverChannel) list.get(i))) {
                    index = i;
                    break;
                }
            }
        } else {
            index = 0;
        }
        // falls back to 1 when the configured channel is not in the list
        return index < 0 ? 1 : index;
    }

    /**
     * Asks the server for the newest app version; the answer (or the error) arrives on versionState.
     */
    public final void requestUpdate() {
        io.reactivex.disposables.Disposable disposable = ((SystemRepository) this.configSource).checkUpdateNew()
                .map(version -> RequestUpdateMapper.INSTANCE.invoke((app.model.AppVersionNew) version))
                .onErrorReturn(error -> {
                    com.elritix.common.exception.ResolvedErrorException resolved = app.util.ModelMappersKt.toResolvedError((Throwable) error);
                    return resource.Resource.error(resolved.getCode(), resolved.getDesc());
                })
                .subscribe(result -> new RequestUpdateConsumer(this).invoke((resource.Resource<app.model.AppVersionNew>) result));
        this.disposables.add(disposable);
    }


    /** The discover pager's start position (getRealDiscoverChannelPosition). */
    public final int getDiscoverChannelPosition() {
        return getRealDiscoverChannelPosition();
    }

    /** Loads the discover channels (fetchDiscoverChannel). */
    public final void loadDiscoverChannels() {
        fetchDiscoverChannel();
    }

    /** The system repository under the discover screen's name. */
    public final SystemRepository getRepository() {
        return applicationRepository;
    }
    // Set by the language dialog before it restarts the main screen in the new language.
    public boolean languageChanged;
    /** true when the ranking page selects a tab past the first three and scrolls its tab row. */
    public final io.reactivex.subjects.PublishSubject<Boolean> scrollSubject = io.reactivex.subjects.PublishSubject.create();
}
