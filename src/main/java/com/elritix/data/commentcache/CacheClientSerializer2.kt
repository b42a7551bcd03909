package com.elritix.data.commentcache

import com.squareup.moshi.Moshi
import i5.c_2

/**
 * Each call builds a new Moshi instance; nothing is cached here.
 */
internal object CacheClientSerializer2 : () -> Moshi {
    override fun invoke(): Moshi {
        return Moshi(c_2(2))
    }
}
