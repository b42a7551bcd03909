/*
 * Wraps every SearchFilter in a success resource; no other outcome is produced.
 */
package com.velnolor.app.ui.home.tag

import resource.Resource
import domain.SearchFilter

/**
 * 赛选匹配
 */
object SearchFilterBookMapper : Function1<SearchFilter, Resource<*>> {
    override fun invoke(it: SearchFilter): Resource<*> {
        return Resource.success(it)
    }
}
