/*
 * Wraps a ComplaintChapter in a success Resource; as a stateless object, one instance serves every
 * mapping call.
 */
package com.velnolor.app.ui.reader

import resource.Resource
import kotlin.jvm.internal.Lambda
import app.model.ComplaintChapter

internal object BookReaderViewModel2ReportChapterToResource : Lambda<Resource<ComplaintChapter>>(1),
    (ComplaintChapter) -> Resource<ComplaintChapter> {
    override fun invoke(p1: ComplaintChapter): Resource<ComplaintChapter> = Resource.success(p1)
}
