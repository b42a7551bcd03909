package com.elritix.data.drawer.cache

import com.squareup.moshi.Moshi

/**
 * Each call returns a new Moshi built with no extra adapters.
 */
internal object CacheClientSerializer2 : () -> Moshi {
    override fun invoke(): Moshi {
        return Moshi.Builder().build()
    }
}
