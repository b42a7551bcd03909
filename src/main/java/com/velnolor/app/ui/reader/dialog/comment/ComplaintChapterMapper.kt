/*
 * Wraps a chapter complaint response in a successful Resource without inspecting it.
 */
package com.velnolor.app.ui.reader.dialog.comment

import resource.Resource
import app.model.ComplaintChapter

object ComplaintChapterMapper : (ComplaintChapter) -> Resource<*> {
    override fun invoke(result: ComplaintChapter): Resource<*> = Resource.success(result)
}
