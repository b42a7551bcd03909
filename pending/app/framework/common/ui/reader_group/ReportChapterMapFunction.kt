package app.framework.common.ui.reader_group

import app.model.ComplaintChapter
import app.resource.Resource
import com.google.android.gms.measurement.internal.u_2

/**
 * Stateless mapping from a complaint result to a Resource.
 */
internal object ReportChapterMapFunction : (ComplaintChapter) -> Resource {
    override fun invoke(it: ComplaintChapter): Resource {
        return u_2.l(it)
    }
}
