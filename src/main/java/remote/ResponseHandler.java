package remote;

import api.AttributionApi;

import com.elritix.common.network.ApiClient;

/**
 * The attribution repository's remote side: api is the AttributionApi service made from the client.
 */
public final class ResponseHandler {
    public final Object api;

    public ResponseHandler(ApiClient client) {
        this.api = client.create(AttributionApi.class);
    }
}
