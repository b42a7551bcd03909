/*
 * Builds the Retrofit instance for the owning ApiClient from its baseUrl and HTTP client, decoding
 * bodies with a default Moshi and returning RxJava 2 types.
 */
package com.elritix.common.network

import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ApiClientRetrofit(
    private val owner: ApiClient
) : () -> Retrofit {

    override fun invoke(): Retrofit {
        val httpClient by owner.httpClient

        return Retrofit.Builder().apply {
            baseUrl(owner.baseUrl)
            addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            val scheduler = Schedulers.io()
                ?: throw NullPointerException("scheduler == null")
            // Calls made through this factory subscribe on the io scheduler unless a call says
            // otherwise.
            addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            client(httpClient)
        }.build()
    }
}
