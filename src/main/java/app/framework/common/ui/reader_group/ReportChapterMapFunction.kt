/*
 * Wraps each ComplaintChapter in a successful Resource; a single stateless object shared by all
 * callers.
 */
package app.framework.common.ui.reader_group

import app.model.ComplaintChapter
import resource.Resource

internal object ReportChapterMapFunction : (ComplaintChapter) -> Resource<*> {
    override fun invoke(it: ComplaintChapter): Resource<*> {
        return Resource.success(it)
    }
}
