/*
 * Wraps the database holder and builds the Flowable of stored ad configs under RxStore's "ads"
 * key, which the repository invalidates on a user change.
 */
package group.deny.ad.core.database;

import com.elritix.common.transform.RxStore;

import io.reactivex.Flowable;

import kotlin.jvm.functions.Function0;

import app.book.db.AppHelper;

public final class LocalProvider {
    public final AppHelper database;

    public LocalProvider(AppHelper database) {
        this.database = database;
    }

    /** The database holder, as the ad-config fetch reads it (store.database). */
    public final AppHelper getStore() {
        return database;
    }

    /**
     * fetch is the user-id supplier the repository passes in.
     */
    public final Flowable getAllConfigFlow(Function0 fetch) {
        Object lock = RxStore.lock;
        return RxStore.createFlowable("ads", new AdsConfigsQuery(this, fetch));
    }
}
