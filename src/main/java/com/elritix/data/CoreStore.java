package com.elritix.data;

import android.content.Context;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import app.model.UserInfo;

/**
 * Holds the shared preference cache, the local database store and the remote provider, plus the
 * logged-in session fields.
 */
public final class CoreStore {
    public final app.holder.TypedHolder cache;

    public final com.elritix.data.database.LocalProvider localStore;

    public final com.elritix.data.network.RemoteProvider remoteProvider;

    // The same three stores under the other names their callers give them.
    public final app.holder.TypedHolder preferences;
    public final app.holder.TypedHolder store;
    // The same holder, under the name the report and login actions read it by.
    public final app.holder.TypedHolder local;
    public final com.elritix.data.network.RemoteProvider network;
    public final com.elritix.data.network.RemoteProvider remote;
    public final com.elritix.data.database.LocalProvider database;

    public final io.reactivex.disposables.CompositeDisposable disposables;
    public boolean isMigrated;
    public int userId;
    public UserInfo user;
    public String token;

    /**
     * The constructor starts three long-lived subscriptions (token, balance and VIP info). They
     * are kept in disposables so they can be disposed together.
     */
    public CoreStore(Context context, com.elritix.common.network.ApiClient client) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.cache = new app.holder.TypedHolder(new com.elritix.data.cache.CacheClient(context));
        this.localStore = new com.elritix.data.database.LocalProvider(new com.elritix.data.database.AppDatabaseHolder(context));
        this.remoteProvider = new com.elritix.data.network.RemoteProvider(client);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.preferences = this.cache;
        this.store = this.cache;
        this.local = this.cache;
        this.network = this.remoteProvider;
        this.remote = this.remoteProvider;
        this.database = this.localStore;

        // Changes to the locally stored token are pushed into this store.
        io.reactivex.Flowable tokenChanges = this.localStore.observeCurrentUser();
        CoreStoreListenUpTokenDisposable1 tokenFunction = new CoreStoreListenUpTokenDisposable1(this);
        io.reactivex.functions.Consumer<entity.User> tokenConsumer = tokenFunction::invoke;
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Flowable tokenFlow = tokenChanges.doOnNext(tokenConsumer);
        io.reactivex.disposables.Disposable upTokenDisposable = tokenFlow.subscribe();
        kotlin.Lazy handler = com.elritix.common.transform.ExceptionTransform.serializer;
        this.disposables.addAll(com.elritix.common.transform.ExceptionTransform.registerExpiredCallback(new CoreStoreListenUpTokenExpired1(this)),
                upTokenDisposable);

        // Driven by the "refresh_balance" key. refreshBalance triggers this stream.
        Flowable flowable = com.elritix.common.transform.RxStore.createFlowable("refresh_balance",
                new CoreStoreListenUpBalanceRefreshSubscribe1(this));
        // Passes only the true signals, i.e. while a user is logged in.
        io.reactivex.functions.Predicate<Boolean> filter = CoreStoreListenUpBalanceRefreshSubscribe2.INSTANCE::invoke;
        Flowable filtered = flowable.filter(filter);
        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        // Guards against null arguments before the delay stage is built.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The one-second delay is this tree's own choice.
        Flowable delayed = filtered.delay(1, unit, scheduler);
        io.reactivex.disposables.Disposable balanceDisposable = new com.elritix.data.transform.ApiTransform(this).flowableRefreshBalance(delayed)
                .subscribe();
        this.disposables.add(balanceDisposable);

        // Listens on the "user_detail_vip_info" key. Each emission is passed to the VIP consumer.
        Flowable vipFlowable = com.elritix.common.transform.RxStore.createFlowable("user_detail_vip_info",
                new CoreStoreListenVipInfoVipInfo1(this));
        CoreStoreListenVipInfoVipInfo2 vipFunction = new CoreStoreListenVipInfoVipInfo2(this);
        io.reactivex.functions.Consumer<app.model.UserVipOwner> vipConsumer = vipFunction::invoke;
        io.reactivex.disposables.Disposable vip = vipFlowable.doOnNext(vipConsumer).subscribe();
        this.disposables.add(vip);
    }

    /**
     * Logs out locally: it resets the session fields, clears the remote token to "", and empties
     * the account table. isMigrated is reset so the next user starts unmigrated.
     */
    public final void clear() {
        this.userId = 0;
        this.user = null;
        this.token = null;
        this.remoteProvider.setToken("");
        this.localStore.database.database.userDao().clear();
        this.isMigrated = false;
    }

    /**
     * Comes from user, not from the userId field. It returns 0 when no user is set.
     */
    public final int getUserId() {
        UserInfo currentUser = this.user;
        return currentUser != null ? currentUser.id : 0;
    }

    // The same id, under the name the cloud sync mappers read it by.
    public final int currentUserId() {
        return getUserId();
    }

    // Its callers run it after a check-in, a reused benefit or an ad reward, each of which changes
    // the balance, so it asks for the same refresh as refreshBalance.
    public final void cancelBalanceRefresh() {
        refreshBalance();
    }

    public final void refreshBalance() {
        // Does nothing when logged out, so no balance refresh is requested without a user.
        if (this.user != null) {
            com.elritix.common.transform.RxStore.invalidate("refresh_balance");
        }
    }

    public final com.elritix.data.database.LocalProvider getBookShelf() {
        return localStore;
    }

    /** The local store, under the name the reader's shelf writes read it by. */
    public final com.elritix.data.database.LocalProvider getBookShelfStore() {
        return localStore;
    }

    public final app.holder.TypedHolder getHolder() {
        return cache;
    }

    // Logging out, under the name the account actions call.
    public final void clearAccount() {
        clear();
    }

    /** The local provider (download records and the other tables), as the download workers read it. */
    public final com.elritix.data.database.LocalProvider getDao() {
        return localStore;
    }

    /** The signed-in user's id (0 when nobody is signed in). */
    public final int userId() {
        return getUserId();
    }

    /** The cache holder, under the name the ranking cache writer reads it by. */
    public final app.holder.TypedHolder getTypedHolder() {
        return cache;
    }

    // The preferences, under the name the ad-convert report reads its switch from.
    public final app.holder.TypedHolder getSettings() {
        return preferences;
    }

    /** The cache holder, under the name the chapter id and author-word cache callbacks read it by. */
    public final app.holder.TypedHolder getLocalSource() {
        return cache;
    }

    /** The signed-in user's id, under the name the paragraph, shelf and subscription savers pass it by. */
    public final int getIdClient() {
        return getUserId();
    }
}
