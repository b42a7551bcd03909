/*
 * Builds a new Moshi instance with default settings on each invocation.
 */
package com.elritix.data.searchcache

import com.squareup.moshi.Moshi

internal object CacheClientSerializer2 : () -> Moshi {

    override fun invoke(): Moshi = Moshi.Builder().build()
}
