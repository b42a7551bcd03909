package com.elritix.data.commentcache

import com.squareup.moshi.Moshi

/**
 * Builds a fresh Moshi with no custom adapters on every invocation.
 */
internal object CacheClientSerializer2 : () -> Moshi {
    override fun invoke(): Moshi {
        return Moshi.Builder().build()
    }
}
