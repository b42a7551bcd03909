/*
 * Converts reported-book network models to InfringementReportItem objects one for one, keeping
 * order; an empty list gives an empty list.
 */
package com.elritix.data

import app.model.InfringementReportItem
import com.elritix.data.network.model.TortBookInfoModel

internal object ReportInfoMapper : (List<TortBookInfoModel>) -> List<InfringementReportItem> {
    /**
     * id becomes bookId and name becomes bookName; author and cover keep their names.
     */
    override fun invoke(models: List<TortBookInfoModel>): List<InfringementReportItem> = models.map { m ->
        InfringementReportItem(
            bookId = m.id,
            bookName = m.name,
            author = m.author,
            cover = m.cover
        )
    }
}
