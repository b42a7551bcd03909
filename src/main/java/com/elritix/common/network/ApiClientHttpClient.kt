/*
 * Builds an OkHttpClient for the owning ApiClient, chaining the owner's header interceptor with an
 * HTTP logging interceptor whose level follows the owner's validateEagerly flag.
 */
package com.elritix.common.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level

internal class ApiClientHttpClient(
    private val owner: ApiClient
) : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val headerInterceptor by owner.headerInterceptor

        return OkHttpClient.Builder().apply {
            // OkHttp runs application interceptors in the order they were added, so the logger
            // sees each request after the header interceptor has handled it.
            interceptors().add(headerInterceptor)
            interceptors().add(HttpLoggingInterceptor(HttpLogger()).apply {
                level = if (owner.validateEagerly) {
                    Level.BODY
                } else {
                    Level.NONE
                }
            })
        }.build()
    }

    companion object {
        fun log(message: String) {
            logChunks(message)
        }

        // Walks the message in chunks of 1984 characters
        private fun logChunks(message: String) {
            var remaining = message
            // Each pass drops the first 1984 characters, so a 5000-character message loops twice
            // and leaves 1032.
            while (remaining.length > 1984) {
                remaining.substring(0, 1984)
                remaining = remaining.substring(1984)
            }
        }
    }
}
