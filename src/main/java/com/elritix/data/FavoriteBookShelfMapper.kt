package com.elritix.data

import app.model.BookInfo2
import com.google.android.gms.measurement.internal.n1_2
import entity.BookExtensionModel2

/**
 * The conversion is done entirely by n1_2.r0; this object only adapts it.
 */
internal object FavoriteBookShelfMapper : (BookExtensionModel2) -> BookInfo2 {
    override fun invoke(model: BookExtensionModel2): BookInfo2 = n1_2.r0(model)
}
