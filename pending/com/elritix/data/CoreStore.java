package com.elritix.data;

import io.reactivex.internal.operators.flowable.u0_2;
import android.content.Context;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import app.model.UserInfo;

/**
 * Holds the shared preference cache, the local database store and the remote provider, plus the
 * logged-in session fields.
 */
public final class CoreStore {
    public final prefs.PreferenceCache cache;

    public final com.elritix.data.database.LocalBookShelfStore localStore;

    public final com.elritix.data.network.RemoteProvider remoteProvider;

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
        p6.g_2.l(context, "context");
        this.cache = new prefs.PreferenceCache(new com.elritix.data.cache.CacheClient(context));
        this.localStore = new com.elritix.data.database.LocalBookShelfStore(new com.elritix.data.database.AppDatabaseHolder(context));
        this.remoteProvider = new com.elritix.data.network.RemoteProvider(client);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();

        // Changes to the locally stored token are pushed into this store.
        io.reactivex.Flowable tokenChanges = this.localStore.tokenChanges();
        CoreStore$listenUpToken$disposable$1 tokenFunction = new CoreStore$listenUpToken$disposable$1(this);
        DialogListener tokenConsumer = new DialogListener(29, tokenFunction);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Flowable tokenFlow = tokenChanges.doOnNext(tokenConsumer);
        io.reactivex.disposables.Disposable upTokenDisposable = new io.reactivex.internal.operators.flowable.d0_2(tokenFlow).d();
        kotlin.d_2 handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        this.disposables.addAll(com.elritix.common.transform.ExceptionTransform.observe(new CoreStore$listenUpToken$expired$1(this)),
                upTokenDisposable);

        Object refreshStore = com.elritix.common.transform.SingleRefreshCheckRxStore.instance;
        // Driven by the "refresh_balance" key. refreshBalance triggers this stream.
        Flowable flowable = com.elritix.common.transform.SingleRefreshCheckRxStore.listen("refresh_balance",
                new CoreStore$listenUpBalanceRefresh$subscribe$1(this));
        CoreStore$listenUpBalanceRefresh$subscribe$2 filterFunction = CoreStore$listenUpBalanceRefresh$subscribe$2.INSTANCE;
        IndexedFunction filter = new IndexedFunction(6, filterFunction);
        Flowable filtered = flowable.filter(filter);
        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.Scheduler scheduler = ud.e_2.b;
        // Guards against null arguments before the delay stage is built.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Flowable delayed = new u0_2(filtered, unit, scheduler);
        io.reactivex.disposables.Disposable balanceDisposable = new com.elritix.data.transform.ApiTransform(this).transform(delayed)
                .d();
        this.disposables.add(balanceDisposable);

        // Listens on the "user_detail_vip_info" key. Each emission is passed to the VIP consumer.
        Flowable vipFlowable = com.elritix.common.transform.SingleRefreshCheckRxStore.listen("user_detail_vip_info",
                new CoreStore$listenVipInfo$vipInfo$1(this));
        CoreStore$listenVipInfo$vipInfo$2 vipFunction = new CoreStore$listenVipInfo$vipInfo$2(this);
        BannerItem vipConsumer = new BannerItem(0, vipFunction);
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
        this.localStore.holder.database.accountDao().clear();
        this.isMigrated = false;
    }

    /**
     * Comes from user, not from the userId field. It returns 0 when no user is set.
     */
    public final int getUserId() {
        UserInfo currentUser = this.user;
        return currentUser != null ? currentUser.id : 0;
    }

    public final void refreshBalance() {
        // Does nothing when logged out, so no balance refresh is requested without a user.
        if (this.user != null) {
            com.elritix.common.transform.SingleRefreshCheckRxStore.refresh("refresh_balance");
        }
    }
}
