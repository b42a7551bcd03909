/*
 * Supplies a new OkHttpClient with default builder settings on each invocation.
 */
package com.elritix.compontent.jsbridge.offline.net

import okhttp3.OkHttpClient

internal object HttpClientOkClientImpl : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }
}
