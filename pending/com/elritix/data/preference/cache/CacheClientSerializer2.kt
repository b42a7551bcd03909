package com.elritix.data.preference.cache

import com.squareup.moshi.Moshi
import json.FactoryList

// Creates the Moshi instance used by the cache client.
internal val CacheClientSerializer: () -> Moshi = { Moshi(FactoryList(2)) }
