/*
 * Wraps a list of batch details, empty or not, in a success resource.
 */
package com.velnolor.app.ui.subscribe.batchsubscribeLog

import resource.Resource
import app.model.BatchDetail

object BatchSubscribeDetailMapper : (List<BatchDetail>) -> Resource<*> {
    override fun invoke(details: List<BatchDetail>): Resource<*> =
        Resource.success(details)
}
