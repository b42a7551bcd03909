package com.elritix.data.preference.cache

import com.squareup.moshi.Moshi

// Creates the Moshi instance used by the cache client.
internal val CacheClientSerializer: () -> Moshi = { Moshi.Builder().build() }
