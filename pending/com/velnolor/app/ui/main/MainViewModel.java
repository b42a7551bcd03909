package com.velnolor.app.ui.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import com.elritix.data.BookShelfDataRepository;
import com.elritix.data.StoreRecommendRepository;
import com.elritix.data.SystemRepository;
import com.elritix.data.UserDataRepository;

import app.book.db.BookShelfDao2;

import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.internal.operators.observable.q_2;
import io.reactivex.internal.operators.observable.t0_2;
import io.reactivex.internal.operators.observable.x_2;
import io.reactivex.internal.util.ErrorMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.y_2;

import kotlinx.coroutines.flow.p2_2;

import app.model.DiscoverChannel;

import nd.w_2;

import repository.ConfigRepository;
import repository.FeedRepository;

/**
 * Owns the main screen's Rx subscriptions. The long-lived ones go into disposables, and the book
 * update count goes into updateDisposables.
 */
public final class MainViewModel extends ViewModel {
    public final io.reactivex.disposables.a disposables;
    public final MutableLiveData liveData;
    public final io.reactivex.subjects.c_2 eventSubject;
    public final io.reactivex.subjects.f_2 shelfSubject;
    public final x_2 shelfStream;
    public final x_2 homeStream;
    public final io.reactivex.subjects.c_2 channelSubject;
    public final io.reactivex.subjects.c_2 errorSubject;
    public final io.reactivex.subjects.c_2 userBadgeSubject;
    public final io.reactivex.subjects.f_2 updateCountSubject;
    public final io.reactivex.subjects.f_2 homeStateSubject;
    public final io.reactivex.subjects.f_2 badgeSubject;
    public final p2_2 userStateFlow;
    public final ConfigRepository configSource;
    public final FeedRepository userSource;
    public final StoreRecommendRepository channelRepository;
    public final BookShelfDataRepository database;
    /**
     * Taken once from AppInjection.getCacheSize() in the constructor. observeBookUpdateCount binds
     * whatever value it holds when called.
     */
    public int userId;
    public int pageIndex;
    public boolean hasNewVersion;
    public boolean isFirstLoad;
    public boolean isRefreshing;
    public final io.reactivex.disposables.a updateDisposables;

