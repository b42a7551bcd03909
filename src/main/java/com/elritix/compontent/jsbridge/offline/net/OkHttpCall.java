package com.elritix.compontent.jsbridge.offline.net;

import java.io.IOException;

import okhttp3.Response;

/**
 * A retrofit call that turns the raw OkHttp response into its typed one (what retrofit's own,
 * package-private OkHttpCall does), as OfflineCallback's retrofit role takes it.
 */
public interface OkHttpCall<T> extends retrofit2.Call<T> {
    retrofit2.Response<T> parseResponse(Response rawResponse) throws IOException;
}
