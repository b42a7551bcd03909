package com.elritix.data.cache

import com.squareup.moshi.Moshi
import com.elritix.data.network.adapter.CloudBookModelJsonAdapter

internal object CacheClientAdapterLambda :
    () -> CloudBookModelJsonAdapter {
    /**
     * Each call builds a new Moshi and adapter, so calls never share instances.
     */
    override fun invoke(): CloudBookModelJsonAdapter = Moshi.Builder().build().run {

        CloudBookModelJsonAdapter(this)
    }
}
