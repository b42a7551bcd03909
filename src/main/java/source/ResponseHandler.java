package source;

import android.content.Context;

import app.analytics.ServiceHolder;

import com.elritix.common.network.ApiClient;
import com.elritix.data.preference.cache.PreferenceCache;
import com.elritix.data.preference.cache.PreferenceCacheStore;

import remote.RemoteDataSource;

/**
 * The preference repository's two sources, built once by AppInjection: the MMKV-backed cache
 * (a PreferenceCacheStore) and the remote side (a RemoteDataSource over the preference service).
 */
public final class ResponseHandler {
    public final Object cache;
    public final Object serviceHolder;

    public ResponseHandler(Context context, ApiClient client) {
        this.cache = new PreferenceCacheStore(new PreferenceCache(context));
        // Any kind but 22 makes the holder create the service from the client.
        this.serviceHolder = new RemoteDataSource(new ServiceHolder(client, 0));
    }
}
