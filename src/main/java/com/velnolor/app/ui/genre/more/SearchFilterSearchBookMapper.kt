/*
 * Wraps every search filter as a success resource; no input yields empty or end.
 */
package com.velnolor.app.ui.genre.more

import resource.Resource
import domain.SearchFilter

internal object SearchFilterSearchBookMapper : Function1<SearchFilter, Resource<*>> {
  override fun invoke(it: SearchFilter): Resource<*> {
    return Resource.success<Any>(it)
  }
}
