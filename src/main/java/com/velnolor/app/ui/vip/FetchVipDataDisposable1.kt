/*
 * Ignores the incoming Resource's payload and returns success carrying 1.
 */
package com.velnolor.app.ui.vip

import resource.Resource

object FetchVipDataDisposable1 : (Resource<*>) -> Resource<Int> {
    override fun invoke(it: Resource<*>) =
        Resource.success(1)
}
