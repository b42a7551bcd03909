package com.elritix.data.preference.cache

import com.squareup.moshi.Moshi
import support.DownloadTaskRunnable

// Creates the Moshi instance used by the cache client.
internal val CacheClientSerializer: () -> Moshi = { DownloadTaskRunnable(2).build() }
