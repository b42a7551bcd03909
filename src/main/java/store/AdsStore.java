package store;

import app.analytics.ApiServiceHolder;

import group.deny.ad.core.database.LocalProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import stores.AdsLocalSource;

/**
 * What the ad config repository works on: the server (AdsApi holder), the local config database
 * and preferences, and the signed-in user's id. AppInjection.init fills it.
 */
public final class AdsStore {
    /** The signed-in user's id; null or 0 when signed out. */
    public Integer values;
    /** The AdsApi service (field c). */
    public ApiServiceHolder liveData;
    public AdsLocalSource linkedData;
    public LocalProvider localProvider;
    /** Run when the configs should be fetched again. */
    public Function0<Unit> refreshCallback;

    /** The local config database, under the name the ad-config fetch reads. */
    public final LocalProvider getDetails() {
        return localProvider;
    }

    /** getUserId, as the ad-config fetch calls it. */
    public final int currentUserId() {
        return getUserId();
    }

    public final int getUserId() {
        Integer userId = this.values;
        return userId != null ? userId : 0;
    }
}
