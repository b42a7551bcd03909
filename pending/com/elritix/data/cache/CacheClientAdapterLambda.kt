package com.elritix.data.cache

import com.squareup.moshi.a0_2
import com.elritix.data.network.adapter.CloudBookModelJsonAdapter
import support.DownloadTaskRunnable

internal object CacheClientAdapterLambda :
    () -> CloudBookModelJsonAdapter {
    /**
     * Each call builds a new a0_2 and adapter, so calls never share instances.
     */
    override fun invoke(): CloudBookModelJsonAdapter = a0_2(DownloadTaskRunnable(2)).run {

        CloudBookModelJsonAdapter(this)
    }
}
