package com.elritix.common.network

import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import rxadapter.RxCallAdapterFactory
import rxscheduler.SchedulerRegistry

internal class ApiClientRetrofit(
    private val owner: ApiClient
) : () -> Retrofit {

    /**
     * Building fails with NullPointerException when no default scheduler is registered. The client
     * comes from the owner's httpClient delegate.
     */
    override fun invoke(): Retrofit {
        val httpClient by owner.httpClient

        return Retrofit.Builder().apply {
            baseUrl(owner.baseUrl)
            // Moshi is built with no added adapters.
            addConverterFactory(ef.a(Moshi.Builder().build()))
            val scheduler = SchedulerRegistry.defaultScheduler
                ?: throw NullPointerException("scheduler == null")
            addCallAdapterFactory(RxCallAdapterFactory(scheduler))
            client(httpClient)
        }.build()
    }
}
