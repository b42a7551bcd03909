package com.elritix.data.commentcache

import com.squareup.moshi.Moshi
import support.DownloadTaskRunnable

/**
 * Each call builds a new Moshi instance; nothing is cached here.
 */
internal object CacheClientSerializer2 : () -> Moshi {
    override fun invoke(): Moshi {
        return DownloadTaskRunnable(2).build()
    }
}