    public MainViewModel(SystemRepository systemRepository, UserDataRepository userDataRepository) {
        this.configSource = systemRepository;
        this.userSource = userDataRepository;
        // Runs before the AppInjection getters further down in this constructor.
        group.deny.velnolor.injection.AppInjection.init();
        this.channelRepository = group.deny.velnolor.injection.AppInjection.getUserStore();
        this.userBadgeSubject = new io.reactivex.subjects.c_2();
        this.disposables = new io.reactivex.disposables.a();
        this.channelSubject = new io.reactivex.subjects.c_2();
        this.homeStateSubject = new io.reactivex.subjects.f_2();
        this.badgeSubject = new io.reactivex.subjects.f_2();
        this.updateCountSubject = new io.reactivex.subjects.f_2();
        // df is a boxed 0, so the state flow starts at 0 and the null branch is not taken.
        Object df = 0;
        this.userStateFlow = new p2_2(df == null ? kotlinx.coroutines.flow.internal.r_2.a : df);
        this.shelfSubject = new io.reactivex.subjects.f_2();
        // These two derived streams read the subjects created just above, so they must stay after
        // them.
        this.shelfStream = this.shelfSubject.d();
        this.homeStream = this.homeStateSubject.d();
        this.errorSubject = new io.reactivex.subjects.c_2();
        this.liveData = new MutableLiveData();
        this.eventSubject = new io.reactivex.subjects.c_2();
        this.database = group.deny.velnolor.injection.AppInjection.getReadStore();
        this.userId = group.deny.velnolor.injection.AppInjection.getCacheSize();
        this.updateDisposables = new io.reactivex.disposables.a();
        // badge updates are debounced by one second
        TimeUnit unit = TimeUnit.SECONDS;
        w_2 scheduler = ud.e_2.b;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        t0_2 debounced = new t0_2(this.badgeSubject, 1L, unit, scheduler, 1);
        final io.reactivex.disposables.b_2 subscription = new q_2(
                debounced,
                new Function1Adapter(1, new MainViewModel$observerUserBadge$subscribe$1(this))
        ).d();
        this.disposables.b(subscription);
        // Needs userId and database, both assigned above. Moving this call earlier would read a
        // null database.
        this.observeBookUpdateCount();
        final io.reactivex.disposables.b_2 subscription2 = new p_2(
                userDataRepository.observeUser(),
                new Function1Adapter(7, new MainViewModel$observerUserFlow$subscribe$1(this)),
                io.reactivex.internal.functions.f_2.d,
                io.reactivex.internal.functions.f_2.c
        ).d();
        this.disposables.b(subscription2);
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Each call adds a new subscription to disposables and leaves earlier ones in place.
     */
    public final void fetchDiscoverChannel() {
        k0_2 channels = this.channelRepository.getDiscoverChannels(false);
        Function1Adapter toList = new Function1Adapter(2, MainViewModel$fetchDiscoverChannel$1.INSTANCE);
        k0_2 mapped = new k0_2(channels, toList, 1);
        io.reactivex.internal.operators.observable.f_2 observable = new io.reactivex.internal.operators.observable.f_2(mapped, 3);
        Function1Adapter nextHandler = new Function1Adapter(10, new MainViewModel$fetchDiscoverChannel$2(this));
        io.reactivex.internal.functions.b_2 defaultConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a defaultAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.internal.operators.observable.l_2 withNext = new io.reactivex.internal.operators.observable.l_2(
                observable, nextHandler, defaultConsumer, defaultAction);
        Function1Adapter errorHandler = new Function1Adapter(11, new MainViewModel$fetchDiscoverChannel$3(this));
        io.reactivex.internal.operators.observable.l_2 withError = new io.reactivex.internal.operators.observable.l_2(
                withNext, defaultConsumer, errorHandler, defaultAction);
        // the fixed home channel comes first, then the fetched channels
        nd.q_2[] sources = {nd.n_2.e(y_2.b(new DiscoverChannel("home", "Home"))), withError};
        // With ErrorMode.BOUNDARY, an error is reported only after the inner source it came from
        // has terminated. The home entry emitted before it is kept.
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.observable.e_2(
                nd.n_2.c(sources), nd.e_2.a, ErrorMode.BOUNDARY).h();
        this.disposables.b(disposable);
    }

    public final void observeBookUpdateCount() {
        int currentUserId = this.userId;
        BookShelfDao2 dao = this.database.store.local.provider.appDatabase.bookShelfDao();
        // Counts this user's shelf rows with bookUpdateState 1, skipping those whose bookId is 0
        // or negative. The single placeholder is bound to userId at index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from book_shelf where userId=? and bookUpdateState=1 and bookId >0", 1);
        query.bindLong(1, currentUserId);
        // The only table the query reads.
        String[] tables = {"book_shelf"};
        com.facebook.internal.k0_2 callable = new com.facebook.internal.k0_2(dao, query, 11);
        io.reactivex.internal.operators.flowable.w_2 counts = androidx.room.RxRoom.createFlowable(dao.database, tables, callable);
        Function1Adapter countHandler = new Function1Adapter(8, new MainViewModel$getBookSelfUpdateStateCount$subscribe$1(this));
        io.reactivex.disposables.b_2 disposable = new p_2(
                counts,
                countHandler,
                io.reactivex.internal.functions.f_2.d,
                io.reactivex.internal.functions.f_2.c
        ).d();
        // Kept apart from disposables, so a rerun acts on updateDisposables alone. The old count
        // subscription goes through e() before the new one is added.
        io.reactivex.disposables.a updates = this.updateDisposables;
        updates.e();
        updates.b(disposable);
    }

    public final int getRealDiscoverChannelPosition() {
        // Channel key from preferences, or "home" when unset.
        String position = ((SystemRepository) this.configSource).store.preferences.getString("ab_test_position", "home");
        // The channel list is read from errorSubject's current value. null means none has arrived
        // yet and gives index 0.
        List list = (List) this.errorSubject.l();
        int index;
        if (list != null) {
            index = p6.g_2.t(list, new MainViewModel$getRealDiscoverChannelPosition$index$1(position));
        } else {
            index = 0;
        }
        // falls back to 1 when the configured channel is not in the list
        return index < 0 ? 1 : index;
    }

}
