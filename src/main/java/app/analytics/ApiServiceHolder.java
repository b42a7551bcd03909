package app.analytics;

import booksetapi.BookSetApi;
import com.elritix.common.network.ApiClient;
import net.valmedex.AdsApi;

/**
 * A Retrofit service made from the shared ApiClient, picked by kind (18 the book-set API, 19 the
 * ads API) or given as its interface. The repositories read it from c.
 */
public final class ApiServiceHolder {
    public final Object c;

    public ApiServiceHolder(ApiClient client, int kind) {
        this.c = client.createService(kind == 18 ? BookSetApi.class : AdsApi.class);
    }

    public ApiServiceHolder(ApiClient client, Class<?> service) {
        this.c = client.createService(service);
    }
}
