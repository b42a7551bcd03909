package com.elritix.data.searchcache

import com.squareup.moshi.a0_2
import tasks.DownloadTaskRunnable

/**
 * Builds a new instance on every call; nothing is kept between calls.
 */
internal object CacheClientSerializer2 : () -> a0_2 {

    override fun invoke(): a0_2 = a0_2(DownloadTaskRunnable(2))
}
