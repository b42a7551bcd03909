package com.elritix.data.drawer.cache

import com.squareup.moshi.Moshi
import i5.c_2

/**
 * Every invoke constructs a fresh Moshi; callers never share one through this.
 */
internal object CacheClientSerializer2 : () -> Moshi {
    override fun invoke(): Moshi {
        return Moshi(c_2(2))
    }
}
