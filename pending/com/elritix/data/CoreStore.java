package com.elritix.data;

import android.content.Context;

import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.u0_2;
import io.reactivex.internal.operators.flowable.z0_2;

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

    public final io.reactivex.disposables.a disposables;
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
        this.cache = new app.holder.TypedHolder(new com.elritix.data.cache.CacheClient(context));
        this.localStore = new com.elritix.data.database.LocalProvider(new com.elritix.data.database.AppDatabaseHolder(context));
        this.remoteProvider = new com.elritix.data.network.RemoteProvider(client);
        this.disposables = new io.reactivex.disposables.a();

        // Changes to the locally stored token are pushed into this store.
        io.reactivex.internal.operators.flowable.w_2 tokenChanges = this.localStore.tokenChanges();
        CoreStore$listenUpToken$disposable$1 tokenFunction = new CoreStore$listenUpToken$disposable$1(this);
        DialogListener tokenConsumer = new DialogListener(29, tokenFunction);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.internal.operators.flowable.p_2 tokenFlow = new io.reactivex.internal.operators.flowable.p_2(tokenChanges,
                tokenConsumer, emptyConsumer, emptyAction);
        io.reactivex.disposables.b_2 upTokenDisposable = new io.reactivex.internal.operators.flowable.d0_2(tokenFlow).d();
        kotlin.d_2 handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        this.disposables.d(com.elritix.common.transform.ExceptionTransform.observe(new CoreStore$listenUpToken$expired$1(this)),
                upTokenDisposable);

        Object refreshStore = com.elritix.common.transform.SingleRefreshCheckRxStore.instance;
        // Driven by the "refresh_balance" key. refreshBalance triggers this stream.
        k0_2 flowable = com.elritix.common.transform.SingleRefreshCheckRxStore.listen("refresh_balance",
                new CoreStore$listenUpBalanceRefresh$subscribe$1(this));
        CoreStore$listenUpBalanceRefresh$subscribe$2 filterFunction = CoreStore$listenUpBalanceRefresh$subscribe$2.INSTANCE;
        IndexedFunction filter = new IndexedFunction(6, filterFunction);
        z0_2 filtered = new z0_2(flowable, filter, 1);
        TimeUnit unit = TimeUnit.SECONDS;
        nd.w_2 scheduler = ud.e_2.b;
        // Guards against null arguments before the delay stage is built.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        u0_2 delayed = new u0_2(filtered, unit, scheduler);
        io.reactivex.disposables.b_2 balanceDisposable = new com.elritix.data.transform.ApiTransform(this).transform(delayed)
                .d();
        this.disposables.b(balanceDisposable);

        // Listens on the "user_detail_vip_info" key. Each emission is passed to the VIP consumer.
        k0_2 vipFlowable = com.elritix.common.transform.SingleRefreshCheckRxStore.listen("user_detail_vip_info",
                new CoreStore$listenVipInfo$vipInfo$1(this));
        CoreStore$listenVipInfo$vipInfo$2 vipFunction = new CoreStore$listenVipInfo$vipInfo$2(this);
        BannerItem vipConsumer = new BannerItem(0, vipFunction);
        io.reactivex.disposables.b_2 vip = new io.reactivex.internal.operators.flowable.p_2(vipFlowable, vipConsumer,
                emptyConsumer, emptyAction).d();
        this.disposables.b(vip);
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
