/*
 * Publishes the fetched channels to errorSubject with a "home" channel always first, so the list
 * is never empty; for example, [a, b] becomes [home, a, b].
 */
package com.velnolor.app.ui.main

import app.model.DiscoverChannel

class FetchDiscoverChannelOnSuccess(
 private val viewModel: MainViewModel
) : (List<DiscoverChannel>) -> Unit
{
    override fun invoke(channels: List<DiscoverChannel>) {
        val arrayList = ArrayList<DiscoverChannel>()
        arrayList.add(DiscoverChannel("home", "Home"))
        arrayList.addAll(channels)
        viewModel.errorSubject.onNext(arrayList)
    }
}
