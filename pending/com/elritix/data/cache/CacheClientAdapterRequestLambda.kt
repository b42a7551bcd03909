package com.elritix.data.cache

import com.squareup.moshi.a0_2
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter
import support.DownloadTaskRunnable

internal object CacheClientAdapterRequestLambda :
    () -> RequestBookShelfListModelJsonAdapter {
    /**
     * Each call builds a separate a0_2 and adapter instance; nothing is reused between calls.
     */
    override fun invoke(): RequestBookShelfListModelJsonAdapter = a0_2(DownloadTaskRunnable(2)).run {

        RequestBookShelfListModelJsonAdapter(this)
    }
}
