package com.velnolor.app.ui.genre

import com.google.android.gms.measurement.internal.u_2
import app.model.GenreListData
import resource.Resource

/**
 * Function object, so it can be passed wherever a (GenreListData) -> Resource mapping is expected.
 */
class GenreListMapper : (GenreListData) -> Resource {
    override fun invoke(data: GenreListData): Resource {
        return u_2.l(data)
    }
}
