package com.elritix.data.cache

import com.squareup.moshi.Moshi
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter

internal object CacheClientAdapterRequestLambda :
    () -> RequestBookShelfListModelJsonAdapter {
    /**
     * Each call builds a separate Moshi and adapter instance; nothing is reused between calls.
     */
    override fun invoke(): RequestBookShelfListModelJsonAdapter = Moshi.Builder().build().run {

        RequestBookShelfListModelJsonAdapter(this)
    }
}
