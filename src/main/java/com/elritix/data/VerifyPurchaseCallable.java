/*
 * Sends one purchase verification through the remote provider when call() runs. It passes the
 * package, item, token, order and payload captured at construction. The user id is read only at
 * call time, so it reflects whoever is signed in when the callable executes.
 */
package com.elritix.data;

import java.util.concurrent.Callable;

public final class VerifyPurchaseCallable implements Callable {
    public final PurchaseDataRepository repository;

    public final String packageName;

    public final String sku;

    public final String purchaseToken;

    public final String orderId;

    public final String developerPayload;

    public VerifyPurchaseCallable(PurchaseDataRepository repo, String packageName, String sku, String purchaseToken, String orderId, String developerPayload) {
        this.repository = repo;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
    }

    @Override
    public final Object call() {
        CoreStore store = this.repository.store;
        com.elritix.data.network.RemoteProvider client = store.remoteProvider;
        String name = packageName;
        String itemId = sku;
        String token = purchaseToken;
        // The user id comes from the cache holder, not from CoreStore.getUserId().
        int userId = store.cache.getUserId();
        String orderId = this.orderId;
        String developerPayload = this.developerPayload;
        // orderId precedes userId here, which is the reverse of the order in
        // VerifyPurchaseExtCallable.
        return client.verifyPurchase(name, itemId, token, orderId, userId, developerPayload);
    }
}
