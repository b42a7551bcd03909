/*
 * On a successful resource, passes its Score data to the controller; a null score or any other
 * state leaves the screen unchanged.
 */
package com.velnolor.app.ui.bookdetail

import app.model.Score
import resource.Resource
import resource.SuccessState

internal class UserScoreInfoHandler(private val fragment: BookDetailFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        if (resource.state == SuccessState) {
            val info = resource.data as Score?
            info?.let {
                fragment.controller.setUserScoreInfo(it)
            }
        }
    }
}
