/*
 * Sends one extended purchase verification when call() runs. It carries the same captured fields
 * as VerifyPurchaseCallable plus extraInfo. The user id is read from the cache holder only at call
 * time, so it reflects whoever is signed in when the callable executes.
 */
package com.elritix.data;

import java.util.concurrent.Callable;

public final class VerifyPurchaseExtCallable implements Callable {
    public final PurchaseDataRepository repository;

    public final String packageName;

    public final String sku;

    public final String purchaseToken;

    public final String orderId;

    public final String developerPayload;
    public final String extraInfo;

    public VerifyPurchaseExtCallable(PurchaseDataRepository repo, String packageName, String sku, String purchaseToken, String orderId, String developerPayload, String extraInfo) {
        this.repository = repo;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
        this.extraInfo = extraInfo;
    }

    @Override
    public final Object call() {
        CoreStore store = this.repository.store;
        com.elritix.data.network.RemoteProvider client = store.remoteProvider;
        String name = packageName;
        String itemId = sku;
        String token = purchaseToken;
        int userId = store.cache.getUserId();
        String orderId = this.orderId;
        String developerPayload = this.developerPayload;
        String extraInfo = this.extraInfo;
        // userId precedes orderId in this call, unlike VerifyPurchaseCallable, so the arguments
        // must be kept in this order.
        return client.verifyPurchaseExt(name, itemId, token, userId, orderId, developerPayload, extraInfo);
    }
}
