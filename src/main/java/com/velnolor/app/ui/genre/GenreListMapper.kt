/*
 * Wraps loaded genre list data, unchanged, in a success Resource.
 */
package com.velnolor.app.ui.genre

import app.model.GenreListData
import resource.Resource

object GenreListMapper : (GenreListData) -> Resource<*> {
    override fun invoke(data: GenreListData): Resource<*> {
        return Resource.success(data)
    }
}
