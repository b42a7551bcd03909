/*
 * Wraps a single OfflineHttpClient in a final field fixed at construction.
 */
package com.elritix.compontent.jsbridge.offline.net;

public final class OfflineClientHolder {
    public final OfflineHttpClient client;

    public OfflineClientHolder(OfflineHttpClient offlineHttpClient) {
        this.client = offlineHttpClient;
    }
}
