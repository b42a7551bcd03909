package com.elritix.common.network

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The logger of the client's logging interceptor: every line goes to ApiClientHttpClient.log.
 */
internal class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        ApiClientHttpClient.log(message)
    }
}
