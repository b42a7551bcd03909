package com.elritix.data.drawer.cache

import com.squareup.moshi.Moshi
import support.DownloadTaskRunnable

/**
 * Every invoke constructs a fresh Moshi; callers never share one through this.
 */
internal object CacheClientSerializer2 : () -> Moshi {
    override fun invoke(): Moshi {
        return DownloadTaskRunnable(2).build()
    }
}
