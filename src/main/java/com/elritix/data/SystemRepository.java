/*
 * Provides system-level calls over one CoreStore. The network requests (app id binding, update
 * check and system warnings) each go through TransformUtils.applyTransform and are mapped by a
 * FunctionWrapper around their mapper. The other methods read and write values in the store's
 * cache. Per-user values add the current user id to the key, so a different user reads and writes
 * a different entry. All four store fields and every getter return the same CoreStore passed to
 * the constructor.
 */
package com.elritix.data;

import com.elritix.common.network.model.MessageModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.ActOperationModel;
import com.elritix.data.network.model.AppVersionNewModel;

import app.framework.common.ui.reader_group.TransformUtils;
import com.elritix.data.ISystemRepository;
import io.reactivex.Single;
import app.holder.TypedHolder;

import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class SystemRepository implements ISystemRepository {
    public final CoreStore dataSource;
    // The same store under the name some callers give it.
    public final CoreStore store;
    public final CoreStore source;
    public final CoreStore localSource;

    /**
     * 1,800,000 ms is 30 × 60 × 1000, which is thirty minutes.
     */
    public final int refreshIntervalMillis;

    public SystemRepository(CoreStore dataSource) {
        this.dataSource = dataSource;
        this.store = dataSource;
        this.source = dataSource;
        this.localSource = dataSource;
        refreshIntervalMillis = 1800000;
    }

    public final io.reactivex.Single bindAppId(String androidId, String userId, String tdChannel) {
        RemoteProvider remote = dataSource.remote;
        // A null androidId is sent as an empty string, and the second request argument is always
        // empty.
        String id = androidId == null ? "" : androidId;
        Single<MessageModel> request = remote.api.bindAppId(id, "", userId, tdChannel);
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        BindAppIdMapper mapper = BindAppIdMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(11, mapper);
        return transformed.map(function);
    }

    public final io.reactivex.Single checkUpdateNew() {
        Single<AppVersionNewModel> request = dataSource.remote.api.checkUpdateNew();
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        AppVersionNewMapper mapper = AppVersionNewMapper.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(13, mapper);
        return transformed.map(function);
    }

    public final String getSubscriptionPurchaseToken() {
        CoreStore coreStore = this.dataSource;
        TypedHolder local = coreStore.cache;
        int userId = coreStore.getUserId();
        // Returns "" when nothing is stored for this user. For example, user 42 reads
        // "subscription_purchase_token:42".
        return local.getString("subscription_purchase_token:" + userId, "");
    }

    public final io.reactivex.Single requestSystemWarn() {
        Single<ActOperationModel> request = dataSource.remote.api.requestSystemWarn();
        Lazy transform = ExceptionTransform.serializer;
        Single transformed = TransformUtils.applyTransform(request);
        SystemDataRepository$requestSystemWarn$1 mapper = SystemDataRepository$requestSystemWarn$1.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(12, mapper);
        return transformed.map(function);
    }

    public final void resetLastVipRewardsTime() {
        CoreStore coreStore = this.dataSource;
        TypedHolder local = coreStore.cache;
        int userId = coreStore.getUserId();
        // putLong takes the value before the key. Storing 0 resets the time for the current user
        // only.
        local.putLong(0L, "last_got_vip_rewards_time:" + userId);
    }

    public final void saveSubscriptionPurchaseToken(String token) {
        CoreStore coreStore = this.dataSource;
        TypedHolder local = coreStore.cache;
        int userId = coreStore.getUserId();
        // Writes to the same per-user key that getSubscriptionPurchaseToken reads, so a token
        // saved under one user is not seen by another.
        local.putString("subscription_purchase_token:" + userId, token);
    }

    public final void updateSensorsChannel(String channel) {
        TypedHolder local = this.dataSource.cache;
        // A blank or whitespace-only channel changes nothing, so both the first-update flag and
        // the stored channel keep their old values.
        if (!StringsKt.isBlank(channel)) {
            local.putBoolean("is_first_update_channel", false);
            local.putString("sensors_channel", channel);
        }
    }

    // The attribution channel is stored as the sensors channel, which also marks it uploaded.
    public final void saveChannel(String channel) {
        updateSensorsChannel(channel);
    }

    public final CoreStore getCoreStore() {
        return dataSource;
    }

    public final io.reactivex.Single getSystemWarn() {
        // Delegates entirely to requestSystemWarn, so both names give the same mapped request.
        return requestSystemWarn();
    }

    /** The local store (its preferences hold the per-device values the screens keep). */
    public final CoreStore getLocal() {
        return localSource;
    }

    // The store behind this repository, under the name the workers and the update check read it by.
    public final CoreStore getCore() {
        return dataSource;
    }

    // The same store, under the name the VIP rewards worker reads the user id from.
    public final CoreStore getRepository() {
        return dataSource;
    }
}
