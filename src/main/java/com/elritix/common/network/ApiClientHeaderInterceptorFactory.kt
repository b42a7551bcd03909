/*
 * Creates a new HeaderInterceptor on each call and sets its authToken before returning it.
 */
package com.elritix.common.network

internal object ApiClientHeaderInterceptorFactory : () -> HeaderInterceptor {

    override fun invoke(): HeaderInterceptor {
        return HeaderInterceptor().apply {
            authToken = ""
        }
    }
}
